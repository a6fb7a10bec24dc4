/*
 * Runnable that closes the window holding the download panel; DownloadTask posts it to the event
 * thread after the download ends.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

@SuppressWarnings("javadoc") 
final class ProgressDialogHider implements Runnable {
	private final PainelDownloadAtualizacoes panel;
	
	ProgressDialogHider(DownloadTask doar, PainelDownloadAtualizacoes painel) {	
		panel = painel;
	}
	
	public final void run() {
		DialogUtils.hideRootWindow(panel);
	}
}
