/*
 * Routes the Ok click to the panel class's static handler, passing the panel this listener was
 * built with and the event unchanged.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the Demonstrativo print dialog.
 */
final class AcaoOkDemonstrativo implements ActionListener {

	private final PainelImprimirDemonstrativo painel;

	AcaoOkDemonstrativo(PainelImprimirDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirDemonstrativo.botaoOkActionPerformed(painel, e);
	}
}
