package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Não of the import suggestion: closes it (the button's action opens the new-declaration dialog).
 */
final class SugereNaoListener implements ActionListener {

	private final PainelSugereImportacao painel;

	SugereNaoListener(PainelSugereImportacao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the button's own action opens the new-declaration dialog.
		painel.btnNaoActionPerformed(e);
	}
}
