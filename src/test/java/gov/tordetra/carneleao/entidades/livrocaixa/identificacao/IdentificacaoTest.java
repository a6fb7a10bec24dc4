/*
 * Checks that the professional registration field of Identificacao is required or not according to
 * the occupation chosen.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * The identification sheet: the professional registration is required for some occupations only.
 */
public class IdentificacaoTest {

	@Test
	public void registroProfissionalObrigatorioSoParaOcupacoesQueOExigem() {
		Identificacao identificacao = new Identificacao();

		// With occupation 225 and no registration, validation fails with the field-not-informed
		// message; with 212 the same empty field passes.
		identificacao.getOcupacaoPrincipal().setConteudo("225");
		RetornoValidacao erro = identificacao.getRegistroProfissional().validar().getPrimeiroRetornoValidacaoMaisSevero();
		assertEquals(3, erro.getSeveridade());
		assertEquals("O campo \"Registro Profissional\" não foi informado.", erro.getMensagemValidacao());

		identificacao.getOcupacaoPrincipal().setConteudo("212");
		assertEquals(0, identificacao.getRegistroProfissional().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade());
	}
}
