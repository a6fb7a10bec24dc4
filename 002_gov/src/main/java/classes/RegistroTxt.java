package classes;

import java.util.List;

/**
 * One line of a TXT file: the two-character record type followed by the record's fixed-width
 * fields, as laid out in MappingRegistry for the file type.
 */
public final class RegistroTxt {

	private final String tipoRegistro;

	private boolean valid = true;

	/** The record's fields in line order. */
	public final List<FieldMapping> fields;

	public RegistroTxt(String tipoArquivo, String tipoRegistro) {
		this.tipoRegistro = tipoRegistro;
		this.fields = MappingRegistry.getInstance().getFields(tipoArquivo, tipoRegistro);
	}

	/**
	 * Splits a line into the fields. A short line is read as if filled with spaces; a line of
	 * another record type, a longer line or a numeric field holding other characters makes the
	 * record invalid.
	 */
	public void parse(String linha) {
		// Fields start right after the record type: with type "01", the first field begins at
		// index 2.
		int pos = tipoRegistro.length();
		valid = linha.startsWith(tipoRegistro);
		for (FieldMapping campo : fields) {
			FieldDefinition def = campo.getDefinition();
			int fim = pos + def.getSize();
			// A line ending inside a field gives that field its partial text; fields past the end
			// get "".
			String texto = linha.length() >= fim ? linha.substring(pos, fim)
					: (linha.length() > pos ? linha.substring(pos) : "");
			def.parse(texto);
			// Parsing goes on after an invalid field, so every field still gets its text.
			valid = valid && def.isValid();
			pos = fim;
		}
		// Text beyond the last field makes the record invalid.
		valid = valid && linha.length() <= pos;
	}

	public FieldDefinition getField(String nome) {
		for (FieldMapping campo : fields) {
			if (campo.getDefinition().getName().equals(nome)) {
				return campo.getDefinition();
			}
		}
		// An unknown field name throws rather than returning null.
		throw new TxtFormatException("Campo " + nome + " não existe no registro " + tipoRegistro);
	}

	public boolean isValid() {
		return valid;
	}

	/** The line for this record: its type and every field in its fixed width. */
	String gerarLinha() {
		StringBuilder linha = new StringBuilder(tipoRegistro);
		for (FieldMapping campo : fields) {
			linha.append(campo.getDefinition().format());
		}
		return linha.toString();
	}
}
