/*
 * Opens a test declaration that uses the escrituração-based Livro Caixa deduction and adds two
 * February entries, only one of which gets a value. It then runs the pending-issues check on the
 * event thread. The test finds the issue raised by the valueless entry's valor and checks its
 * ficha label. It then selects that issue in the table and expects the Livro Caixa panel on the
 * FEV month tab with that entry's row selected. After each test the declaration is closed, so the
 * next test starts with none open.
 */
package classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.gui.PainelComAbasAb;
import gov.tordetra.carneleao.gui.ProgramaTeste;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelVerificarPendencias;
import gov.tordetra.carneleao.gui.escrituracao.PainelAbaLancamentosEscrituracao;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracaoMensal;

import java.awt.Container;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.gui.pendencia.TableModelPendencia;
import serpro.ppgd.negocio.Pendencia;

/**
 * Verificar Pendências: the pending issues of the open declaration are listed, and a
 * click on one opens its ficha, month tab and row.
 */
public class PendenciaNavigationTableTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	@Before
	public void abreDeclaracao() throws Exception {
		final IdDeclaracaoCarneLeao id = ProgramaTeste.declaracao(pasta.getRoot(), IdDeclaracaoCarneLeao.DEDUCAO_COM_ESCRITURACAO);
		ProgramaTeste.janela();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.openDeclaration(id, false);
			}
		});
	}

	@After
	public void fecha() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.fecharDeclaracao();
			}
		});
	}

	@Test
	public void pendenciaDeUmLancamentoLevaAoMesEALinhaDoLancamento() throws Exception {
		Conta certa = new Conta();
		certa.getData().setConteudo("05/02/2020");
		certa.getCodTipoContaSelecao().setConteudo("4001");
		Conta semValor = new Conta();
		semValor.getData().setConteudo("10/02/2020");
		semValor.getCodTipoContaSelecao().setConteudo("4002");
		// The entry joins the list before its value is set, because the month's
		// ObservadorValorConta ignores value changes of accounts that are not in the list.
		ScreenNavigator.getDeclaracaoAtual().getEscrituracao().getFevereiro().recuperarLista().add(certa);
		certa.getValor().setConteudo("100,00");
		ScreenNavigator.getDeclaracaoAtual().getEscrituracao().getFevereiro().recuperarLista().add(semValor);

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Runs on the event thread because the check replaces the current panel with
				// PainelVerificarPendencias, which the next assertion expects.
				new PendingIssuesChecker().executar();
			}
		});
		assertTrue(ScreenNavigator.getPainelAtual() instanceof PainelVerificarPendencias);
		final PendenciaNavigationTable tabela = ProgramaTeste.procura((Container) ScreenNavigator.getPainelAtual(), PendenciaNavigationTable.class);
		TableModelPendencia modelo = (TableModelPendencia) tabela.getModel();
		Pendencia daConta = null;
		for (int i = 0; i < modelo.getRowCount(); i++) {
			Pendencia p = modelo.getPendencia(i);
			// The comparison is by reference, since the issue holds the very field object that
			// raised it; if more than one issue matches, the last one is kept.
			if (p.getCampoInformacao() == semValor.getValor()) {
				daConta = p;
			}
		}
		final Pendencia pendencia = daConta;
		assertEquals("Livro Caixa - Escrituração - FEV", pendencia.getCampoInformacao().getFicha());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tabela.selecionaPendencia(pendencia);
			}
		});
		PainelDadosEscrituracao livroCaixa = (PainelDadosEscrituracao) ScreenNavigator.getPainelAtual();
		PainelDadosEscrituracaoMensal mes = (PainelDadosEscrituracaoMensal) livroCaixa.getTabbedPane().getSelectedComponent();
		assertEquals("FEV", mes.getRotuloAba());
		PainelAbaLancamentosEscrituracao lancamentos = (PainelAbaLancamentosEscrituracao) ((PainelComAbasAb) mes).getTabbedPane().getSelectedComponent();
		// convertRowIndexToModel undoes any sorting in the view, so 1 is the second entry in the
		// month's list, the valueless one added after certa.
		int linha = lancamentos.getTabela().convertRowIndexToModel(lancamentos.getTabela().getSelectedRow());
		assertEquals(1, linha);
	}
}
