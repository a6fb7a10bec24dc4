/*
 * Forwards the Ok click, with the stored panel, to the panel class's static handler, which holds
 * all the behaviour.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the Livro Caixa print dialog.
 */
final class OkListener implements ActionListener {

	private final PainelImprimirLivroCaixa painel;

	OkListener(PainelImprimirLivroCaixa painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirLivroCaixa.okButtonActionPerformed(painel, e);
	}
}
