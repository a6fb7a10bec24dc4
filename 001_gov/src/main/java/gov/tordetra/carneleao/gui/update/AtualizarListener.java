/*
 * Handles the update button of the update notice. It records on the panel that an update was
 * requested, then hides the panel's root window.
 */
package gov.tordetra.carneleao.gui.update;

import classes.DialogUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener do botão "Atualizar".
 * 
 */
final class AtualizarListener implements ActionListener {
	
	private PainelAvisoVerificarAtualizacoes painel;
	AtualizarListener(PainelAvisoVerificarAtualizacoes painelAtualizar) {
		this.painel = painelAtualizar;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The flag is set before the window is hidden, so it is already true once the window goes
		// away.
		painel.atualizarSolicitado = true;
		DialogUtils.hideRootWindow(painel);
	}
}
