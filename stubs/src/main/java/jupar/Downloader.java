/* Stand-in for the jupar updater library (not served by any registry): written from this program's callers. */
package jupar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Downloads files from URLs into a folder, reporting progress to a DownloadProgress after every
 * chunk and stopping soon after the progress is cancelled.
 */
public class Downloader {

	/** Progress of a download; the downloader updates the counters and calls onProgressChanged. */
	public abstract static class DownloadProgress {
		private final int tamanhoBuffer;
		private volatile boolean canceled;
		private volatile long totalDownloadedFileSize;
		private volatile long totalDownloadingFileSize;
		private volatile int totalDownloadedFiles;
		private volatile int totalFiles;

		public DownloadProgress(int tamanhoBuffer) {
			this.tamanhoBuffer = tamanhoBuffer > 0 ? tamanhoBuffer : 512;
		}

		/** Called from the downloading thread after each chunk; true once at the end (finished or cancelled). */
		public abstract void onProgressChanged(boolean completo);

		public int getBufferSize() {
			return tamanhoBuffer;
		}

		public long getTotalDownloadedFileSize() {
			return totalDownloadedFileSize;
		}

		public long getTotalDownloadingFileSize() {
			return totalDownloadingFileSize;
		}

		public int getTotalDownloadedFiles() {
			return totalDownloadedFiles;
		}

		public int getTotalFiles() {
			return totalFiles;
		}

		public boolean isCanceled() {
			return canceled;
		}

		public void setCanceled(boolean canceled) {
			this.canceled = canceled;
		}
	}

	public Downloader() {
	}

	/** Downloads one URL to the file destino. */
	public void download(String url, String destino, DownloadProgress progresso) throws IOException {
		baixar(Collections.singletonList(url), Collections.singletonList(new File(destino)), progresso);
	}

	/** Downloads every URL into the folder pastaDestino, keeping the last part of each URL path as the file name. */
	public void download(List<String> urls, String pastaDestino, DownloadProgress progresso) throws IOException {
		List<File> destinos = new ArrayList<File>();
		for (String url : urls) {
			String caminho = new URL(url).getPath();
			destinos.add(new File(pastaDestino, caminho.substring(caminho.lastIndexOf('/') + 1)));
		}
		baixar(urls, destinos, progresso);
	}

	private void baixar(List<String> urls, List<File> destinos, DownloadProgress progresso) throws IOException {
		progresso.totalFiles = urls.size();
		progresso.totalDownloadedFiles = 0;
		progresso.totalDownloadedFileSize = 0;
		long total = 0;
		for (String url : urls) {
			long tamanho = new URL(url).openConnection().getContentLengthLong();
			total += Math.max(tamanho, 0);
		}
		// Never 0: the callers divide by it. Unknown sizes grow the total as bytes arrive.
		progresso.totalDownloadingFileSize = Math.max(total, 1);

		byte[] buffer = new byte[progresso.getBufferSize()];
		for (int i = 0; i < urls.size() && !progresso.isCanceled(); i++) {
			File destino = destinos.get(i);
			if (destino.getParentFile() != null) {
				destino.getParentFile().mkdirs();
			}
			URLConnection conexao = new URL(urls.get(i)).openConnection();
			InputStream in = conexao.getInputStream();
			OutputStream out = new FileOutputStream(destino);
			try {
				int lidos;
				while (!progresso.isCanceled() && (lidos = in.read(buffer)) != -1) {
					out.write(buffer, 0, lidos);
					progresso.totalDownloadedFileSize += lidos;
					if (progresso.totalDownloadedFileSize > progresso.totalDownloadingFileSize) {
						progresso.totalDownloadingFileSize = progresso.totalDownloadedFileSize;
					}
					progresso.onProgressChanged(false);
				}
			} finally {
				out.close();
				in.close();
			}
			if (progresso.isCanceled()) {
				destino.delete();
			} else {
				progresso.totalDownloadedFiles++;
			}
		}
		progresso.onProgressChanged(true);
	}
}
