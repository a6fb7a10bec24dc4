/*
 * Routes the click to a static handler of the panel class, handing it the panel this listener was
 * built with plus the event; the handler does the work.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the Demonstrativo print dialog.
 */
final class AcaoCancelarDemonstrativo implements ActionListener {

	private final PainelImprimirDemonstrativo painel;

	AcaoCancelarDemonstrativo(PainelImprimirDemonstrativo painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirDemonstrativo.botaoCancelarActionPerformed(painel, e);
	}
}
