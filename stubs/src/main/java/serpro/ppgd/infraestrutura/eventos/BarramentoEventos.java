/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura.eventos;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Event bus: objects register themselves, and {@link #input} calls each of their methods annotated
 * {@code @EventoOutput(evento = name)}. Listeners are held weakly; handlers run in the caller's thread.
 */
public class BarramentoEventos {

	private static final BarramentoEventos instancia = new BarramentoEventos();

	private static final class Saida {
		final WeakReference<Object> ouvinte;
		final Method metodo;
		final String evento;

		Saida(Object ouvinte, Method metodo, String evento) {
			this.ouvinte = new WeakReference<Object>(ouvinte);
			this.metodo = metodo;
			this.evento = evento;
		}
	}

	private final List<Saida> saidas = new ArrayList<Saida>();

	public static BarramentoEventos getInstancia() {
		return instancia;
	}

	/** Records every {@code @EventoOutput} method of the object (an object registered twice is kept once). */
	public synchronized void registraOutput(Object ouvinte) {
		if (ouvinte == null) {
			return;
		}
		for (Iterator<Saida> it = saidas.iterator(); it.hasNext();) {
			Object o = it.next().ouvinte.get();
			if (o == null) {
				it.remove();
			} else if (o == ouvinte) {
				return;
			}
		}
		for (Method m : ouvinte.getClass().getMethods()) {
			EventoOutput anotacao = m.getAnnotation(EventoOutput.class);
			if (anotacao == null) {
				continue;
			}
			Class<?>[] tipos = m.getParameterTypes();
			if (tipos.length == 0 || (tipos.length == 1 && tipos[0].isAssignableFrom(Evento.class))) {
				m.setAccessible(true);
				saidas.add(new Saida(ouvinte, m, anotacao.evento()));
			}
		}
	}

	/** Fires an event without data. */
	public void input(String evento) {
		input(evento, null);
	}

	/** Fires an event: every registered method for this name is called, with an {@link Evento} if it takes one. */
	public void input(String evento, Object dados) {
		List<Saida> copia;
		synchronized (this) {
			copia = new ArrayList<Saida>(saidas);
		}
		Evento e = new Evento(evento, dados);
		for (Saida s : copia) {
			if (!s.evento.equals(evento)) {
				continue;
			}
			Object ouvinte = s.ouvinte.get();
			if (ouvinte == null) {
				continue;
			}
			try {
				if (s.metodo.getParameterTypes().length == 0) {
					s.metodo.invoke(ouvinte);
				} else {
					s.metodo.invoke(ouvinte, e);
				}
			} catch (InvocationTargetException ex) {
				ex.getCause().printStackTrace();
			} catch (IllegalAccessException ex) {
				ex.printStackTrace();
			}
		}
	}
}
