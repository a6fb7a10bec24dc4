/*
 * Watches the focus of the occupation tree window: gaining focus does nothing, and losing it
 * disposes whatever dialog the opener's panel holds at that moment.
 */
package gov.tordetra.carneleao.gui.identificacao;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

/**
 * The occupation tree closes when it loses the focus.
 */
final class DialogFocusListener implements WindowFocusListener {

	private final TreeDialogOpener opener;

	DialogFocusListener(TreeDialogOpener opener) {
		this.opener = opener;
	}

	@Override
	public final void windowGainedFocus(WindowEvent e) {
	}

	@Override
	public final void windowLostFocus(WindowEvent e) {
		opener.painel.dialogo.dispose();
	}
}
