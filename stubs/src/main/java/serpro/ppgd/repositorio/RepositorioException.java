/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.repositorio;

/** A basic table could not be read. */
public class RepositorioException extends Exception {
	private static final long serialVersionUID = 1L;

	public RepositorioException(String mensagem) {
		super(mensagem);
	}

	public RepositorioException(String mensagem, Throwable causa) {
		super(mensagem, causa);
	}
}
