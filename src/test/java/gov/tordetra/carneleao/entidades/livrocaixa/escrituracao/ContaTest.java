/*
 * Checks that a bookkeeping entry's payer CPF field is required or not according to the entry's
 * type code.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import static org.junit.Assert.assertEquals;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import org.junit.Test;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Checks on a bookkeeping entry: the payer's CPF is required on income from individuals only.
 */
public class ContaTest {

	/**
	 * Builds an entry of that type code and places it in January of a new, unsaved declaration, so
	 * it is validated as part of a declaration's bookkeeping.
	 */
	private static Conta lancamento(String codigo) {
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo("12345678909");
		DeclaracaoCarneLeao declaracao = new DeclaracaoCarneLeao(id);
		Conta conta = new Conta();
		conta.getCodTipoContaSelecao().setConteudo(codigo);
		declaracao.getEscrituracao().getJaneiro().recuperarLista().add(conta);
		return conta;
	}

	@Test
	public void cpfDoTitularSoEObrigatorioEmRendimentoDePessoaFisica() {
		Conta rendimento = lancamento("1000");
		RetornoValidacao erro = rendimento.getCpfTitularPagamento().validar().getPrimeiroRetornoValidacaoMaisSevero();
		// For type 1000 an empty payer CPF is an error with the field-not-informed message; a
		// filled CPF clears it.
		assertEquals(3, erro.getSeveridade());
		assertEquals("O campo \"Titular do Pagamento\" não foi informado.", erro.getMensagemValidacao());

		rendimento.getCpfTitularPagamento().setConteudo("52998224725");
		assertEquals(0, rendimento.getCpfTitularPagamento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade());

		// For type 4001 the empty field passes.
		Conta despesa = lancamento("4001");
		assertEquals(0, despesa.getCpfTitularPagamento().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade());
	}
}
