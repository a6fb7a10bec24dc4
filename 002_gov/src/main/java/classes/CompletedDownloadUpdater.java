/*
 * Runnable posted to the event thread when a download finishes normally, showing the completed
 * message, clearing the percent label and filling the bar.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

@SuppressWarnings("javadoc") 
final class CompletedDownloadUpdater implements Runnable {
	private final PainelDownloadAtualizacoes panel;
	
	CompletedDownloadUpdater(DownloadProgressHandler doar, PainelDownloadAtualizacoes painel) {	
		panel = painel;
	}

	public final void run() {
		panel.getTransferLabel().setText("Transferência de arquivos concluída."); 
		panel.getPercentLabel().setText("");
		// Sets the bar to its maximum, since the last progress update may have stopped below 100.
		panel.getProgressBar().setValue(panel.getProgressBar().getMaximum());
		panel.repaint();
	}
}
