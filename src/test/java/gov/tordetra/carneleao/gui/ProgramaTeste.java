package gov.tordetra.carneleao.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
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

	private static MainWindow janela;

	private ProgramaTeste() {
	}

	/** The main window showing the welcome screen; created once per test run. */
	public static MainWindow janela() throws Exception {
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				if (janela == null) {
					janela = new MainWindow();
					PlataformaPPGD.getPlataforma().setJanelaPrincipal(janela);
					janela.setSize(1000, 700);
					janela.setVisible(true);
				}
				ScreenNavigator.showWelcome();
			}
		});
		return janela;
	}

	/**
	 * Points the program at the data folder (no declaration open, nothing cached) and stores there
	 * the declaration of MARIA DA SILVA, CPF 123.456.789-09, with that use of the Livro Caixa.
	 */
	public static IdDeclaracaoCarneLeao declaracao(File dados, String utilizacaoLivroCaixa) {
		ScreenUtil.dataPath = dados.getPath();
		CarneLeaoFacade.fechaDeclaracao();
		CarneLeaoFacade.limpaCacheDeclaracoes();
		IdDeclaracaoCarneLeao id = new IdDeclaracaoCarneLeao();
		id.getCpf().setConteudo("12345678909");
		id.getNome().setConteudo("MARIA DA SILVA");
		id.getUtilizacaoLivroCaixa().setConteudo(utilizacaoLivroCaixa);
		CarneLeaoFacade.criarDeclaracao(id);
		return id;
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
		Field atual = ScreenNavigator.class.getDeclaredField("declaracaoAtual");
		atual.setAccessible(true);
		atual.set(null, declaracao);
	}

	/**
	 * Runs the action on the event thread, waits for the option pane it opens, presses the button
	 * with the given text and returns the pane's message.
	 */
	public static String responde(Runnable acao, final String botao) throws Exception {
		SwingUtilities.invokeLater(acao);
		final JOptionPane[] painel = new JOptionPane[1];
		espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				painel[0] = optionPaneVisivel();
				return painel[0] != null;
			}
		});
		Object mensagem = painel[0].getMessage();
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				botao(painel[0], botao).doClick();
			}
		});
		espera(new BooleanSupplier() {
			public boolean getAsBoolean() {
				return optionPaneVisivel() == null;
			}
		});
		return mensagem instanceof JLabel ? ((JLabel) mensagem).getText() : String.valueOf(mensagem);
	}

	/** Waits (at most 10 s) until the condition holds, checking it on the event thread. */
	public static void espera(final BooleanSupplier condicao) throws Exception {
		final boolean[] ok = new boolean[1];
		long limite = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < limite) {
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					ok[0] = condicao.getAsBoolean();
				}
			});
			if (ok[0]) {
				Thread.sleep(100);
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("condition not reached in 10 s");
	}

	private static JOptionPane optionPaneVisivel() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				JOptionPane p = procura(((JDialog) w).getContentPane(), JOptionPane.class);
				if (p != null) {
					return p;
				}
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
