/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura.util;

import java.awt.Dialog;
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;
import java.text.Normalizer;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.Document;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Help window: shows one HTML page per help topic, read from the class path as
 * {@code /ajuda/<topic id>.html} (the id without its accents, so the names read in any locale; "/" in
 * it being sub-folders; "" or null means the index topic "Índice"). Links inside the pages are followed.
 */
public class VisualizadorHelp {

	public static final String TOPICO_INDICE = "\u00cdndice";
	public static final String PASTA_AJUDA = "/ajuda/";

	private JFrame janela;
	private JEditorPane pagina;

	public VisualizadorHelp() {
	}

	/** Shows the index topic. */
	public void exibe() {
		exibe(TOPICO_INDICE);
	}

	/** Shows the window at the given topic. */
	public void exibe(final String helpId) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (janela == null) {
					criaJanela();
				}
				carrega(helpId);
				janela.setVisible(true);
				janela.toFront();
			}
		});
	}

	/** Closes the window. */
	public void fecha() {
		if (janela != null) {
			janela.dispose();
		}
	}

	/** Class-path resource of a topic, or null if there is no page for it. */
	public static URL localizaTopico(String helpId) {
		String id = helpId == null || helpId.length() == 0 ? TOPICO_INDICE : helpId;
		String arquivo = Normalizer.normalize(id, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
		return VisualizadorHelp.class.getResource(PASTA_AJUDA + arquivo + ".html");
	}

	private void criaJanela() {
		pagina = new JEditorPane();
		pagina.setEditable(false);
		pagina.setContentType("text/html");
		pagina.addHyperlinkListener(new HyperlinkListener() {
			public void hyperlinkUpdate(HyperlinkEvent e) {
				if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED && e.getURL() != null) {
					mostra(e.getURL(), e.getDescription());
				}
			}
		});
		janela = new JFrame("Ajuda");
		janela.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// usable while the modal dialog whose help button opened it is still open
		janela.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
		janela.getContentPane().add(new JScrollPane(pagina));
		janela.setSize(new Dimension(800, 600));
		janela.setLocationRelativeTo(null);
	}

	private void carrega(String helpId) {
		URL url = localizaTopico(helpId);
		String titulo = helpId == null || helpId.length() == 0 ? TOPICO_INDICE : helpId;
		janela.setTitle("Ajuda - " + titulo);
		if (url == null) {
			pagina.setText("<html><body><h3>" + escapa(titulo) + "</h3><p>P\u00e1gina de ajuda n\u00e3o encontrada.</p></body></html>");
			pagina.setCaretPosition(0);
		} else {
			// forget the loaded page, so a topic is read again after a "not found" text
			pagina.getDocument().putProperty(Document.StreamDescriptionProperty, null);
			mostra(url, titulo);
		}
	}

	private void mostra(URL url, String descricao) {
		try {
			pagina.setPage(url);
		} catch (IOException e) {
			pagina.setText("<html><body><p>N\u00e3o foi poss\u00edvel abrir " + escapa(descricao) + ": "
					+ escapa(String.valueOf(e.getMessage())) + "</p></body></html>");
		}
	}

	private static String escapa(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
