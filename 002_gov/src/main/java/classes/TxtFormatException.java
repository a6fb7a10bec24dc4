package classes;

/**
 * A TXT file or record that does not match its layout, or a backup whose checksum fails.
 */
public class TxtFormatException extends RuntimeException {

	/**
	 * Unchecked, so layout errors pass through callers that do not declare them.
	 */
	public TxtFormatException(String mensagem) {
		super(mensagem);
	}
}
