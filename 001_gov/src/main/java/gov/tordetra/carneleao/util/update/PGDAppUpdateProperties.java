/*
 * Parses the descriptor once, in the constructor, which validates and normalises each key; the
 * getters only return the results. A missing or blank ultimaVersao throws IllegalArgumentException
 * naming the descriptor.
 */
package gov.tordetra.carneleao.util.update;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Latest version as described by the update site's version descriptor (a properties file):
 * ultimaVersao, tipoAtualizacao (Obrigatoria/Opcional), downloadManual, enderecoServidorDownloadManual
 * and arquivos (comma-separated); addresses may be relative to the descriptor's own address.
 */
public class PGDAppUpdateProperties {

	public enum TipoAtualizacao {
		Obrigatoria, Opcional
	}

	private final String ultimaVersao;
	private final TipoAtualizacao tipoAtualizacao;
	private final boolean downloadManual;
	private final String enderecoServidorDownloadManual;
	private final List<String> arquivos = new ArrayList<String>();

	PGDAppUpdateProperties(URL descritor, Properties p) throws MalformedURLException {
		ultimaVersao = p.getProperty("ultimaVersao", "").trim();
		if (ultimaVersao.length() == 0) {
			throw new IllegalArgumentException("ultimaVersao ausente em " + descritor);
		}
		// Only a case-insensitive "Obrigatoria" makes the update mandatory; a missing, blank or
		// misspelt value falls to Opcional.
		tipoAtualizacao = TipoAtualizacao.Obrigatoria.name().equalsIgnoreCase(p.getProperty("tipoAtualizacao", "").trim())
				? TipoAtualizacao.Obrigatoria : TipoAtualizacao.Opcional;
		// Only "true", in any case, gives true.
		downloadManual = Boolean.parseBoolean(p.getProperty("downloadManual", "false").trim());
		String manual = p.getProperty("enderecoServidorDownloadManual", "").trim();
		// Relative values are resolved against the descriptor's own address; a malformed value
		// throws MalformedURLException out of the constructor.
		enderecoServidorDownloadManual = manual.length() == 0 ? null : new URL(descritor, manual).toString();
		// Blank entries, as in "a.jar,,b.jar" or a trailing comma, are skipped; the listed order
		// is kept.
		for (String arquivo : p.getProperty("arquivos", "").split(",")) {
			if (arquivo.trim().length() > 0) {
				arquivos.add(new URL(descritor, arquivo.trim()).toString());
			}
		}
	}

	public String getUltimaVersao() {
		return ultimaVersao;
	}

	public TipoAtualizacao getTipoAtualizacao() {
		return tipoAtualizacao;
	}

	public boolean isDownloadManual() {
		return downloadManual;
	}

	public String getEnderecoServidorDownloadManual() {
		return enderecoServidorDownloadManual;
	}

	/** Absolute addresses of the files of the new version. */
	public List<String> getArquivos() {
		// A read-only view, so callers cannot add or remove files.
		return Collections.unmodifiableList(arquivos);
	}
}
