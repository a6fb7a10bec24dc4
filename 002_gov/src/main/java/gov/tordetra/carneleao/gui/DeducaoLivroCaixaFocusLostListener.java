/*
 * Focus adapter bound to one editing panel. On focus loss it hands the event and that panel to the
 * panel class's static handler.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus-lost events on to PainelEdicaoDeducaoLivroCaixa.editRendPJTrabNaoAssFocusLost with its owner panel.
 */
final class DeducaoLivroCaixaFocusLostListener extends FocusAdapter {
	
	private PainelEdicaoDeducaoLivroCaixa owner;
	
	DeducaoLivroCaixaFocusLostListener(PainelEdicaoDeducaoLivroCaixa owner)
	{
		// The panel is set once here and passed on each focus-lost event.
		this.owner = owner;
	}
	
@Override
public final void focusLost(FocusEvent e) {
	    PainelEdicaoDeducaoLivroCaixa.editRendPJTrabNaoAssFocusLost(owner, e);
	}
}
