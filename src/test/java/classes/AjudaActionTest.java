/*
 * Collects help topic ids from the Java sources of each sibling folder named 00<digit>_…, after
 * turning Unicode escapes into characters so that escaped literals also match. Each topic must
 * resolve through VisualizadorHelp.localizaTopico to a page, and every href on that page must be
 * readable. The menu action and a button's help id must then each show a visible frame with the
 * expected title. The @After disposes every frame, so the next test starts without help windows.
 */
package classes;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.VisualizadorHelp;

/** Ajuda: every help topic id in the program's sources opens a page of its own. */
public class AjudaActionTest {

	/**
	 * Matches quoted literals that start with one of the three help-book prefixes; the group
	 * leaves out the quotes, so the id is the text inside them.
	 */
	private static final Pattern TOPICO = Pattern
			.compile("\"((?:Como fazer para\\.\\.\\.|Instru\u00e7\u00f5es de Preenchimento|\u00cdndice)[^\"]*)\"");
	private static final Pattern UNICODE = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
	private static final Pattern LINK = Pattern.compile("href=\"([^\"]+)\"");

	@After
	public void fechaAjuda() {
		for (Frame f : Frame.getFrames()) {
			f.dispose();
		}
	}

	@Test
	public void cadaTopicoDoCodigoTemPagina() throws Exception {
		Set<String> topicos = new TreeSet<String>();
		topicos.add(""); // the index, MainWindow.limpaDeclaracao
		File[] partes = new File(System.getProperty("basedir", ".")).listFiles((d, n) -> n.matches("00\\d_.*"));
		for (File parte : partes) {
			try (Stream<Path> arquivos = Files.walk(new File(parte, "src/main/java").toPath())) {
				for (Path java : (Iterable<Path>) arquivos.filter(p -> p.toString().endsWith(".java"))::iterator) {
					Matcher m = TOPICO.matcher(semEscapes(new String(Files.readAllBytes(java), StandardCharsets.UTF_8)));
					while (m.find()) {
						topicos.add(m.group(1));
					}
				}
			}
		}
		// The size floor keeps the test from passing with nothing checked, which happens when no
		// 00N_ folder is found under basedir.
		assertTrue(topicos.toString(), topicos.size() > 20);
		for (String topico : topicos) {
			URL pagina = VisualizadorHelp.localizaTopico(topico);
			assertNotNull("sem p\u00e1gina: " + topico, pagina);
			String html = new String(ler(pagina), StandardCharsets.US_ASCII);
			// Each href is resolved against the page's own URL, so relative links are read next to
			// the page; a target that cannot be read throws IOException and fails the test.
			for (Matcher m = LINK.matcher(html); m.find();) {
				ler(new URL(pagina, m.group(1)));
			}
		}

		// the menu item's action and a dialog's help button open the viewer at their topic
		new AjudaAction("Instru\u00e7\u00f5es de Preenchimento").actionPerformed(null);
		assertTrue(janelaAjudaCom("Ajuda - Instru\u00e7\u00f5es de Preenchimento"));
		JButton botaoAjuda = new JButton();
		PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Imprimir Darf");
		botaoAjuda.doClick();
		assertTrue(janelaAjudaCom("Ajuda - Como fazer para.../Imprimir Darf"));
	}

	private static String semEscapes(String fonte) {
		StringBuffer sb = new StringBuffer();
		Matcher m = UNICODE.matcher(fonte);
		while (m.find()) {
			// quoteReplacement stops a decoded backslash or dollar sign from being read as a group
			// reference; the hex digits 0041, for example, become the character A.
			m.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))));
		}
		return m.appendTail(sb).toString();
	}

	private static byte[] ler(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = in.read(b)) > 0;) {
				out.write(b, 0, n);
			}
			return out.toByteArray();
		}
	}

	private static boolean janelaAjudaCom(String titulo) throws Exception {
		// The empty task returns only after the event-queue work posted before it, such as showing
		// the help frame, has run.
		SwingUtilities.invokeAndWait(() -> { });
		for (Frame f : Frame.getFrames()) {
			if (f.isVisible() && titulo.equals(f.getTitle())) {
				return true;
			}
		}
		return false;
	}
}
