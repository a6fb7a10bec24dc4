/*
 * Background check for a newer version that shows a busy dialog, queries the latest online version
 * off the event thread and, in done, reports either the result or an UpdateException to its
 * UpdateChecker.
 */
package classes;

import gov.tordetra.carneleao.util.update.PGDAppUpdateProperties;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import serpro.ppgd.gui.DialogoOcupado;

final class UpdateCheckWorker extends SwingWorker {
	private DialogoOcupado busyDialog = null;
	
	private UpdateChecker owner;
	
	UpdateCheckWorker(UpdateChecker doar) {
		owner = doar;
	}

	@Override
	protected final void done() {		
		PGDAppUpdateProperties lastUpdate = null;
		UpdateException updateException = null;

		try {
			// Reads the result through the static UpdateChecker.worker, which checkForUpdates sets
			// to this worker before executing it.
			lastUpdate = UpdateChecker.worker.get();				
		} catch (InterruptedException e) {
			e.printStackTrace();
			updateException = new UpdateException("atualizar.erro.verificacao");
		} catch (ExecutionException e) {
			e.printStackTrace();
			Throwable cause = e.getCause();
			// An UpdateException thrown by the check is passed on with its own message; any other
			// failure becomes a generic check error.
			if (cause != null && (cause instanceof UpdateException)) {
				updateException = (UpdateException)cause;
			} else {
				updateException = new UpdateException("atualizar.erro.verificacao"); 
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateException = new UpdateException("atualizar.erro.verificacao"); 
		} finally {				
			// Closes the busy dialog opened in doInBackground, whether or not the result could be
			// read.
			busyDialog.finaliza();
		}

		// Called exactly once per run: lastUpdate is null when an exception is passed or when no
		// newer version exists.
		owner.onCheckResult(PGDAppUpdater.getInstance(), lastUpdate, updateException);
	}

	@Override
	protected final Object doInBackground() throws Exception {
		// Opened on the worker thread, just before the online check.
		busyDialog = DialogoOcupado.exibeDialogo("Verificando atualização...");
		
		return PGDAppUpdater.getInstance().verificarUltimaVersaoOnline();
	}
}
