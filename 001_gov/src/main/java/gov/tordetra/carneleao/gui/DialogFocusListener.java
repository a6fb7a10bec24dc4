/*
 * Closes the account dialog as soon as it loses window focus, so clicking elsewhere dismisses it;
 * the owner keeps the disposed dialog for reuse.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

final class DialogFocusListener implements WindowFocusListener {

	private ContaTreeAction contaTreeAction;

	DialogFocusListener(final ContaTreeAction contaTreeAction) {
		this.contaTreeAction = contaTreeAction;
	}
	
	public final void windowGainedFocus(final WindowEvent e) {
		// implementacao vazia
	}
	
	public final void windowLostFocus(final WindowEvent e) {
		this.contaTreeAction.owner.dialogoLista.dispose();
	}

}
