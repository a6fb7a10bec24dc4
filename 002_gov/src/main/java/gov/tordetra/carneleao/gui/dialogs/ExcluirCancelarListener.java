/*
 * Relays the Cancelar click of the delete dialog to btnCancelarActionPerformed of the
 * PainelExcluirDeclaracao it was built with, passing the same event.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the delete dialog.
 */
final class ExcluirCancelarListener implements ActionListener {

	private final PainelExcluirDeclaracao painel;

	ExcluirCancelarListener(PainelExcluirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.btnCancelarActionPerformed(e);
	}
}
