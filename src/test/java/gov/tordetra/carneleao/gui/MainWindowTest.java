/*
 * Drives the shared main window and reads which menu actions are enabled or visible as
 * declarations are stored, opened and closed. Each test points the program at an empty temporary
 * folder and uses ProgramaTeste to create declarations on disk. It then calls ScreenNavigator
 * inside invokeAndWait, so the menus are updated before the assertions read them.
 */
package gov.tordetra.carneleao.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import serpro.ppgd.gui.xbeans.JEditAlfa;

/**
 * The main window's enable rules: Abrir, Excluir and Exportar need a stored
 * declaration; Fechar, the Fichas menu and the contributor label need an open one. Opening another
 * declaration closes the open one.
 */
public class MainWindowTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private MainWindow janela;

	@Before
	public void iniciaPrograma() throws Exception {
		// The window is created once per run and reused, so only the data folder and the facade
		// state are reset here.
		ProgramaTeste.dados(pasta.getRoot());
		janela = ProgramaTeste.janela();
	}

	@After
	public void fecha() throws Exception {
		// Closes any declaration a test left open, on the event thread, before the next test
		// reuses the window.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.fecharDeclaracao();
			}
		});
	}

	/**
	 * Finds an item by menu text and item text; a null item text returns the menu itself, and a
	 * missing pair fails with both names.
	 */
	private JMenuItem item(String menu, String texto) {
		for (int i = 0; i < janela.getJMenuBar().getMenuCount(); i++) {
			JMenu m = janela.getJMenuBar().getMenu(i);
			if (m != null && menu.equals(m.getText())) {
				if (texto == null) {
					return m;
				}
				for (Component c : m.getMenuComponents()) {
					if (c instanceof JMenuItem && texto.equals(((JMenuItem) c).getText())) {
						return (JMenuItem) c;
					}
				}
			}
		}
		throw new AssertionError(menu + " / " + texto);
	}

	@Test
	public void habilitaAcoesConformeDemonstrativosGuardadosEAberto() throws Exception {
		// With an empty folder nothing can be opened, deleted, exported or closed.
		assertFalse(item("Demonstrativo", "Abrir...").isEnabled());
		assertFalse(item("Demonstrativo", "Excluir...").isEnabled());
		assertFalse(item("Ferramentas", "Exportar para o IRPF 2021...").isEnabled());
		assertFalse(item("Demonstrativo", "Fechar").isEnabled());
		assertFalse(item("Fichas", null).isVisible());

		final IdDeclaracaoCarneLeao id = ProgramaTeste.cria("11144477735", "MARIA DA SILVA");
		// Creating a declaration on disk does not update the window; refresh makes the menus
		// reread what is stored.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.refresh();
			}
		});
		assertTrue(item("Demonstrativo", "Abrir...").isEnabled());
		assertTrue(item("Demonstrativo", "Excluir...").isEnabled());
		assertTrue(item("Ferramentas", "Exportar para o IRPF 2021...").isEnabled());
		assertFalse(item("Demonstrativo", "Fechar").isEnabled());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.openDeclaration(id, true);
			}
		});
		assertTrue(item("Demonstrativo", "Fechar").isEnabled());
		assertTrue(item("Demonstrativo", "Verificar Pendências").isEnabled());
		assertTrue(item("Fichas", null).isVisible());
		assertEquals("Contribuinte: MARIA DA SILVA - (CPF: 111.444.777-35)", janela.getMenuUsuario().getText());

		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.fecharDeclaracao();
			}
		});
		// After closing, the declaration is still stored, so Abrir stays enabled.
		assertFalse(item("Demonstrativo", "Fechar").isEnabled());
		assertFalse(item("Fichas", null).isVisible());
		assertTrue(item("Demonstrativo", "Abrir...").isEnabled());
	}

	@Test
	public void abrirOutroDemonstrativoFechaOAbertoEMostraONovo() throws Exception {
		final IdDeclaracaoCarneLeao joao = ProgramaTeste.cria("12345678909", "JOAO DA SILVA");
		final IdDeclaracaoCarneLeao maria = ProgramaTeste.cria("11144477735", "MARIA DA SILVA");
		final String[] nome = new String[1];
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.openDeclaration(joao, true);
				ScreenNavigator.openDeclaration(maria, true);
				// Read in the same event-thread task as both openings, so the focused field
				// belongs to the second declaration's screen.
				nome[0] = ((JTextField) ((JEditAlfa) ScreenNavigator.getPainelAtual().getComponente()).getComponenteFoco()).getText();
			}
		});
		assertEquals("11144477735", ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao().getCpf().asString());
		assertEquals("MARIA DA SILVA", nome[0]);
		assertEquals("Contribuinte: MARIA DA SILVA - (CPF: 111.444.777-35)", janela.getMenuUsuario().getText());
	}
}
