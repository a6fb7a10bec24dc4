package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Imprimir of the open dialog: prints the list of declarations.
 */
final class ImprimirListener implements ActionListener {

	private final PainelAbrirDeclaracao painel;

	ImprimirListener(PainelAbrirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Forwards the event unchanged; the open panel's handler does the printing.
		painel.botaoImprimirActionPerformed(e);
	}
}
