/*
 * Relays the Cancelar click of the backup dialog, unchanged, to btnCancelarActionPerformed of the
 * PainelGravarCopiaSegurancaDeclaracao it was built with, adding nothing of its own.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the backup dialog.
 */
final class GravarCancelarListener implements ActionListener {

	private final PainelGravarCopiaSegurancaDeclaracao painel;

	GravarCancelarListener(PainelGravarCopiaSegurancaDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.btnCancelarActionPerformed(e);
	}
}
