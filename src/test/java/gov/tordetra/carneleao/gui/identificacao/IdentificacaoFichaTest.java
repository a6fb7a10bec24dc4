/*
 * Exercises Identificação pieces against a declaration opened through the facade. One test picks
 * an occupation in the tree dialog and checks both the stored code and the shown description. The
 * other two change the income origin and run the task that follows the user's confirmation, then
 * check the plan of accounts, the entries and the demonstrativo. Setup opens a declaration with
 * escrituração, creates the main window and registers the facade as the platform's root object
 * before any panel is built. Teardown closes the declaration through the facade.
 */
package gov.tordetra.carneleao.gui.identificacao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.gui.ProgramaTeste;

import java.util.Enumeration;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Identificação: the occupation picked from the tree, and the plan of accounts after a
 * confirmed change of the income origin.
 */
public class IdentificacaoFichaTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private DeclaracaoCarneLeao declaracao;

	@Before
	public void abreDeclaracao() throws Exception {
		// Kept so the tests can read the identificação, escrituração and demonstrativo directly.
		declaracao = ProgramaTeste.abreNaFachada(pasta.getRoot(), IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
		ProgramaTeste.janela();
		PlataformaPPGD.getPlataforma().setObjetoRaiz(CarneLeaoFacade.getInstancia());
	}

	@After
	public void fecha() {
		CarneLeaoFacade.fechaDeclaracao();
	}

	@Test
	public void ocupacaoEscolhidaNaArvoreFicaNaIdentificacao() throws Exception {
		// One-element arrays let the anonymous Runnable hand its results back after invokeAndWait
		// returns.
		final PainelIdentificacao2[] campo = new PainelIdentificacao2[1];
		final boolean[] escolhida = new boolean[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				campo[0] = new PainelIdentificacao2();
				campo[0].setInformacaoAssociada("declaracao.identificacao.ocupacaoPrincipal");
				// actionPerformed(null) opens the dialog and fills campo[0].arvore, which the walk
				// below reads.
				TreeDialogOpener abre = new TreeDialogOpener(campo[0], (byte) 0);
				abre.actionPerformed(null);
				DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) campo[0].arvore.getModel().getRoot();
				// The depth-first walk selects each leaf whose text starts with "225-". Each call
				// replaces the selection, so the last such leaf visited is the one chosen.
				for (Enumeration<?> e = raiz.depthFirstEnumeration(); e.hasMoreElements();) {
					DefaultMutableTreeNode no = (DefaultMutableTreeNode) e.nextElement();
					if (no.isLeaf() && String.valueOf(no.getUserObject()).startsWith("225-")) {
						campo[0].arvore.setSelectionPath(new TreePath(no.getPath()));
					}
				}
				// selecionaItem reports whether an item was taken into the field. The dialog is
				// disposed so that no window outlives the test.
				escolhida[0] = TreeDialogOpener.selecionaItem(abre, campo[0].arvore);
				campo[0].dialogo.dispose();
			}
		});
		assertTrue(escolhida[0]);
		// Only the code before the hyphen is stored, while the description field shows the
		// occupation's name.
		assertEquals("225", declaracao.getIdentificacao().getOcupacaoPrincipal().asString());
		assertEquals("Médico", campo[0].campoDescricao.getText());
	}

	@Test
	public void origemServicosNotariaisTrocaAsContas2000PelasDosCartorios() {
		// The plan in use is obtained before the entry coded 2000 is added to January.
		Escrituracao escrituracao = declaracao.getEscrituracao();
		escrituracao.obterPlanoDeContasUtilizado();
		Conta conta = new Conta();
		conta.getData().setConteudo("10/01/2020");
		conta.getCodTipoContaSelecao().setConteudo("2000");
		escrituracao.getJaneiro().recuperarLista().add(conta);
		conta.getValor().setConteudo("1.000,00");

		// the combo writes the new origin, then the confirmed task runs
		declaracao.getIdentificacao().getOrigemRendimentos().setConteudo("1");
		new ConfirmAtividadeTask(null).run();

		// After origin "1" and its task, code 2000 is no longer in the plan and codes 2501 and
		// 2502 are. January's entry coded 2000 is removed too.
		assertEquals(-1, escrituracao.getColecaoPlanoContas().obterIndiceItemPlanoContas("2000"));
		assertTrue(escrituracao.getColecaoPlanoContas().obterIndiceItemPlanoContas("2501") >= 0);
		assertTrue(escrituracao.getColecaoPlanoContas().obterIndiceItemPlanoContas("2502") >= 0);
		assertEquals(0, escrituracao.getJaneiro().recuperarLista().size());
	}

	@Test
	public void origemOutrosTiraDoDemonstrativoOQueVeioDoLivroCaixa() {
		// A 1000 entry with the titular's CPF feeds January's trabalho não assalariado in the
		// demonstrativo, as the assertion shows.
		Conta conta = new Conta();
		conta.getData().setConteudo("10/01/2020");
		conta.getCodTipoContaSelecao().setConteudo("1000");
		conta.getCpfTitularPagamento().setConteudo("52998224725");
		declaracao.getEscrituracao().getJaneiro().recuperarLista().add(conta);
		conta.getValor().setConteudo("3.000,00");
		assertEquals("3.000,00", declaracao.getDemonstrativoApuracao().getJaneiro().getTrabalhoNaoAssalariado().getConteudoFormatado());

		declaracao.getIdentificacao().getOrigemRendimentos().setConteudo("3");
		// After origin "3" is written, the confirmed task switches the declaration to the kind
		// without escrituração.
		new ConfirmTipoTask(null).run();

		assertEquals(IdDeclaracaoCarneLeao.DEDUCAO_SEM_ESCRITURACAO, declaracao.getIdentificadorDeclaracao().getUtilizacaoLivroCaixa().asString());
		// Both the month and the total drop back to zero, so the livro caixa value leaves the
		// demonstrativo.
		assertEquals("0,00", declaracao.getDemonstrativoApuracao().getJaneiro().getTrabalhoNaoAssalariado().getConteudoFormatado());
		assertEquals("0,00", declaracao.getDemonstrativoApuracao().getTotalTrabalhoNaoAssalariado().getConteudoFormatado());
	}
}
