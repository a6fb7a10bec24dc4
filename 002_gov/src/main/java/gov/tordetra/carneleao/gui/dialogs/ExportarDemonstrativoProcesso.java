package gov.tordetra.carneleao.gui.dialogs;

import javax.swing.JFileChooser;

import serpro.ppgd.infraestrutura.util.Tarefa;

/**
 * Exports the declarations selected in the panel into the folder chosen, when the user approved
 * the folder chooser.
 */
final class ExportarDemonstrativoProcesso extends Tarefa {

	private final PainelExportarIRPFDemonstrativo painel;
	private final int resultado;
	private final JFileChooser chooser;

	ExportarDemonstrativoProcesso(PainelExportarIRPFDemonstrativo painel, int resultado, JFileChooser chooser) {
		this.painel = painel;
		this.resultado = resultado;
		this.chooser = chooser;
	}

	@Override
	public final Object run() {
		// If the chooser was cancelled or failed, nothing is exported, but the task still
		// completes and returns null.
		if (resultado == JFileChooser.APPROVE_OPTION) {
			// getSelectedFile is read only after approval, when it holds the folder chosen.
			new ExportarDeclaracoesIRPFTask(painel, chooser.getSelectedFile()).exportar();
		}
		return null;
	}
}
