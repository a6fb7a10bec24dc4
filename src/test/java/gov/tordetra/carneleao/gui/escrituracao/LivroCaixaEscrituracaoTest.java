/*
 * Enters livro caixa entries the way the entry detail panel does, by writing straight into a
 * Conta's fields, and checks that the month's Totais tab and the demonstrativo de apuração show
 * them. The declaration is opened in CarneLeaoFacade and also set as the one on screen, since
 * account codes are checked against it; the teardown clears both. novo() repeats Novo: it appends
 * a blank entry with its value locked to the month of the given tab and opens its detail. digita()
 * then fills date, type and value in that order, because the value only becomes enabled once a
 * type is set.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.gui.ProgramaTeste;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Livro Caixa – Escrituração: entries made through the entry detail of two months reach
 * the months' Totais tabs and the statement; the detail's date check.
 */
public class LivroCaixaEscrituracaoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private DeclaracaoCarneLeao declaracao;

	@Before
	public void abreDeclaracaoComLivroCaixa() throws Exception {
		declaracao = ProgramaTeste.abreNaFachada(pasta.getRoot(), IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
		// the account codes are checked on the declaration shown
		ProgramaTeste.naTela(declaracao);
	}

	@After
	public void fecha() throws Exception {
		ProgramaTeste.naTela(null);
		CarneLeaoFacade.fechaDeclaracao();
	}

	/** As Novo on the Lançamentos tab does: a blank entry at the end of the month, its detail opened. */
	private PainelAbaEscrituracaoDetalhe novo(String aba) {
		Conta conta = new Conta();
		// A new entry starts with its value read-only and disabled; digita asserts that choosing a
		// type enables it again.
		conta.getValor().setReadOnly(true);
		conta.getValor().setHabilitado(false);
		// The tab code, such as "FEV", picks the month the entry goes into, so it is counted in
		// that month's list.
		declaracao.getEscrituracao().obterMesEscrituracaoAbaSelecionada(aba).recuperarLista().add(conta);
		return new PainelAbaEscrituracaoDetalhe(conta, aba, true);
	}

	/** What the fields of the detail write into the entry; leaving the date field validates it. */
	private static void digita(Conta conta, String data, String tipo, String valor) {
		conta.getData().setConteudo(data);
		// Validating right after the date is set repeats what leaving the date field does.
		conta.getData().validar();
		conta.getCodTipoContaSelecao().setConteudo(tipo);
		if (tipo.startsWith("1")) {
			conta.getCpfTitularPagamento().setConteudo("52998224725");
		}
		assertTrue(conta.getValor().isHabilitado());
		conta.getValor().setConteudo(valor);
	}

	@Test
	public void lancamentosDoDetalheChegamAosTotaisDoMesEAoDemonstrativo() {
		PainelAbaEscrituracaoDetalhe fevereiro = novo("FEV");
		digita(fevereiro.getConta(), "10/02/2020", "1000", "3.000,00");
		assertTrue(fevereiro.isObrigatorio());

		// Incluir Novo: another entry with the date and the type of the current one
		PainelAbaEscrituracaoDetalhe.incluirNovo(fevereiro, null);
		// After Incluir Novo the detail holds the new entry, so getConta now returns it rather
		// than the first one.
		Conta segunda = fevereiro.getConta();
		assertEquals(2, declaracao.getEscrituracao().getFevereiro().recuperarLista().size());
		assertEquals("10/02/2020", segunda.getData().getConteudoFormatado());
		assertEquals("1000", segunda.getCodTipoContaSelecao().asString());
		// The copied type is income, so this entry also needs its own payer CPF before its value
		// is set.
		segunda.getCpfTitularPagamento().setConteudo("11144477735");
		// February now holds 3.000,00 + 1.000,00 = 4.000,00, the total the checks below expect.
		segunda.getValor().setConteudo("1.000,00");

		digita(novo("MAR").getConta(), "05/03/2020", "1000", "2.000,00");
		digita(novo("MAR").getConta(), "20/03/2020", "4001", "700,00");

		// Built with no parent from the tab code alone; getTotal takes a row index, with 0 holding
		// the income total.
		PainelAbaTotaisEscrituracao totaisFevereiro = new PainelAbaTotaisEscrituracao(null, "FEV");
		assertEquals("4.000,00", totaisFevereiro.getTotal(0));
		PainelAbaTotaisEscrituracao totaisMarco = new PainelAbaTotaisEscrituracao(null, "MAR");
		assertEquals("2.000,00", totaisMarco.getTotal(0));
		assertEquals("700,00", totaisMarco.getTotal(5));
		assertEquals("700,00", totaisMarco.getTotal(10));
		// February's 4.000,00 of income also reaches its Trabalho não assalariado line, and
		// March's 700,00 expense its Livro Caixa line.
		assertEquals("4.000,00", declaracao.getDemonstrativoApuracao().getFevereiro().getTrabalhoNaoAssalariado().getConteudoFormatado());
		assertEquals("700,00", declaracao.getDemonstrativoApuracao().getMarco().getLivroCaixa().getConteudoFormatado());
	}

	@Test
	public void incluirNovoSegueATrocaDaContaNosCamposDeCpf() {
		PainelAbaEscrituracaoDetalhe detalhe = novo("FEV");
		// A type that does not start with "1" leaves the CPF fields off, and Incluir Novo copies
		// that type into the new entry.
		digita(detalhe.getConta(), "10/02/2020", "4005", "100,00");
		PainelAbaEscrituracaoDetalhe.incluirNovo(detalhe, null);
		Conta nova = detalhe.getConta();
		assertFalse(nova.getCpfTitularPagamento().isHabilitado());

		// Changing the new entry's type to one starting with "1" must enable both CPF fields on
		// that new entry, not on the one it was copied from.
		nova.getCodTipoContaSelecao().setConteudo("1000");
		assertTrue(nova.getCpfTitularPagamento().isHabilitado());
		assertTrue(nova.getCpfBeneficiarioServico().isHabilitado());
	}

	@Test
	public void cancelarDepoisDeIncluirNovoTiraSoOLancamentoNovo() throws Exception {
		ProgramaTeste.janela();
		digita(novo("FEV").getConta(), "10/02/2020", "1000", "3.000,00");
		Conta existente = declaracao.getEscrituracao().getFevereiro().recuperarLista().get(0);
		// Opens the stored entry with false, unlike novo() which passes true for a blank one.
		PainelAbaEscrituracaoDetalhe detalhe = new PainelAbaEscrituracaoDetalhe(existente, "FEV", false);
		PainelAbaEscrituracaoDetalhe.incluirNovo(detalhe, null);
		// Going back right after Incluir Novo must remove only the unsaved new entry, so February
		// goes back to the single entry it had.
		detalhe.voltar();
		assertEquals(1, declaracao.getEscrituracao().getFevereiro().recuperarLista().size());
	}

	@Test
	public void dataDoLancamentoTemDeSerDoMesDaAbaEDoAnoDoExercicio() {
		Conta conta = novo("FEV").getConta();
		String esperado = "A data do lançamento deve estar no mês de fevereiro de 2020.";

		// A March date in the February tab fails with the month message; a 2019 date fails too,
		// and only a February 2020 date passes with no return.
		conta.getData().setConteudo("10/03/2020");
		assertEquals(esperado, conta.getData().validar().getPrimeiroRetornoValidacaoMaisSevero().getMensagemValidacao());
		conta.getData().setConteudo("10/02/2019");
		assertFalse(conta.getData().validar().getRetornos().isEmpty());
		conta.getData().setConteudo("10/02/2020");
		assertTrue(conta.getData().validar().getRetornos().isEmpty());
	}
}
