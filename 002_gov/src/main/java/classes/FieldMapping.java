package classes;

/**
 * A record field with the path of the business-object field it is read from and written to: ""
 * = not mapped, "a.b" = an Informacao reached from the object, "a#metodo" / "#metodo" = a
 * method taking the text (a null argument returns the text to write). Fields not importable are
 * only written.
 */
public final class FieldMapping {

	private final FieldDefinition definition;
	private final String path;
	private final boolean importable;

	FieldMapping(FieldDefinition definition, String path, boolean importable) {
		this.definition = definition;
		this.path = path;
		this.importable = importable;
	}

	FieldMapping copy() {
		// Each copy gets a fresh definition, so records built from one layout never share field
		// values.
		return new FieldMapping(definition.copy(), path, importable);
	}

	public FieldDefinition getDefinition() {
		return definition;
	}

	public String getPath() {
		return path;
	}

	public boolean isImportable() {
		return importable;
	}
}
