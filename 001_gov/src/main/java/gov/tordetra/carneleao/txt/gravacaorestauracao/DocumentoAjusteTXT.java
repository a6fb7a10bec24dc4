package gov.tordetra.carneleao.txt.gravacaorestauracao;

import classes.ArquivoTxt;

/**
 * A TXT file opened only to be read (the identification of a backup file).
 */
public final class DocumentoAjusteTXT extends ArquivoTxt {

	public DocumentoAjusteTXT(String tipoArquivo, String caminhoArquivo) {
		// Only passes both arguments to ArquivoTxt; it adds no behaviour.
		super(tipoArquivo, caminhoArquivo);
	}
}
