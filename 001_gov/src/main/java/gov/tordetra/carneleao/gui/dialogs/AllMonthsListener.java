/*
 * Sends every state change of the check box, both selection and deselection, to the panel class's
 * static handler along with this listener's panel.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * "Todos os meses" of the Livro Caixa print dialog.
 */
final class AllMonthsListener implements ItemListener {

	private final PainelImprimirLivroCaixa painel;

	AllMonthsListener(PainelImprimirLivroCaixa painel) {
		this.painel = painel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		PainelImprimirLivroCaixa.allMonthsCheckItemStateChanged(painel, e);
	}
}
