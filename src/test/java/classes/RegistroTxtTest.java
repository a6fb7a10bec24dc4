/*
 * Exercises the fixed-width ARQ_COPIA_SEG layout through record type 11. Fields set as text are
 * written into one line whose length is the sum of the field widths, and the same record, read
 * back, validates and formats its value. Parsing must reject a letter in a numeric field and a
 * line of another record type. An oversized value and an unknown record type must each throw
 * TxtFormatException.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class RegistroTxtTest {

	@Test
	public void gravaELeCamposDeLarguraFixaDoLayout() {
		ArquivoTxt arquivo = new ArquivoTxt("ARQ_COPIA_SEG", "nao-gravado.DBK");
		RegistroTxt lancamento = new RegistroTxt("ARQ_COPIA_SEG", "11");
		lancamento.getField("COD_TIPO_CONTA").setValue("1000");
		lancamento.getField("DATA").setValue("15032020");
		lancamento.getField("VALOR").setValue("123456");
		lancamento.getField("HISTORICO").setValue("Consulta");
		arquivo.adicionarRegistro(lancamento);

		String linha = arquivo.arquivo().get(0);
		// type, code, date, month/year, value, history, CPF, flag, CPF, flag
		assertEquals(2 + 5 + 8 + 6 + 13 + 250 + 11 + 1 + 11 + 1, linha.length());
		// Traced: type 11, code 1000 padded to 5 with a space, the date, six blank month/year
		// characters, 123456 zero-padded to 13 digits, then Consulta plus one space, which makes
		// 43 characters.
		assertEquals("111000 15032020      0000000123456Consulta ", linha.substring(0, 43));
		assertEquals("00000000000 00000000000 ", linha.substring(linha.length() - 24));

		RegistroTxt lido = arquivo.getRegistrosTxt("11").get(0);
		assertTrue(lido.isValid());
		assertEquals("1000", lido.getField("COD_TIPO_CONTA").asString());
		assertEquals("1.234,56", lido.getField("VALOR").getInformation().getConteudoFormatado());
		assertEquals("Consulta", lido.getField("HISTORICO").getValue());
		assertEquals(0, arquivo.getRegistrosTxt("12").size());
	}

	@Test
	public void recusaOQueNaoCabeNoLayout() {
		RegistroTxt registro = new RegistroTxt("ARQ_COPIA_SEG", "11");
		// The date holds a letter O where a zero belongs, so the numeric field fails.
		registro.parse("111000 15O32020");
		assertFalse("letra em campo numérico", registro.isValid());
		registro.parse("12" + "1000 15032020");
		assertFalse("outro tipo de registro", registro.isValid());

		registro = new RegistroTxt("ARQ_COPIA_SEG", "11");
		registro.getField("VALOR").setValue("12345678901234");
		try {
			new ArquivoTxt("ARQ_COPIA_SEG", "x").adicionarRegistro(registro);
			fail("valor maior que o campo");
		} catch (TxtFormatException esperado) {
		}
		try {
			new RegistroTxt("ARQ_COPIA_SEG", "77");
			fail("registro fora do layout");
		} catch (TxtFormatException esperado) {
		}
	}
}
