package gov.tordetra.carneleao.gui.escrituracao.importacao;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Offers folders, to browse into, and the text files of the declarant: names starting with the
 * CPF (digits only) and ending in .txt, e.g. 12345678909-escrituracao.txt.
 */
final class FiltroArquivoEscrituracao extends FileFilter {

	private final String cpf;

	FiltroArquivoEscrituracao(String cpfNaoFormatado) {
		this.cpf = cpfNaoFormatado;
	}

	@Override
	public final boolean accept(File arquivo) {
		// Folders are always accepted so the chooser can open them.
		if (arquivo.isDirectory()) {
			return true;
		}
		String nome = arquivo.getName();
		// The extension test ignores case, so a name ending in .TXT passes; the CPF prefix must
		// match exactly.
		return nome.startsWith(cpf) && nome.toLowerCase().endsWith(".txt");
	}

	@Override
	public final String getDescription() {
		return "Arquivos de escritura\u00e7\u00e3o do CPF " + cpf + " (" + cpf + "*.txt)";
	}
}
