/*
 * Runs PGDCarneLeao.main with --verifica while the updater's address property points at a
 * versao.properties file in a temporary folder, and captures System.out as UTF-8. A descriptor
 * that announces 99.0 prints 1, and one that announces the running AppInfo version prints 0. A
 * missing file or a descriptor without ultimaVersao prints nothing. The address property is
 * restored after each test.
 */
package gov.tordetra.app;

import static org.junit.Assert.assertEquals;

import gov.tordetra.carneleao.util.update.PGDAppUpdater;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import classes.AppInfo;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

/** "PGDCarneLeao --verifica" against a version descriptor in a temporary folder. */
public class VerificaAtualizacaoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private final Properties config = FabricaUtilitarios.getProperties();
	private final String enderecoOriginal = config.getProperty(PGDAppUpdater.PROPRIEDADE_ENDERECO);

	@After
	public void restauraEndereco() {
		config.setProperty(PGDAppUpdater.PROPRIEDADE_ENDERECO, enderecoOriginal);
	}

	private String verifica(String descritor) throws Exception {
		File arquivo = new File(pasta.getRoot(), "versao.properties");
		// A null descriptor leaves no file at the address, standing for an unreachable site.
		if (descritor != null) {
			Files.write(arquivo.toPath(), descritor.getBytes(StandardCharsets.UTF_8));
		}
		config.setProperty(PGDAppUpdater.PROPRIEDADE_ENDERECO, arquivo.toURI().toString());
		PrintStream saida = System.out;
		ByteArrayOutputStream capturada = new ByteArrayOutputStream();
		System.setOut(new PrintStream(capturada, true, "UTF-8"));
		try {
			PGDCarneLeao.main(new String[] {"--verifica"});
		} finally {
			// The finally block restores System.out even when main throws, so later output is not
			// swallowed by the capture.
			System.setOut(saida);
		}
		return capturada.toString("UTF-8");
	}

	@Test
	public void imprime1ComVersaoNovaE0ComAMesmaVersao() throws Exception {
		assertEquals("1", verifica("ultimaVersao=99.0\narquivos=pacote.zip\n"));
		assertEquals("0", verifica("ultimaVersao=" + AppInfo.getVersao() + "\narquivos=pacote.zip\n"));
	}

	@Test
	public void naoImprimeNadaQuandoAVerificacaoFalha() throws Exception {
		assertEquals("site ausente", "", verifica(null));
		assertEquals("descritor sem versão", "", verifica("arquivos=pacote.zip\n"));
	}
}
