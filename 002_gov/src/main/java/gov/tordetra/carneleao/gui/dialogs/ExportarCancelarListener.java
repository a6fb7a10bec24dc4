/*
 * Relays the Cancelar click of the export dialog to btnCancelarActionPerformed of the
 * PainelExportarIRPFDemonstrativo it was given, adding no logic of its own.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the export dialog.
 */
final class ExportarCancelarListener implements ActionListener {

	private final PainelExportarIRPFDemonstrativo painel;

	ExportarCancelarListener(PainelExportarIRPFDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.btnCancelarActionPerformed(e);
	}
}
