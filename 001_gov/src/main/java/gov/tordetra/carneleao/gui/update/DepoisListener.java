/*
 * Handles the later button of the update notice. It only hides the panel's root window and leaves
 * atualizarSolicitado as it was.
 */
package gov.tordetra.carneleao.gui.update;

import classes.DialogUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener do botão "Depois".
 * 
 */

final class DepoisListener implements ActionListener {
	
	private PainelAvisoVerificarAtualizacoes painel;

	DepoisListener(PainelAvisoVerificarAtualizacoes painelAtualizar) {
		this.painel = painelAtualizar;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		DialogUtils.hideRootWindow(painel);
	}
}
