/*
 * Listener for the download panel's cancel button that only sets the canceled flag on the shared
 * progress object; DownloadProgressHandler reads that flag to choose the canceled display.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jupar.Downloader;

@SuppressWarnings("javadoc") 
final class CancelDownloadListener implements ActionListener {
	private final Downloader.DownloadProgress progress;
	
	CancelDownloadListener(UpdateChecker doar, Downloader.DownloadProgress downloadProgress) {
		progress = downloadProgress;
	}
	
	public final void actionPerformed(ActionEvent e) {		 
		progress.setCanceled(true);
	}
}
