package gov.tordetra.carneleao.gui.dialogs;

import javax.swing.JFileChooser;

import serpro.ppgd.infraestrutura.util.Tarefa;

/**
 * Writes the backup copies of the declarations selected in the panel into the folder chosen, when
 * the user approved the folder chooser.
 */
final class GravarCopiaSegurancaProcesso extends Tarefa {

	private final PainelGravarCopiaSegurancaDeclaracao painel;
	private final int resultado;
	private final JFileChooser chooser;

	GravarCopiaSegurancaProcesso(PainelGravarCopiaSegurancaDeclaracao painel, int resultado, JFileChooser chooser) {
		this.painel = painel;
		this.resultado = resultado;
		this.chooser = chooser;
	}

	@Override
	public final Object run() {
		// If the chooser was cancelled or failed, no copies are written, but the task still
		// completes and returns null.
		if (resultado == JFileChooser.APPROVE_OPTION) {
			// The selected file is read only after approval, when it holds the folder chosen.
			new BackupSaveTask(painel, chooser.getSelectedFile()).gravarCopias();
		}
		return null;
	}
}
