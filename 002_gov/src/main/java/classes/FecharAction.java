package classes;

import gov.tordetra.carneleao.gui.ScreenNavigator;

/**
 * Demonstrativo › Fechar: saves and backs up the open declaration and returns to the welcome
 * screen.
 */
public final class FecharAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// This action adds nothing to ScreenNavigator.fecharDeclaracao.
		ScreenNavigator.fecharDeclaracao();
	}
}
