package gov.tordetra.carneleao.util.update;

import classes.AppInfo;
import classes.UpdateException;

import gov.tordetra.carneleao.gui.BrowserLauncher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

import jupar.Downloader;

import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Checks the update site for a newer version, downloads its files into a folder beside the program
 * and puts them in place when the program exits. The address of the site's version descriptor is
 * the setting {@value #PROPRIEDADE_ENDERECO} (aplicacao.properties or a system property of that
 * name); a relative file: address is taken from the working folder.
 */
public final class PGDAppUpdater {

	public static final String PROPRIEDADE_ENDERECO = "aplicacao.atualizacao.url";

	/** Folder, under the program folder, that holds the downloaded files until they are applied. */
	private static final String PASTA_DOWNLOAD = "atualizacao";

	private static PGDAppUpdater instancia;

	private PGDAppUpdater() {
	}

	/**
	 * Synchronized so two threads cannot both create the instance.
	 */
	public static synchronized PGDAppUpdater getInstance() {
		if (instancia == null) {
			instancia = new PGDAppUpdater();
		}
		return instancia;
	}

	/** Reads the version descriptor; null when its version is not newer than this program's. */
	public PGDAppUpdateProperties verificarUltimaVersaoOnline() throws UpdateException {
		// A blank or absent setting makes new URL throw MalformedURLException, reported as
		// atualizar.erro.verificacao.
		String endereco = FabricaUtilitarios.getProperties().getProperty(PROPRIEDADE_ENDERECO, "").trim();
		try {
			URL url = new URL(endereco);
			// A path like "file:dist/versao.properties" is made absolute from the working folder,
			// and relative file entries then resolve against that absolute address.
			if ("file".equals(url.getProtocol()) && !url.getPath().startsWith("/")) {
				url = new File(url.getPath()).getAbsoluteFile().toURI().toURL();
			}
			Properties descritor = new Properties();
			InputStream in = url.openStream();
			try {
				// Read as UTF-8 rather than the ISO-8859-1 that Properties.load(InputStream) would
				// use.
				descritor.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			} finally {
				in.close();
			}
			PGDAppUpdateProperties ultima = new PGDAppUpdateProperties(url, descritor);
			// Only a strictly newer version is returned; an equal or older one gives null.
			return comparaVersoes(ultima.getUltimaVersao(), AppInfo.getVersao()) > 0 ? ultima : null;
		} catch (IOException e) {
			throw new UpdateException("atualizar.erro.verificacao", e);
		} catch (RuntimeException e) {
			throw new UpdateException("atualizar.erro.verificacao", e);
		}
	}

	/** Compares dotted versions number by number ("1.10" is newer than "1.9"). */
	static int comparaVersoes(String a, String b) {
		// Leading non-digits are dropped and the rest is split on runs of non-digits, e.g.
		// "v1.10-b2" gives 1, 10, 2. Missing parts count as 0, so "1.0" equals "1", and a null b
		// compares as all zeros.
		String[] x = a.replaceAll("^\\D+", "").split("\\D+");
		String[] y = (b == null ? "" : b).replaceAll("^\\D+", "").split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long vx = i < x.length && x[i].length() > 0 ? Long.parseLong(x[i]) : 0;
			long vy = i < y.length && y[i].length() > 0 ? Long.parseLong(y[i]) : 0;
			if (vx != vy) {
				return vx < vy ? -1 : 1;
			}
		}
		return 0;
	}

	private File pastaBase() {
		return new File(UtilitariosArquivo.getPathAplicacao());
	}

	private File pastaDownload() {
		return new File(pastaBase(), PASTA_DOWNLOAD);
	}

	public boolean temPermissaoEscritaPastaBase() {
		File base = pastaBase();
		// Downloading and applying both write into this folder.
		return base.isDirectory() && Files.isWritable(base.toPath());
	}

	/** Downloads the files of the new version; nothing is kept when the download is cancelled. */
	public void download(PGDAppUpdateProperties ultima, Downloader.DownloadProgress progresso) throws UpdateException {
		File pasta = pastaDownload();
		// The folder is emptied first so that files from an earlier download cannot be applied
		// with the new ones.
		apagaPasta(pasta);
		try {
			new Downloader().download(ultima.getArquivos(), pasta.getPath(), progresso);
		} catch (IOException e) {
			apagaPasta(pasta);
			throw new UpdateException("atualizar.erro.download", e);
		}
		if (progresso.isCanceled()) {
			// A cancelled download leaves no partial files behind.
			apagaPasta(pasta);
		}
	}

	/** Opens the manual download page through the program's browser launcher. */
	public void execNavegador(String url) throws UpdateException {
		try {
			BrowserLauncher.openUrl(url);
		} catch (RuntimeException e) {
			throw new UpdateException("atualizar.erro.navegador", new String[] {url}, e);
		}
	}

	/** Puts the downloaded files in the program folder, replacing the old ones (run on exit). */
	public void execUpdate(PGDAppUpdateProperties ultima) throws UpdateException {
		File pasta = pastaDownload();
		try {
			for (String arquivo : ultima.getArquivos()) {
				String caminho = new URL(arquivo).getPath();
				// Files are matched by the last segment of their address, so two addresses ending
				// in the same name share one file in both folders.
				String nome = caminho.substring(caminho.lastIndexOf('/') + 1);
				// An existing file of that name is overwritten. If a move fails, the files already
				// moved stay moved and the download folder is kept.
				Files.move(new File(pasta, nome).toPath(), new File(pastaBase(), nome).toPath(),
						StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UpdateException("atualizar.erro.aplicacao", e);
		}
		apagaPasta(pasta);
	}

	private static void apagaPasta(File pasta) {
		// Only the folder's direct entries are deleted and the results are not checked, so an
		// entry that cannot be deleted leaves the folder in place. listFiles gives null when the
		// folder does not exist.
		File[] arquivos = pasta.listFiles();
		if (arquivos != null) {
			for (File f : arquivos) {
				f.delete();
			}
		}
		pasta.delete();
	}
}
