/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura.util;

/** A unit of work run by {@link ProcessoSwing#executa(Tarefa)} outside the event thread. */
public abstract class Tarefa {

	public Tarefa() {
	}

	public abstract Object run() throws Exception;
}
