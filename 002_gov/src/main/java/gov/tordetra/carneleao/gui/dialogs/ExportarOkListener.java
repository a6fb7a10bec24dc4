package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the export dialog: asks for the folder and writes the export files.
 */
final class ExportarOkListener implements ActionListener {

	private final PainelExportarIRPFDemonstrativo painel;

	ExportarOkListener(PainelExportarIRPFDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the export panel's handler asks for the folder.
		painel.btnOkActionPerformed(e);
	}
}
