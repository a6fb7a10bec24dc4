/*
 * Passes the Ok click of the delete dialog to btnOkActionPerformed of the panel given at
 * construction, where all the work of Ok happens.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the delete dialog.
 */
final class ExcluirOkListener implements ActionListener {

	private final PainelExcluirDeclaracao painel;

	ExcluirOkListener(PainelExcluirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.btnOkActionPerformed(e);
	}
}
