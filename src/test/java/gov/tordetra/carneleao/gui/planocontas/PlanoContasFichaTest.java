/*
 * Checks the deductible-expenses tab of the plan of accounts, built on the Swing thread. Setup
 * opens a declaration with escrituração through the facade, creates the main window and obtains
 * the plan in use, so account 4001 can be looked up. The test edits 4001's sub-title and checks
 * two things: that the text reaches the plan's table element, and that isObrigatorio accepts a
 * normal description but refuses a two-letter one. Teardown closes the declaration through the
 * facade.
 */
package gov.tordetra.carneleao.gui.planocontas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;
import gov.tordetra.carneleao.gui.ProgramaTeste;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.negocio.ElementoTabela;

/**
 * Alterar Plano de Contas: the deductible (4000) list and the editing of an account's
 * description with its rules.
 */
public class PlanoContasFichaTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private Escrituracao escrituracao;

	@Before
	public void abreDeclaracao() throws Exception {
		escrituracao = ProgramaTeste.abreNaFachada(pasta.getRoot(), IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO)
				.getEscrituracao();
		ProgramaTeste.janela();
		// Without this, the collection has no plan loaded for obterItemPlanoContasPorCodigo and
		// the list panel to read.
		escrituracao.obterPlanoDeContasUtilizado();
	}

	@After
	public void fecha() {
		CarneLeaoFacade.fechaDeclaracao();
	}

	@Test
	public void descricaoEditadaVaiAoPlanoEDescricaoCurtaERecusada() throws Exception {
		// Arrays carry the panels built on the event thread out to the test thread.
		final PainelAbaDespesasDedutiveisLista[] lista = new PainelAbaDespesasDedutiveisLista[1];
		final PainelAbaDespesasDedutiveisDetalhe[] detalhe = new PainelAbaDespesasDedutiveisDetalhe[1];
		final ItemPlanoContas item = escrituracao.getColecaoPlanoContas().obterItemPlanoContasPorCodigo("4001");
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				lista[0] = new PainelAbaDespesasDedutiveisLista(null);
				// The detail panel edits the same item object looked up above, so setting its
				// sub-title below is what the panel validates.
				detalhe[0] = new PainelAbaDespesasDedutiveisDetalhe(item, lista[0], true);
			}
		});
		// The deductible list shows four rows for this declaration's plan.
		assertEquals(4, lista[0].getTabela().getRowCount());
		int linha = escrituracao.getColecaoPlanoContas().obterIndiceItemPlanoContas("4001");

		item.getSubTitulo().setConteudo("Aluguel do consultório");
		assertTrue(detalhe[0].isObrigatorio());
		// The edited sub-title shows at once in column 3 of the plan's table element at that
		// account's index.
		assertEquals("Aluguel do consultório", ((ElementoTabela) escrituracao.getColecaoPlanoContas().getPlanoDeContas().get(linha)).getConteudo(3));

		// A two-letter description is refused: isObrigatorio shows a message, which is answered
		// with Ok, and returns false.
		item.getSubTitulo().setConteudo("Al");
		final boolean[] pode = new boolean[1];
		ProgramaTeste.responde(new Runnable() {
			public void run() {
				pode[0] = detalhe[0].isObrigatorio();
			}
		}, "Ok");
		assertFalse(pode[0]);
	}
}
