/*
 * Base checked exception for update failures whose detail message is looked up by key through
 * Mensagens, so callers can show getMessage() to the user directly.
 */
package classes;

/**
 * Exceção lançada durante a atualização do programa. 
 */
public abstract class BaseUpdateException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor.
	 */
	public BaseUpdateException(String mensagemKey) {
		super(Mensagens.getMessage(mensagemKey));
	}
	
	/**
	 * Construtor.
	 */
	public BaseUpdateException(String mensagemKey, Throwable cause) {
		super(Mensagens.getMessage(mensagemKey), cause);
	}
	
	/**
	 * Construtor.
	 */
	public BaseUpdateException(String mensagemKey, String[] params, Throwable cause) {		
		// Fills the looked-up message with the given parameters before passing it to Exception.
		super(Mensagens.getMessageWithParams(mensagemKey, params), cause);
	}
}
