package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sim of the export warning: goes on to the choice of declarations.
 */
final class AvisoSimListener implements ActionListener {

	private final PainelExportarIRPFAviso painel;

	AvisoSimListener(PainelExportarIRPFAviso painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the panel's handler moves on to the declarations.
		painel.btnSimActionPerformed(e);
	}
}
