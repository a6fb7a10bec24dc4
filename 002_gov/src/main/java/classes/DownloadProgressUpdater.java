package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

/**
 * Runnable that updates the download panel on the event thread with the current file count and a
 * percentage computed earlier by DownloadProgressHandler.
 */
final class DownloadProgressUpdater implements Runnable {
	private DownloadProgressHandler progressListener;
	private final PainelDownloadAtualizacoes panel;
	private final long percent;
	
	DownloadProgressUpdater(DownloadProgressHandler doar, PainelDownloadAtualizacoes painel, long progress) {	
		progressListener = doar;
		panel = painel;
		percent = progress;
	}

	public final void run() {		
		// The file number is one-based; e.g. after 0 finished files of 3 it reads file 1 of 3.
		panel.getTransferLabel().setText("Transferindo arquivo " + (progressListener.getTotalDownloadedFiles() + 1) + " de " + progressListener.getTotalFiles());
		panel.getPercentLabel().setText(String.valueOf(percent) + "% completo");
		// The percentage fits in int because it is computed as a value from 0 to 100.
		panel.getProgressBar().setValue((int) percent);
		panel.repaint();
	}		      
}
