package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Todos of the backup dialog: selects every declaration.
 */
final class GravarTodosListener implements ActionListener {

	private final PainelGravarCopiaSegurancaDeclaracao painel;

	GravarTodosListener(PainelGravarCopiaSegurancaDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the backup panel's handler selects every row.
		painel.btnTodosActionPerformed(e);
	}
}
