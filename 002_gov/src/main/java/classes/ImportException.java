package classes;

/**
 * Failure while importing one record of a TXT file into a collection item.
 */
public class ImportException extends RuntimeException {

	/**
	 * Only the cause is kept. The message comes from the cause's toString.
	 */
	public ImportException(Throwable causa) {
		super(causa);
	}
}
