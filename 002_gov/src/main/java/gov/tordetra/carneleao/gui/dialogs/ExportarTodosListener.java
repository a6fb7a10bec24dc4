package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Todos of the export dialog: selects every declaration.
 */
final class ExportarTodosListener implements ActionListener {

	private final PainelExportarIRPFDemonstrativo painel;

	ExportarTodosListener(PainelExportarIRPFDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the export panel's handler selects every row.
		painel.btnTodosActionPerformed(e);
	}
}
