/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.persistenciagenerica;

/** A declaration file whose hash does not match its content (or that cannot be read at all). */
public class HashInvalidoException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final String pathArquivo;

	public HashInvalidoException(String pathArquivo) {
		super("Arquivo de declaração corrompido: " + pathArquivo);
		this.pathArquivo = pathArquivo;
	}

	public String getPathArquivo() {
		return pathArquivo;
	}
}
