package classes;

import gov.tordetra.carneleao.gui.dialogs.PainelAbrirDeclaracao;

/**
 * Demonstrativo › Abrir: lists the stored declarations and opens the chosen one.
 */
public final class AbrirAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// Everything past showing the dialog, listing and opening included, is done by
		// PainelAbrirDeclaracao.
		DialogUtils.showPanelDialog(new PainelAbrirDeclaracao(), true, "Abrir Demonstrativo", false);
	}
}
