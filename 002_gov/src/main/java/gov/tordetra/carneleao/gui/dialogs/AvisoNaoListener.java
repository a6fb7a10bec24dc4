/*
 * Forwards a click on the Não button of the export warning to the panel's btnNaoActionPerformed
 * with the same event, adding no logic of its own.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Não of the export warning: closes it.
 */
final class AvisoNaoListener implements ActionListener {

	private final PainelExportarIRPFAviso painel;

	AvisoNaoListener(PainelExportarIRPFAviso painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.btnNaoActionPerformed(e);
	}
}
