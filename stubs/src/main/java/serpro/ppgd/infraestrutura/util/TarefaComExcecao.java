/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura.util;

/**
 * A task whose failures all reach the caller of {@link ProcessoSwing#executa(Tarefa)}: checked
 * exceptions are rethrown wrapped in a RuntimeException instead of only being reported.
 */
public abstract class TarefaComExcecao extends Tarefa {

	public TarefaComExcecao() {
	}

	@Override
	public abstract Object run() throws Exception;
}
