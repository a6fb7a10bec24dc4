/*
 * Action listener bound to one editing panel. Each action is passed, with that panel, to the
 * static method that restores the copy and closes the dialog.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends action events on to PainelEdicaoDeducaoLivroCaixa.restaurarCopiaEFecharDialogo with its owner panel.
 */
final class DeducaoLivroCaixaSecondActionListener implements ActionListener {
	
	private PainelEdicaoDeducaoLivroCaixa owner;
	
	DeducaoLivroCaixaSecondActionListener(PainelEdicaoDeducaoLivroCaixa owner)
	{
		// The panel is fixed when the listener is built.
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelEdicaoDeducaoLivroCaixa.restaurarCopiaEFecharDialogo(owner, e);
	}
}
