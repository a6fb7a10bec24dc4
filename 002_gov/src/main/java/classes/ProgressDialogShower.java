/*
 * Runnable that opens the download panel in a modal dialog over the main window; DownloadTask
 * posts it to the event thread before the download starts.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

@SuppressWarnings("javadoc") 
final class ProgressDialogShower implements Runnable {
	private final PainelDownloadAtualizacoes panel;
	
	ProgressDialogShower(DownloadTask doar, PainelDownloadAtualizacoes painel) {	
		panel = painel;
	}

	public final void run() {
		DialogUtils.showModalDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), panel, true, "Verificar Atualizações", false, null, null, false, 0, false, true);
	}
}
