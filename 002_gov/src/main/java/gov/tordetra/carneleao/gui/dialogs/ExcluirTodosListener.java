package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Todos of the delete dialog: selects every declaration.
 */
final class ExcluirTodosListener implements ActionListener {

	private final PainelExcluirDeclaracao painel;

	ExcluirTodosListener(PainelExcluirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the delete panel's handler does the selecting.
		painel.btnTodosActionPerformed(e);
	}
}
