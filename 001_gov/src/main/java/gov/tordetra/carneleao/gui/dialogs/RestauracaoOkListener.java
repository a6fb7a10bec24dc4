/*
 * Calls the restore result panel's own Ok handler with the event; this listener adds nothing
 * beyond the panel reference.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the restore result panel: closes it.
 */
final class RestauracaoOkListener implements ActionListener {

	private final PainelResultadoRestauracao painel;

	RestauracaoOkListener(PainelResultadoRestauracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.okButtonActionPerformed(e);
	}
}
