/*
 * Concrete update exception used throughout the update flow, passing each constructor's message
 * key, parameters and cause straight to BaseUpdateException.
 */
package classes;

/**
 * Exceção lançada durante a atualização do programa. 
 */
public final class UpdateException extends BaseUpdateException {
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor.
	 */
	public UpdateException(String mensagemKey) {
		super(mensagemKey);
	}
	
	/**
	 * Construtor.
	 */
	public UpdateException(String mensagemKey, Throwable cause) {
		super(mensagemKey, cause);
	}
	
	/**
	 * Construtor.
	 */
	public UpdateException(String mensagemKey, String[] params, Throwable cause) {		
		super(mensagemKey, params, cause);
	}
}
