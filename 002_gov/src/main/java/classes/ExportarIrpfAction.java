package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.gui.dialogs.PainelExportarIRPFAviso;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Exportar para o IRPF do ano seguinte: the warning comes first; its "Sim" leads to the choice of
 * declarations.
 */
public final class ExportarIrpfAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	/** Pending edits of the open declaration are saved first, so the export carry them. */
	@Override
	public final boolean needsConfirmation() {
		return true;
	}

	@Override
	public final void executar() {
		// Declarations are read again from their files, not from an earlier read.
		CarneLeaoFacade.limpaCacheDeclaracoes();
		// The title names the following exercise, the one whose IRPF receives the exported
		// declarations.
		DialogUtils.showPanelDialog(new PainelExportarIRPFAviso(), true,
				"Exportar para o IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR, false);
	}
}
