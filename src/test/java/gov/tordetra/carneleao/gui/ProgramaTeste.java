package gov.tordetra.carneleao.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import classes.ScreenUtil;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Test support: the main window as AppBase leaves it (registered with the platform, welcome
 * screen shown), a data folder holding one declaration, and the answering of the option panes the
 * program opens.
 */
public final class ProgramaTeste {

	/**
	 * Static, so one window serves every test in the same JVM.
	 */
	private static MainWindow janela;

	private ProgramaTeste() {
	}

	/** The main window showing the welcome screen; created once per test run. */
	public static MainWindow janela() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// Built only on the first call; the welcome screen is shown again on every call.
				if (janela == null) {
					janela = new MainWindow();
					// Registered with the platform as its main window, as AppBase leaves it.
					PlataformaPPGD.getPlataforma().setJanelaPrincipal(janela);
					janela.setSize(1000, 700);
					janela.setVisible(true);
				}
				ScreenNavigator.showWelcome();
			}
		});
		return janela;
	}

	/** Points the program at the data folder: no declaration open, nothing cached. */
	public static void dados(File dados) {
		ScreenUtil.dataPath = dados.getPath();
		// Closes before clearing, so no open declaration survives into the new folder.
		CarneLeaoFacade.fechaDeclaracao();
		CarneLeaoFacade.limpaCacheDeclaracoes();
	}

	/** Stores a new declaration of that CPF and name (use of the Livro Caixa left blank). */
	public static IdDeclaracaoCarneLeao cria(String cpf, String nome) {
		return cria(cpf, nome, "");
	}

	/** Stores a new declaration of that CPF, name and use of the Livro Caixa. */
	public static IdDeclaracaoCarneLeao cria(String cpf, String nome, String utilizacaoLivroCaixa) {
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo(cpf);
		id.getNome().setConteudo(nome);
		id.getUtilizacaoLivroCaixa().setConteudo(utilizacaoLivroCaixa);
		CarneLeaoFacade.criarDeclaracao(id);
		return id;
	}

	/**
	 * Points the program at the data folder and stores there the declaration of MARIA DA SILVA,
	 * CPF 123.456.789-09, with that use of the Livro Caixa.
	 */
	public static IdDeclaracaoCarneLeao declaracao(File dados, String utilizacaoLivroCaixa) {
		dados(dados);
		return cria("12345678909", "MARIA DA SILVA", utilizacaoLivroCaixa);
	}

	/** That declaration opened by CarneLeaoFacade, without its screens. */
	public static DeclaracaoCarneLeao abreNaFachada(File dados, String utilizacaoLivroCaixa) {
		CarneLeaoFacade.abreDeclaracao(declaracao(dados, utilizacaoLivroCaixa));
		return CarneLeaoFacade.getInstancia().getDeclaracao();
	}

	/**
	 * Makes the declaration the one ScreenNavigator holds as shown (null: none), as opening it does,
	 * without building its screens.
	 */
	public static void naTela(DeclaracaoCarneLeao declaracao) throws Exception {
		// Reflection on a private static field: renaming declaracaoAtual makes this throw
		// NoSuchFieldException.
		Field atual = ScreenNavigator.class.getDeclaredField("declaracaoAtual");
		atual.setAccessible(true);
		// Static field, so the target object is null.
		atual.set(null, declaracao);
	}

	/** The panel, built on the event thread, shown in a dialog of the main window with that title. */
	public static <T extends JComponent> T emDialogo(final String titulo, final Supplier<T> criaPainel) throws Exception {
		final MainWindow janela = janela();
		// A list carries the panel out of the runnable, which can only use final locals.
		final List<T> painel = new ArrayList<T>();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				painel.add(criaPainel.get());
				JDialog dialogo = new JDialog(janela, titulo);
				dialogo.add(painel.get(0));
				dialogo.pack();
				dialogo.setVisible(true);
			}
		});
		return painel.get(0);
	}

	/** Disposes the panel's dialog and closes the declaration shown, on the event thread. */
	public static void fechaDialogo(final JComponent painel) throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// The panel must sit in a window; otherwise getWindowAncestor gives null and this
				// throws.
				SwingUtilities.getWindowAncestor(painel).dispose();
				ScreenNavigator.fecharDeclaracao();
			}
		});
	}

	/**
	 * Runs the action on the event thread, waits for the option pane it opens, presses the button
	 * with the given text and returns the pane's message.
	 */
	public static String responde(Runnable acao, final String botao) throws Exception {
		// invokeLater, not invokeAndWait: the action blocks in its modal pane, so waiting for it
		// would hang.
		SwingUtilities.invokeLater(acao);
		final JOptionPane painel = espera(JOptionPane.class);
		// The message is read before the click, since the pane goes away afterwards.
		Object mensagem = painel.getMessage();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				// If no button has that text, botao gives null and this throws.
				botao(painel, botao).doClick();
			}
		});
		// Waiting until no pane shows keeps the next espera from finding this one.
		espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return mostrado(JOptionPane.class) == null;
			}
		});
		// A JLabel message gives its text; any other gives its String.valueOf.
		return mensagem instanceof JLabel ? ((JLabel) mensagem).getText() : String.valueOf(mensagem);
	}

	/** Waits (at most 10 s) until the condition holds, checking it on the event thread. */
	public static void espera(final BooleanSupplier condicao) throws Exception {
		final boolean[] ok = new boolean[1];
		// Deadline of 10 000 ms, polled every 50 ms.
		long limite = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < limite) {
			// Swing components are read on the event thread, so the condition is checked there.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					ok[0] = condicao.getAsBoolean();
				}
			});
			if (ok[0]) {
				// Once the condition holds, waits 100 ms more before returning.
				Thread.sleep(100);
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("condition not reached in 10 s");
	}

	/** Waits (at most 10 s) until a window shows a component of that type, and returns it. */
	public static <T> T espera(final Class<T> tipo) throws Exception {
		final Object[] achado = new Object[1];
		espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				achado[0] = mostrado(tipo);
				return achado[0] != null;
			}
		});
		return tipo.cast(achado[0]);
	}

	/** The first component of that type in a showing window, or null. */
	private static <T> T mostrado(Class<T> tipo) {
		for (Window w : Window.getWindows()) {
			// Hidden or disposed windows are skipped.
			T t = w.isShowing() ? procura(w, tipo) : null;
			if (t != null) {
				return t;
			}
		}
		return null;
	}

	private static AbstractButton botao(Container c, String texto) {
		for (Component filho : c.getComponents()) {
			if (filho instanceof AbstractButton && texto.equals(((AbstractButton) filho).getText())) {
				return (AbstractButton) filho;
			}
			if (filho instanceof Container) {
				AbstractButton b = botao((Container) filho, texto);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	/** The first component of that type inside the container (depth first), or null. */
	public static <T> T procura(Container c, Class<T> tipo) {
		for (Component filho : c.getComponents()) {
			if (tipo.isInstance(filho)) {
				return tipo.cast(filho);
			}
			if (filho instanceof Container) {
				T t = procura((Container) filho, tipo);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}
}
