/*
 * Builds a fake update site in a temporary folder, made of a versao.properties that announces
 * version 99.0 with one file, pacote.txt. It points the updater's address property and the
 * application directory at that site. Both tests download through a DownloadProgressHandler tied
 * to a panel and read the panel's label once the event queue has drained. The download-and-exit
 * test also runs UpdateExecutor.onExit and expects pacote.txt copied into the program folder and
 * no atualizacao folder left behind.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;
import gov.tordetra.carneleao.util.update.PGDAppUpdateProperties;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

/** Download of a new version from a site in a temporary folder, applied on exit. */
public class DownloadAtualizacaoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private final Properties config = FabricaUtilitarios.getProperties();
	private final Properties original = (Properties) config.clone();
	private File programa;
	private PGDAppUpdater updater = PGDAppUpdater.getInstance();
	private PGDAppUpdateProperties ultima;
	private PainelDownloadAtualizacoes painel;
	private DownloadProgressHandler progresso;

	@Before
	public void preparaSite() throws Exception {
		File site = pasta.newFolder("site");
		Files.write(new File(site, "versao.properties").toPath(),
				"ultimaVersao=99.0\narquivos=pacote.txt\n".getBytes(StandardCharsets.UTF_8));
		Files.write(new File(site, "pacote.txt").toPath(), "nova versão".getBytes(StandardCharsets.UTF_8));
		programa = pasta.newFolder("programa");
		config.setProperty(PGDAppUpdater.PROPRIEDADE_ENDERECO, new File(site, "versao.properties").toURI().toString());
		config.setProperty("aplicacao.diretorio", programa.getPath());

		ultima = updater.verificarUltimaVersaoOnline();
		painel = new PainelDownloadAtualizacoes();
		progresso = new DownloadProgressHandler(null, 512, painel);
	}

	@After
	public void restauraConfiguracao() {
		config.clear();
		config.putAll(original);
	}

	@Test
	public void transfereEAplicaONovoPacoteAoSair() throws Exception {
		assertTrue(updater.temPermissaoEscritaPastaBase());
		updater.download(ultima, progresso);
		// The empty runnable waits until any label update queued on the event thread has been
		// applied, so the text read next is final.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals("Transferência de arquivos concluída.", painel.getTransferLabel().getText());
		// Before exit the downloaded package must not be in the program folder; only onExit places
		// it there.
		assertFalse("aplicado só ao sair", new File(programa, "pacote.txt").exists());

		new UpdateExecutor(null, updater, ultima).onExit();
		assertEquals("nova versão", new String(Files.readAllBytes(new File(programa, "pacote.txt").toPath()), StandardCharsets.UTF_8));
		assertFalse(new File(programa, "atualizacao").exists());
	}

	@Test
	public void cancelarNaoGuardaNada() throws Exception {
		// Cancelling before the download starts must end it with the cancelled message and leave
		// no atualizacao folder.
		new CancelDownloadListener(null, progresso).actionPerformed(null);
		updater.download(ultima, progresso);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals("Transferência de arquivos cancelada.", painel.getTransferLabel().getText());
		assertFalse(new File(programa, "atualizacao").exists());
	}
}
