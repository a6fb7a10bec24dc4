/*
 * Hands a Cancelar click in the open-declaration panel straight to botaoCancelarActionPerformed on
 * the panel given at construction, holding no other state.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the open dialog.
 */
final class CancelarListener implements ActionListener {

	private final PainelAbrirDeclaracao painel;

	CancelarListener(PainelAbrirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.botaoCancelarActionPerformed(e);
	}
}
