package gov.tordetra.carneleao.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import classes.ScreenUtil;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The main window's enable rules (jobs B, C2, C3): Abrir and Excluir need a stored declaration;
 * Fechar, the Fichas menu and the contributor label need an open one.
 */
public class MainWindowTest {

	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();

	private MainWindow janela;

	@Before
	public void iniciaPrograma() throws Exception {
		ScreenUtil.dataPath = pasta.getRoot().getPath();
		CarneLeaoFacade.limpaCacheDeclaracoes();
		janela = ProgramaTeste.janela();
	}

	@After
	public void fecha() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.fecharDeclaracao();
			}
		});
	}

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
		assertFalse(item("Demonstrativo", "Abrir...").isEnabled());
		assertFalse(item("Demonstrativo", "Excluir...").isEnabled());
		assertFalse(item("Demonstrativo", "Fechar").isEnabled());
		assertFalse(item("Fichas", null).isVisible());

		final IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo("11144477735");
		id.getNome().setConteudo("MARIA DA SILVA");
		CarneLeaoFacade.criarDeclaracao(id);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				ScreenNavigator.refresh();
			}
		});
		assertTrue(item("Demonstrativo", "Abrir...").isEnabled());
		assertTrue(item("Demonstrativo", "Excluir...").isEnabled());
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
		assertFalse(item("Demonstrativo", "Fechar").isEnabled());
		assertFalse(item("Fichas", null).isVisible());
		assertTrue(item("Demonstrativo", "Abrir...").isEnabled());
	}
}
