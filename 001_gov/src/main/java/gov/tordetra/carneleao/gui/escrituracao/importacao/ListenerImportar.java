package gov.tordetra.carneleao.gui.escrituracao.importacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Importar: reads the chosen file and reports its bad lines.
 */
final class ListenerImportar implements ActionListener {

	private final PainelImportacaoEscrituracao painel;

	ListenerImportar(PainelImportacaoEscrituracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only hands the event to the panel's static handler; the listener keeps no state.
		PainelImportacaoEscrituracao.botaoImportarAcionado(painel, e);
	}
}
