package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sim of the import suggestion: closes it (the button's action imports).
 */
final class SugereSimListener implements ActionListener {

	private final PainelSugereImportacao painel;

	SugereSimListener(PainelSugereImportacao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the button's own action does the import.
		painel.btnSimActionPerformed(e);
	}
}
