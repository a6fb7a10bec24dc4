/*
 * Forwards the Cancelar click of the Darf print dialog, event unchanged, to the panel's own
 * instance handler, which does all the work.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the Darf print dialog.
 */
final class AcaoCancelarDarf implements ActionListener {

	private final PainelImprimirDarf painel;

	AcaoCancelarDarf(PainelImprimirDarf painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.botaoCancelarActionPerformed(e);
	}
}
