/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura.util;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;

/**
 * Runs a {@link Tarefa} off the event thread and returns when it has finished.
 * <p>
 * Called on the event thread, the task runs in a new thread while the event thread keeps
 * dispatching events (a {@link SecondaryLoop}), so the task's own progress dialogs stay live and
 * the caller still sees the task's result: what follows the call (a refresh, showing a panel)
 * happens after the task. Called from any other thread, the task runs right there.
 * Unchecked exceptions of the task are rethrown to the caller (e.g. HashInvalidoException on
 * opening a declaration); checked ones are printed, or for a {@link TarefaComExcecao} rethrown
 * wrapped in a RuntimeException.
 */
public final class ProcessoSwing {

	private ProcessoSwing() {
	}

	public static Object executa(final Tarefa tarefa) {
		final Object[] resultado = new Object[1];
		final Throwable[] erro = new Throwable[1];
		if (!EventQueue.isDispatchThread()) {
			try {
				resultado[0] = tarefa.run();
			} catch (Throwable t) {
				erro[0] = t;
			}
		} else {
			final SecondaryLoop laco = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
			final Thread trabalhador = new Thread(new Runnable() {
				public void run() {
					try {
						resultado[0] = tarefa.run();
					} catch (Throwable t) {
						erro[0] = t;
					} finally {
						laco.exit();
					}
				}
			}, "ProcessoSwing-" + tarefa.getClass().getSimpleName());
			// Started from inside the loop, so exit() can never come before enter().
			EventQueue.invokeLater(new Runnable() {
				public void run() {
					trabalhador.start();
				}
			});
			laco.enter();
		}
		Throwable t = erro[0];
		if (t instanceof RuntimeException) {
			throw (RuntimeException) t;
		}
		if (t instanceof Error) {
			throw (Error) t;
		}
		if (t != null) {
			if (tarefa instanceof TarefaComExcecao) {
				throw new RuntimeException(t);
			}
			t.printStackTrace();
		}
		return resultado[0];
	}
}
