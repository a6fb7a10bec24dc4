/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.persistenciagenerica;

/** The backup file of a declaration was looked for and does not exist. */
public class BackupInexistenteException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	private final String arquivoBkp;

	public BackupInexistenteException(String arquivoBkp) {
		super("Cópia de segurança inexistente: " + arquivoBkp);
		this.arquivoBkp = arquivoBkp;
	}

	public String getArquivoBkp() {
		return arquivoBkp;
	}
}
