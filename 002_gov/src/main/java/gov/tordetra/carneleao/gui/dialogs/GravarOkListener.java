package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the backup dialog: asks for the folder and writes the copies.
 */
final class GravarOkListener implements ActionListener {

	private final PainelGravarCopiaSegurancaDeclaracao painel;

	GravarOkListener(PainelGravarCopiaSegurancaDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the backup panel's handler asks for the folder.
		painel.btnOkActionPerformed(e);
	}
}
