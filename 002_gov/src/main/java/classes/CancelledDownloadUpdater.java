/*
 * Runnable posted to the event thread when a canceled download finishes, showing the canceled
 * message, clearing the percent label and filling the progress bar.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

@SuppressWarnings("javadoc") 
final class CancelledDownloadUpdater implements Runnable {
	private final PainelDownloadAtualizacoes panel;
	
	CancelledDownloadUpdater(DownloadProgressHandler doar, PainelDownloadAtualizacoes painel) {	
		panel = painel;
	}

	public final void run() {
		panel.getTransferLabel().setText("Transferência de arquivos cancelada.");
		panel.getPercentLabel().setText("");
		// Fills the bar to its maximum so the panel looks finished even though the transfer
		// stopped early.
		panel.getProgressBar().setValue(panel.getProgressBar().getMaximum());
		panel.repaint();
	}
}
