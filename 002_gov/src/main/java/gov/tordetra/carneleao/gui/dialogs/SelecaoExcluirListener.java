package gov.tordetra.carneleao.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Ok of the delete dialog is enabled while at least one declaration is selected.
 */
final class SelecaoExcluirListener implements ListSelectionListener {

	private final PainelExcluirDeclaracao painel;

	SelecaoExcluirListener(PainelExcluirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// Counts every selected row, so a multiple selection keeps Ok on and clearing the
		// selection turns it off.
		painel.btnOk.setEnabled(painel.tabela.getSelectedRowCount() > 0);
	}
}
