package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the print selection dialog: keeps the selected declaration and closes.
 */
final class ImprimirOkListener implements ActionListener {

	private final PainelImprimirSelecionarDeclaracao painel;

	ImprimirOkListener(PainelImprimirSelecionarDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the print panel's handler keeps the choice.
		painel.btnOkActionPerformed(e);
	}
}
