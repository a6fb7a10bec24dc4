/*
 * Checks one month of the statement in isolation, built without any declaration: the dependents
 * deduction derived from the number of dependents, and the validation severities of its income and
 * deduction fields.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import serpro.ppgd.negocio.Valor;

/**
 * Rules of one month of the statement: the dependents deduction and the checks on its fields.
 */
public class MesApuracaoTest {

	/**
	 * Severity of the field's most severe validation result: 0 when it passes, 3 for the errors
	 * these tests provoke.
	 */
	private static byte severidade(Valor campo) {
		return campo.validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade();
	}

	private static MesApuracao janeiro() {
		MesApuracao mes = new MesApuracao(DemonstrativoApuracao.DEDUCAO_POR_DEPENDENTE_2, "MesApuracao.xml");
		mes.getNumeroMes().setConteudo("1");
		return mes;
	}

	@Test
	public void dependentesSaoMultiploDoValorPorDependente() {
		MesApuracao mes = janeiro();
		mes.getTrabalhoNaoAssalariado().setConteudo("3.000,00");
		mes.getNumDependentes().setConteudo("2");

		// Two dependents give 2 × 189,59 = 379,18.
		assertEquals("379,18", mes.getDependentes().getConteudoFormatado());
		assertEquals(0, severidade(mes.getDependentes()));
		// base 3.000,00 - 379,18 = 2.620,82 at 7,5% less 142,80
		assertEquals("53,76", mes.getImpostoAPagar().getConteudoFormatado());

		mes.getDependentes().setConteudo("200,00");
		// A deduction typed by hand that is not a multiple of the per-dependent value fails
		// validation.
		assertEquals(3, severidade(mes.getDependentes()));
	}

	@Test
	public void rendimentosDevemSerPositivos() {
		MesApuracao mes = janeiro();
		// Empty income fields fail validation until they are given a positive value.
		assertEquals(3, severidade(mes.getTrabalhoNaoAssalariado()));
		assertEquals(3, severidade(mes.getOutros()));
		assertEquals(3, severidade(mes.getAlugueis()));

		mes.getTrabalhoNaoAssalariado().setConteudo("1,00");
		mes.getOutros().setConteudo("1,00");
		assertEquals(0, severidade(mes.getTrabalhoNaoAssalariado()));
		assertEquals(0, severidade(mes.getOutros()));
	}
}
