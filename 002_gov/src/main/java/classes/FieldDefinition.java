package classes;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * One fixed-width field of a TXT record: its layout (name, type, size, implied decimals) and the
 * text it holds. Type "N" is numeric (right-aligned, zero-filled, a leading '-' for negatives),
 * any other type is text (left-aligned, space-filled).
 */
public final class FieldDefinition {

	private final String name;
	private final String type;
	private final int size;
	private final int decimals;
	private String value = "";

	FieldDefinition(String name, String type, int size, int decimals) {
		this.name = name;
		this.type = type;
		this.size = size;
		this.decimals = decimals;
	}

	/**
	 * Only the layout is copied. The copy starts empty, so each record holds its own text.
	 */
	FieldDefinition copy() {
		return new FieldDefinition(name, type, size, decimals);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	int getSize() {
		return size;
	}

	/** The field's text as read from the line (text fields without their trailing fill). */
	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		// Null is stored as "", so value is never null.
		this.value = value == null ? "" : value;
	}

	public String asString() {
		return value.trim();
	}

	boolean isNumeric() {
		return type.equals("N");
	}

	/** The parsed value: a Valor with this field's decimals for numeric fields, else an Alfa. */
	public Informacao getInformation() {
		if (isNumeric()) {
			Valor valor = new Valor(null, name, size - decimals, decimals);
			// A blank numeric field reads as zero.
			String digitos = value.trim().length() == 0 ? "0" : value.trim();
			// The digits are the unscaled value: with 2 decimals, "12345" becomes 123.45, set as
			// "123,45". Any non-digit other than a leading '-' throws NumberFormatException.
			valor.setConteudo(new BigDecimal(new BigInteger(digitos), decimals).toPlainString().replace('.', ','));
			return valor;
		}
		Alfa alfa = new Alfa(null, name);
		alfa.setConteudo(value.trim());
		return alfa;
	}

	/** Takes the text of a field of a business object, in this field's format. */
	void setInformation(Informacao info) {
		if (!isNumeric()) {
			setValue(info.asString());
		} else if (info instanceof Valor) {
			// Thousand dots are dropped and the comma becomes the point: "1.234,56" is 1234.56,
			// stored with 2 decimals as "123456".
			String texto = info.getConteudoFormatado().replace(".", "").replace(',', '.').trim();
			BigDecimal numero = texto.length() == 0 ? BigDecimal.ZERO : new BigDecimal(texto);
			setValue(numero.setScale(decimals, RoundingMode.HALF_UP).unscaledValue().toString());
		} else {
			// A numeric field fed a non-Valor keeps only digits, so any sign or separator is
			// dropped.
			setValue(info.getConteudoFormatado().replaceAll("\\D", ""));
		}
	}

	/** True when the text fits the field (numeric fields: digits, optionally signed). */
	boolean isValid() {
		return !isNumeric() || value.trim().matches("-?\\d*");
	}

	void parse(String texto) {
		// Numeric text is kept as read, spaces included. isValid and getInformation trim it.
		setValue(isNumeric() ? texto : texto.replaceAll("\\s+$", ""));
	}

	String format() {
		StringBuilder sb = new StringBuilder();
		if (isNumeric()) {
			String v = value.trim();
			boolean negativo = v.startsWith("-");
			String digitos = negativo ? v.substring(1) : v;
			// Zeros fill the width left by the digits and sign: with size 5, "-12" becomes
			// "-0012".
			for (int i = digitos.length() + (negativo ? 1 : 0); i < size; i++) {
				sb.append('0');
			}
			sb.append(digitos);
			if (negativo) {
				sb.insert(0, '-');
			}
			// A number too long for the field throws. Text is instead cut to size.
			if (sb.length() > size) {
				throw new TxtFormatException("Campo " + name + " excede " + size + " posições: " + v);
			}
		} else {
			sb.append(value.length() > size ? value.substring(0, size) : value);
			while (sb.length() < size) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}
}
