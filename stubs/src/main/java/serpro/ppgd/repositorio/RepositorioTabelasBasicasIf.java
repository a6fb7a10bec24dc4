/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.repositorio;

import java.util.List;

/** Source of the basic (reference) tables. */
public interface RepositorioTabelasBasicasIf {

	/**
	 * Rows (serpro.ppgd.negocio.ElementoTabela) of the table stored as nomeArquivo, in file order.
	 * With usarCache the same List object is returned for the same name.
	 */
	List recuperarObjetosTabela(String nomeArquivo, boolean usarCache) throws RepositorioException;
}
