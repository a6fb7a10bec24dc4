package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.gui.dialogs.PainelGravarCopiaSegurancaDeclaracao;

/**
 * Ferramentas › Cópia de Segurança › Gravar: choose the declarations to copy.
 */
public final class GravarCopiaAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	/** Pending edits of the open declaration are saved first, so the copies carry them. */
	@Override
	public final boolean needsConfirmation() {
		return true;
	}

	@Override
	public final void executar() {
		// Declarations are read again from their files, not from an earlier read.
		CarneLeaoFacade.limpaCacheDeclaracoes();
		// The panel does the choosing and copying; this action only clears the cache and shows it.
		DialogUtils.showPanelDialog(new PainelGravarCopiaSegurancaDeclaracao(), true,
				"Gravar C\u00f3pia de Seguran\u00e7a", false);
	}
}
