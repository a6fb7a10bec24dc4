/*
 * Exit action built by DownloadTask after a completed download, whose exit step runs the
 * downloaded update with the stored properties.
 */
package classes;

import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.util.update.PGDAppUpdateProperties;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

final class UpdateExecutor extends ExitAction {
	private final PGDAppUpdater updater;
	private final PGDAppUpdateProperties properties;
	
	UpdateExecutor(DownloadTask doar, PGDAppUpdater atualizador, PGDAppUpdateProperties info) {
		updater = atualizador;
		properties = info;
	}
	
	@Override
	protected final void onExit() {
		try {
			// A failure is shown as an error dialog instead of being thrown out of the exit step.
			updater.execUpdate(properties);
		} catch (UpdateException e) {
			DialogUtils.showErrorMessage(ScreenNavigator.getJanelaPrincipal2(), e.getMessage());
		}
	}
}
