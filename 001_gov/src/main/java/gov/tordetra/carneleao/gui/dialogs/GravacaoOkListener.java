/*
 * Calls the panel's own Ok handler with the event; the listener keeps only the panel reference it
 * was built with.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the backup result panel: closes it.
 */
final class GravacaoOkListener implements ActionListener {

	private final PainelResultadoGravacao painel;

	GravacaoOkListener(PainelResultadoGravacao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.okButtonActionPerformed(e);
	}
}
