package gov.tordetra.carneleao.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Ok of the open dialog is enabled while a declaration is selected.
 */
final class SelecaoDeclaracaoListener implements ListSelectionListener {

	private final PainelAbrirDeclaracao painel;

	SelecaoDeclaracaoListener(PainelAbrirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// getSelectedRow is -1 when nothing is selected; only the first selected row is checked.
		painel.botaoOk.setEnabled(painel.tabelaDeclaracoes.getSelectedRow() >= 0);
	}
}
