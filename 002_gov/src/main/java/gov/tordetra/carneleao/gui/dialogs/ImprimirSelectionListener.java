package gov.tordetra.carneleao.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Ok of the print selection dialog is enabled while a declaration is selected.
 */
final class ImprimirSelectionListener implements ListSelectionListener {

	private final PainelImprimirSelecionarDeclaracao painel;

	ImprimirSelectionListener(PainelImprimirSelecionarDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void valueChanged(ListSelectionEvent e) {
		// getSelectedRow is -1 when nothing is selected; only the first selected row is checked.
		painel.btnOk.setEnabled(painel.tabelaDeclaracoes.getSelectedRow() >= 0);
	}
}
