/*
 * Each change of the check box, whether checked or unchecked, goes with its event to the panel's
 * instance handler.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * "Todos os meses" of the Darf print dialog.
 */
final class TodosMesesListener implements ItemListener {

	private final PainelImprimirDarf painel;

	TodosMesesListener(PainelImprimirDarf painel) {
		this.painel = painel;
	}

	@Override
	public final void itemStateChanged(ItemEvent e) {
		painel.checkTodosMesesItemStateChanged(e);
	}
}
