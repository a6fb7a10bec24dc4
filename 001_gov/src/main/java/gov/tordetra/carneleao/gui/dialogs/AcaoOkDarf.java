/*
 * Hands the Ok click of the Darf print dialog to the panel's instance handler; whatever Ok does is
 * decided there.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the Darf print dialog.
 */
final class AcaoOkDarf implements ActionListener {

	private final PainelImprimirDarf painel;

	AcaoOkDarf(PainelImprimirDarf painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.botaoOkActionPerformed(e);
	}
}
