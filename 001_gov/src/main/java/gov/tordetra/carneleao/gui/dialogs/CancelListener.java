/*
 * Forwards the Cancelar click, with the panel given at construction, to the panel class's static
 * handler, which does all the work.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the Livro Caixa print dialog.
 */
final class CancelListener implements ActionListener {

	private final PainelImprimirLivroCaixa painel;

	CancelListener(PainelImprimirLivroCaixa painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirLivroCaixa.cancelButtonActionPerformed(painel, e);
	}
}
