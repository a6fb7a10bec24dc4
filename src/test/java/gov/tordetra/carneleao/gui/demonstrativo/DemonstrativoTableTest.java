/*
 * Builds the Demonstrativo de Apuração grid for a declaration opened through the facade and edits
 * it the way the screen does. It sets values in the table model, triggers cell validation and cell
 * change events, and sends key presses to the table's listeners. ProgramaTeste.naTela makes the
 * declaration the one ScreenNavigator shows before the panel reads it, and teardown undoes that
 * before closing the facade. Actions that open an option pane or dialog are posted with
 * invokeLater and answered through ProgramaTeste, because invokeAndWait would not return while the
 * modal window stays open.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.gui.PainelEdicaoDeducaoLivroCaixa;
import gov.tordetra.carneleao.gui.ProgramaTeste;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Valor;

/**
 * Demonstrativo de Apuração: the grid of an open declaration without Livro Caixa
 * bookkeeping ("N"), where the deductions are typed into the grid.
 */
public class DemonstrativoTableTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private DeclaracaoCarneLeao declaracao;
	private DemonstrativoTable tabela;

	@Before
	public void abreODemonstrativo() throws Exception {
		declaracao = ProgramaTeste.abreNaFachada(pasta.getRoot(), IdDeclaracaoCarneLeao.DEDUCAO_SEM_ESCRITURACAO);
		ProgramaTeste.janela();
		// The panel takes the declaration from ScreenNavigator, so it must be set before the panel
		// is built; the table is then built and filled on the event thread.
		ProgramaTeste.naTela(declaracao);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				PainelAbaDemonstrativo painel = new PainelAbaDemonstrativo();
				painel.atualizar();
				tabela = (DemonstrativoTable) painel.getComponente();
			}
		});
	}

	@After
	public void fecha() throws Exception {
		// Undoes naTela before the facade closes the declaration.
		ProgramaTeste.naTela(null);
		CarneLeaoFacade.fechaDeclaracao();
	}

	@Test
	public void valorDigitadoRecalculaOMesEOAno() {
		DemonstrativoApuracaoTableModel modelo = (DemonstrativoApuracaoTableModel) tabela.getModel();
		// Aluguéis of January and February; 2020 brackets: 95,20 and 7,20 due
		modelo.setValueAt("3.000,00", 0, 2);
		modelo.setValueAt("2.000,00", 1, 2);

		// Column 10 is the tax due and row 12 holds the year's totals: 95,20 + 7,20 = 102,40, and
		// the rents add to 5.000,00.
		assertEquals("95,20", modelo.getInformacaoAt(0, 10).getConteudoFormatado());
		assertEquals("7,20", modelo.getInformacaoAt(1, 10).getConteudoFormatado());
		assertEquals("5.000,00", modelo.getInformacaoAt(12, 2).getConteudoFormatado());
		assertEquals("102,40", modelo.getInformacaoAt(12, 10).getConteudoFormatado());
	}

	@Test
	public void dependentesSoAceitaMultiploDaDeducaoPorDependente() throws Exception {
		MesApuracaoDeTeste janeiro = new MesApuracaoDeTeste();
		// Setting 1 and then 2 leaves 1 as the previous number, which the failing case below falls
		// back to.
		janeiro.numero.setConteudo("1");
		janeiro.numero.setConteudo("2");
		tabela.validateCell(6, 0);
		assertEquals("2", janeiro.numero.getConteudoFormatado());
		assertEquals("379,18", janeiro.deducao.getConteudoFormatado());

		// a deduction that is not a multiple (as an old file may hold) puts the previous number back
		janeiro.deducao.setConteudo("200,00");
		// Here validateCell shows a message pane, so it runs through responde, which presses Ok;
		// the message states the per-dependent value 189,59.
		String mensagem = ProgramaTeste.responde(new Runnable() {
			public void run() {
				tabela.validateCell(6, 0);
			}
		}, "Ok");
		assertTrue(mensagem, mensagem.contains("189,59"));
		assertEquals("1", janeiro.numero.getConteudoFormatado());
		assertEquals("189,59", janeiro.deducao.getConteudoFormatado());
	}

	@Test
	public void coluna8AbreADeducaoDoLivroCaixaDoMes() throws Exception {
		final MesApuracao janeiro = declaracao.getDemonstrativoApuracao().getJaneiro();
		// onCellChanged on column 8 opens a dialog, so it is posted with invokeLater and the test
		// waits for the dialog's panel to appear.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				tabela.onCellChanged(8, 0);
			}
		});
		final PainelEdicaoDeducaoLivroCaixa painel = ProgramaTeste.espera(PainelEdicaoDeducaoLivroCaixa.class);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				digita(painel, janeiro.get_deducoesLivroCaixaMes(), "1.000,00");
				digita(painel, janeiro.get_rendPJTrabNaoAss(), "5.000,00");
				// Every OK button inside the panel is pressed once both values are typed.
				for (Component c : todos(painel)) {
					if (c instanceof AbstractButton && "OK".equals(((AbstractButton) c).getText())) {
						((AbstractButton) c).doClick();
					}
				}
			}
		});
		// line 8 = 4 + 5 + 6 and line 9 the smaller of 3 and 8; neither amount is foreign income
		assertEquals("5.000,00", janeiro.get_limiteLegalLivroCaixa().getConteudoFormatado());
		assertEquals("1.000,00", janeiro.getLivroCaixa().getConteudoFormatado());
		assertTrue(janeiro.getExterior().isVazio());
	}

	@Test
	public void f12SemCelulaSelecionadaNaoFalha() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				tabela.clearSelection();
				// The F12 press goes straight to the table's key listeners with no row selected;
				// the test passes if no exception is thrown and nothing is selected.
				KeyEvent f12 = new KeyEvent(tabela, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_F12, KeyEvent.CHAR_UNDEFINED);
				for (KeyListener l : tabela.getKeyListeners()) {
					l.keyPressed(f12);
				}
			}
		});
		assertEquals(-1, tabela.getSelectedRow());
	}

	/** Types the text into the dialog's field bound to that value and leaves the field. */
	private static void digita(Container painel, Valor campo, String texto) {
		for (Component c : todos(painel)) {
			// Fields are matched by the identity of the Valor they edit, not by their label.
			if (c instanceof JEditValor && ((JEditValor) c).getInformacao() == campo) {
				JTextComponent editor = (JTextComponent) ((JEditValor) c).getComponenteEditor();
				editor.setText(texto);
				for (FocusListener l : editor.getFocusListeners()) {
					// Firing focusLost on every listener commits the typed text, as leaving the
					// field would.
					l.focusLost(new FocusEvent(editor, FocusEvent.FOCUS_LOST));
				}
			}
		}
	}

	/**
	 * Every descendant, depth first, containers included.
	 */
	private static List<Component> todos(Container c) {
		List<Component> lista = new ArrayList<Component>();
		for (Component filho : c.getComponents()) {
			lista.add(filho);
			if (filho instanceof Container) {
				lista.addAll(todos((Container) filho));
			}
		}
		return lista;
	}

	/** January's number of dependants (column 6) and the deduction it gives. */
	private final class MesApuracaoDeTeste {
		/**
		 * Both are the objects that January of the open declaration holds, so changes made through
		 * the grid show in them.
		 */
		final Valor numero = declaracao.getDemonstrativoApuracao().getJaneiro().getNumDependentes();
		final Valor deducao = declaracao.getDemonstrativoApuracao().getJaneiro().getDependentes();
	}
}
