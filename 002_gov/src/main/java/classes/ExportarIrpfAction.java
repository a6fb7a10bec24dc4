package classes;

import gov.tordetra.carneleao.gui.dialogs.PainelExportarIRPFAviso;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Exportar para o IRPF do ano seguinte: the warning comes first; its "Sim" leads to the choice of
 * declarations.
 */
public final class ExportarIrpfAction extends GuardedAction {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		DialogUtils.showPanelDialog(new PainelExportarIRPFAviso(), true,
				"Exportar para o IRPF " + ConstantesGlobais.EXERCICIO_POSTERIOR, false);
	}
}
