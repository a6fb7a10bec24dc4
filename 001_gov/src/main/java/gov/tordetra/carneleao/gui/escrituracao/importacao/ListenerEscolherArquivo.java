package gov.tordetra.carneleao.gui.escrituracao.importacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Escolher arquivo (the folder button): picks the file to import.
 */
final class ListenerEscolherArquivo implements ActionListener {

	private final PainelImportacaoEscrituracao painel;

	ListenerEscolherArquivo(PainelImportacaoEscrituracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only hands the event to the panel's static handler; the listener keeps no state.
		PainelImportacaoEscrituracao.botaoAbrirAcionado(painel, e);
	}
}
