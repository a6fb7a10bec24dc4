/*
 * Passes the Cancelar click of the print selection dialog to btnCancelarActionPerformed of the
 * PainelImprimirSelecionarDeclaracao given at construction, adding no logic.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the print selection dialog.
 */
final class ImprimirCancelarListener implements ActionListener {

	private final PainelImprimirSelecionarDeclaracao painel;

	ImprimirCancelarListener(PainelImprimirSelecionarDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.btnCancelarActionPerformed(e);
	}
}
