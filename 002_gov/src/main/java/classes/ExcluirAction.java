package classes;

import gov.tordetra.carneleao.gui.dialogs.PainelExcluirDeclaracao;

/**
 * Demonstrativo › Excluir: lists the stored declarations and deletes the chosen ones after
 * confirmation.
 */
public final class ExcluirAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// Listing, confirmation and deletion all happen inside PainelExcluirDeclaracao.
		DialogUtils.showPanelDialog(new PainelExcluirDeclaracao(), true, "Excluir Demonstrativo", false);
	}
}
