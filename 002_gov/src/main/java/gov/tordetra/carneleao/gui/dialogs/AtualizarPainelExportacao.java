package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

/**
 * Shows the outcome of a single-declaration export (the text the task left in the panel).
 */
final class AtualizarPainelExportacao implements Runnable {

	private final ExportarDeclaracoesIRPFTask tarefa;

	AtualizarPainelExportacao(ExportarDeclaracoesIRPFTask tarefa) {
		this.tarefa = tarefa;
	}

	@Override
	public final void run() {
		// arquivoDestino is read when run, so the task must have set it before this runs.
		DialogUtils.showInfoMessage(tarefa.painel, tarefa.painel.arquivoDestino);
	}
}
