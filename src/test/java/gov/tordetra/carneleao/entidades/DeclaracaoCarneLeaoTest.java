package gov.tordetra.carneleao.entidades;

import static org.junit.Assert.assertEquals;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.identificacao.Identificacao;
import gov.tordetra.carneleao.gui.ProgramaTeste;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The monthly statement built from the bookkeeping: entries typed into the months of
 * an open declaration that keeps its Livro Caixa ("S"), and the rules the statement rests on.
 * Tax brackets: the 2020 monthly table of the message file.
 */
public class DeclaracaoCarneLeaoTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private DeclaracaoCarneLeao declaracao;
	private DemonstrativoApuracao demonstrativo;

	@Before
	public void abreDeclaracaoComLivroCaixa() throws Exception {
		// Each test starts from a declaration that keeps its Livro Caixa, stored in its own folder
		// and opened in the facade.
		declaracao = ProgramaTeste.abreNaFachada(pasta.getRoot(), IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
		// Fetched once: the assertions rely on this statement following entries made later.
		demonstrativo = declaracao.getDemonstrativoApuracao();
	}

	@After
	public void fecha() {
		// The facade is static, so a declaration left open would leak into the next test.
		CarneLeaoFacade.fechaDeclaracao();
	}

	/** As the entry panel does: a new entry gets its date and type, is added, then gets its value. */
	private static Conta lanca(MesEscrituracao mes, String data, String codigo, String valor) {
		Conta conta = new Conta();
		conta.getData().setConteudo(data);
		conta.getCodTipoContaSelecao().setConteudo(codigo);
		// Codes starting with "1" need the payer's CPF, or the entry does not validate.
		if (codigo.startsWith("1")) {
			conta.getCpfTitularPagamento().setConteudo("52998224725");
		}
		// The value is set last, once the entry is in the month, as the entry panel does.
		mes.recuperarLista().add(conta);
		conta.getValor().setConteudo(valor);
		return conta;
	}

	/**
	 * Compares formatted text: thousands with ".", decimals with ",".
	 */
	private static void confere(MesApuracao mes, String trabalho, String livroCaixa, String imposto) {
		assertEquals(trabalho, mes.getTrabalhoNaoAssalariado().getConteudoFormatado());
		assertEquals(livroCaixa, mes.getLivroCaixa().getConteudoFormatado());
		assertEquals(imposto, mes.getImpostoAPagar().getConteudoFormatado());
	}

	@Test
	public void lancamentosDeDoisMesesFormamODemonstrativoDessesMeses() {
		lanca(declaracao.getEscrituracao().getJaneiro(), "10/01/2020", "1000", "3.000,00");
		lanca(declaracao.getEscrituracao().getJaneiro(), "15/01/2020", "4001", "500,00");
		lanca(declaracao.getEscrituracao().getMarco(), "05/03/2020", "1000", "6.000,00");
		lanca(declaracao.getEscrituracao().getMarco(), "20/03/2020", "4002", "1.000,00");
		lanca(declaracao.getEscrituracao().getMarco(), "21/03/2020", "5001", "250,00");

		// base 2.500,00 at 7,5% less 142,80; base 5.000,00 at 27,5% less 869,36
		confere(demonstrativo.getJaneiro(), "3.000,00", "500,00", "44,70");
		confere(demonstrativo.getFevereiro(), "0,00", "0,00", "0,00");
		// The 5001 entry of 250,00 is left out of both the Livro Caixa and the base: 6.000,00 -
		// 1.000,00 = 5.000,00.
		confere(demonstrativo.getMarco(), "6.000,00", "1.000,00", "505,64");
		assertEquals("9.000,00", demonstrativo.getTotalTrabalhoNaoAssalariado().getConteudoFormatado());
		// 500,00 + 1.000,00; the 250,00 of the 5001 entry is not counted.
		assertEquals("1.500,00", demonstrativo.getTotalLivroCaixa().getConteudoFormatado());
		// 44,70 + 0,00 + 505,64.
		assertEquals("550,34", demonstrativo.getTotalImpostoAPagar().getConteudoFormatado());
	}

	@Test
	public void deducaoAcimaDoRendimentoPassaAoMesSeguinte() {
		lanca(declaracao.getEscrituracao().getJaneiro(), "05/01/2020", "4001", "1.500,00");
		lanca(declaracao.getEscrituracao().getJaneiro(), "10/01/2020", "1000", "1.000,00");
		lanca(declaracao.getEscrituracao().getFevereiro(), "10/02/2020", "1000", "300,00");
		lanca(declaracao.getEscrituracao().getMarco(), "10/03/2020", "1000", "3.000,00");
		lanca(declaracao.getEscrituracao().getMarco(), "12/03/2020", "4003", "200,00");

		// The deduction is capped at January's income of 1.000,00, and the other 500,00 moves to
		// February.
		confere(demonstrativo.getJaneiro(), "1.000,00", "1.000,00", "0,00");
		assertEquals("500,00", declaracao.getEscrituracao().getFevereiro().getExcessoMesAnterior().getConteudoFormatado());
		// The carried excess shows both on February's bookkeeping and on its statement line.
		assertEquals("500,00", demonstrativo.getFevereiro().get_excessoDeducaoMesAnterior().getConteudoFormatado());
		// a month with income only uses the excess carried, up to its income, and carries the rest
		confere(demonstrativo.getFevereiro(), "300,00", "300,00", "0,00");
		// 200,00 of March plus 200,00 carried: base 2.600,00
		confere(demonstrativo.getMarco(), "3.000,00", "400,00", "52,20");
	}

	@Test
	public void origemDosRendimentosLigaEDesligaOLivroCaixaDoDemonstrativo() {
		lanca(declaracao.getEscrituracao().getJaneiro(), "10/01/2020", "1000", "3.000,00");
		lanca(declaracao.getEscrituracao().getJaneiro(), "15/01/2020", "4001", "500,00");
		Identificacao identificacao = declaracao.getIdentificacao();

		// "other" income: no bookkeeping, so the Livro Caixa deduction is cleared
		identificacao.getOrigemRendimentos().setConteudo(Identificacao.ORIGEM_OUTROS);
		assertEquals(IdDeclaracaoCarneLeao.DEDUCAO_SEM_ESCRITURACAO, declaracao.getIdentificadorDeclaracao().getUtilizacaoLivroCaixa().asString());
		// Base 3.000,00 with nothing deducted: 15% less 354,80 = 95,20.
		confere(demonstrativo.getJaneiro(), "3.000,00", "0,00", "95,20");

		// back to non-salaried work: the statement is rebuilt from the entries
		identificacao.getOrigemRendimentos().setConteudo(Identificacao.ORIGEM_REND_TRABALHO_NAO_ASSALARIADO);
		assertEquals(IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO, declaracao.getIdentificadorDeclaracao().getUtilizacaoLivroCaixa().asString());
		// The entries were kept, so January goes back to 44,70.
		confere(demonstrativo.getJaneiro(), "3.000,00", "500,00", "44,70");
	}

	@Test
	public void impostoPagoNoExteriorCompensaAteOLimiteEOExcedenteSegue() {
		lanca(declaracao.getEscrituracao().getJaneiro(), "10/01/2020", "1000", "3.000,00");
		lanca(declaracao.getEscrituracao().getJaneiro(), "11/01/2020", "3001", "2.000,00");
		lanca(declaracao.getEscrituracao().getJaneiro(), "12/01/2020", "4001", "500,00");
		MesApuracao janeiro = demonstrativo.getJaneiro();
		janeiro.get_impostoPagoExteriorNoMes().setConteudo("500,00");

		// due with foreign income 376,37 (base 4.500,00), without it 44,70 (base 2.500,00, the
		// Livro Caixa deducted in both): at most 331,67 is offset
		assertEquals("2.000,00", janeiro.getExterior().getConteudoFormatado());
		// 376,37 - 44,70.
		assertEquals("331,67", janeiro.getImpostoExteriorCompensar().getConteudoFormatado());
		// 376,37 - 331,67 = 44,70, the same as with no foreign income.
		assertEquals("44,70", janeiro.getImpostoAPagar().getConteudoFormatado());
		// 500,00 paid abroad - 331,67 offset = 168,33, carried into February.
		assertEquals("168,33", demonstrativo.getFevereiro().get_impostoPagoExteriorExcedenteMesAnterior().getConteudoFormatado());

		lanca(declaracao.getEscrituracao().getFevereiro(), "10/02/2020", "1000", "3.000,00");
		lanca(declaracao.getEscrituracao().getFevereiro(), "11/02/2020", "3001", "1.000,00");
		// due 263,87 with foreign income, 95,20 without: the 168,33 carried fits in the limit
		MesApuracao fevereiro = demonstrativo.getFevereiro();
		assertEquals("168,33", fevereiro.getImpostoExteriorCompensar().getConteudoFormatado());
		// Base 4.000,00 at 22,5% less 636,13 = 263,87; 263,87 - 168,33 = 95,54.
		assertEquals("95,54", fevereiro.getImpostoAPagar().getConteudoFormatado());
		// The limit is 263,87 - 95,20 = 168,67, so all the carried tax fits and nothing is left.
		assertEquals("0,00", fevereiro.get_valorExcedenteProxMes().getConteudoFormatado());
		// 331,67 + 168,33: the whole 500,00 paid abroad is offset over two months.
		assertEquals("500,00", demonstrativo.getTotalImpostoExteriorCompensar().getConteudoFormatado());
	}
}
