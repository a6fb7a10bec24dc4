package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

import serpro.ppgd.infraestrutura.util.Tarefa;

/**
 * Opens a declaration for ScreenNavigator.openDeclaration, closing the open one first. The loading
 * builds and shows panels, so it runs on the event thread; a corrupted file (HashInvalidoException)
 * reaches the caller.
 */
final class OpenDeclarationTask extends Tarefa {

	private final IdDeclaracaoCarneLeao idDeclaracao;

	OpenDeclarationTask(IdDeclaracaoCarneLeao idDeclaracao) {
		this.idDeclaracao = idDeclaracao;
	}

	@Override
	public final Object run() throws Exception {
		Runnable carga = new Runnable() {
			public void run() {
				// The open declaration (if any) is saved and closed first, so the cached fichas are rebuilt.
				ScreenNavigator.fecharDeclaracao();
				ScreenNavigator.carregarDeclaracao(idDeclaracao);
			}
		};
		// Already on the event thread, the load runs directly, since invokeAndWait called from
		// that thread throws Error.
		if (SwingUtilities.isEventDispatchThread()) {
			carga.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(carga);
			} catch (InvocationTargetException e) {
				// The load's own exception or error is rethrown unwrapped, so callers see it
				// rather than InvocationTargetException.
				if (e.getCause() instanceof RuntimeException) {
					throw (RuntimeException) e.getCause();
				}
				if (e.getCause() instanceof Error) {
					throw (Error) e.getCause();
				}
				// Checked causes stay wrapped, which run's throws Exception allows.
				throw e;
			}
		}
		return null;
	}
}
