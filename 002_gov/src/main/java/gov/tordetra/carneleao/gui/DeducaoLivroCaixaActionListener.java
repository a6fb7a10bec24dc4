/*
 * Action listener bound to one editing panel when it is built. It passes each event, with that
 * panel, to the panel class's static handler.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends action events on to PainelEdicaoDeducaoLivroCaixa.fecharDialogo with its owner panel.
 */
final class DeducaoLivroCaixaActionListener implements ActionListener {
	
	private PainelEdicaoDeducaoLivroCaixa owner;
	
	DeducaoLivroCaixaActionListener(PainelEdicaoDeducaoLivroCaixa owner)
	{
		// The panel stays fixed for the listener's life; the listener never replaces it.
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelEdicaoDeducaoLivroCaixa.fecharDialogo(owner, e);
	}

}
