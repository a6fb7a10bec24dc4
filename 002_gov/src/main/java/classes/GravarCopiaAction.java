package classes;

import gov.tordetra.carneleao.gui.dialogs.PainelGravarCopiaSegurancaDeclaracao;

/**
 * Ferramentas › Cópia de Segurança › Gravar: choose the declarations to copy.
 */
public final class GravarCopiaAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		DialogUtils.showPanelDialog(new PainelGravarCopiaSegurancaDeclaracao(), true,
				"Gravar C\u00f3pia de Seguran\u00e7a", false);
	}
}
