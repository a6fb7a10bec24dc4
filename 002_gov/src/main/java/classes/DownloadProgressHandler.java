/*
 * Download progress callback that turns byte counts into a percentage and posts every panel change
 * to the Swing event thread through invokeLater, choosing completed, canceled or in-progress
 * updaters.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

import javax.swing.SwingUtilities;

import jupar.Downloader;

final class DownloadProgressHandler extends Downloader.DownloadProgress {
	private final PainelDownloadAtualizacoes panel;

	DownloadProgressHandler(UpdateChecker doar, int tamanhoBufferPadrao, PainelDownloadAtualizacoes painel) {	
		// The superclass always receives 512, whatever size is passed to the constructor.
		super(512);
		panel = painel;
	}

	@Override
	public final void onProgressChanged(boolean completo) {
		// Integer division truncates; e.g. 300 of 1200 bytes gives 25. A total of zero bytes would
		// throw ArithmeticException.
		long progresso = (getTotalDownloadedFileSize() * 100L) / getTotalDownloadingFileSize();	
		
		if (completo) {
			if (isCanceled()) {
				SwingUtilities.invokeLater(new CancelledDownloadUpdater(this, panel));
			} else {
				SwingUtilities.invokeLater(new CompletedDownloadUpdater(this, panel));
			}
		} else {
			SwingUtilities.invokeLater(new DownloadProgressUpdater(this, panel, progresso));
		}
	}
}
