/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import serpro.ppgd.infraestrutura.util.VisualizadorHelp;

/**
 * The platform singleton: holds the main window, the panel shown in it and the help topics
 * attached to components (button click or F1 opens the topic in {@link VisualizadorHelp}).
 */
public class PlataformaPPGD {

	private static PlataformaPPGD plataforma;

	private JanelaPrincipalPPGD janela;
	private JComponent painelExibido;
	private final Map<Component, String> helpIds = new WeakHashMap<Component, String>();
	private VisualizadorHelp visualizadorHelp;
	private Object objetoRaiz;

	private final ActionListener acaoBotaoAjuda = new ActionListener() {
		public void actionPerformed(ActionEvent e) {
			exibeAjuda(getHelpID((Component) e.getSource()));
		}
	};

	protected PlataformaPPGD() {
		if (!isEmDesign()) {
			KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
				public boolean dispatchKeyEvent(KeyEvent e) {
					if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_F1 && e.getModifiers() == 0) {
						exibeAjuda(getHelpIDContexto(e.getComponent()));
						return true;
					}
					return false;
				}
			});
		}
	}

	public static synchronized PlataformaPPGD getPlataforma() {
		if (plataforma == null) {
			plataforma = new PlataformaPPGD();
		}
		return plataforma;
	}

	/** True only inside a GUI builder. */
	public static boolean isEmDesign() {
		return Beans.isDesignTime();
	}

	/** Registers the application's main window (called once at start-up). */
	public void setJanelaPrincipal(JanelaPrincipalPPGD janelaPrincipal) {
		this.janela = janelaPrincipal;
	}

	/** The registered main window, or null before start-up. */
	public JFrame getJanelaPrincipal() {
		return janela == null ? null : janela.getJanelaPrincipal();
	}

	/**
	 * Registers the root object from which JEditCampo.setInformacaoAssociada resolves its dotted
	 * paths (the application facade: "declaracao.identificacao.cep", "idDeclaracaoAberto.nome").
	 */
	public void setObjetoRaiz(Object raiz) {
		this.objetoRaiz = raiz;
	}

	public Object getObjetoRaiz() {
		return objetoRaiz;
	}

	/** Makes {@code painel} the only content of the main window's panel area. */
	public void mudaPainelExibido(final JComponent painel) {
		painelExibido = painel;
		if (janela == null || !(janela.getAreaPaineis() instanceof Container)) {
			return;
		}
		final Container area = (Container) janela.getAreaPaineis();
		Runnable troca = new Runnable() {
			public void run() {
				area.removeAll();
				if (painel != null) {
					area.add(painel, BorderLayout.CENTER);
				}
				area.revalidate();
				area.repaint();
			}
		};
		if (SwingUtilities.isEventDispatchThread()) {
			troca.run();
		} else {
			try {
				SwingUtilities.invokeAndWait(troca);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Attaches a help topic to a component. A button opens the topic when clicked; for any other
	 * component the topic is the context help (F1) while the focus is inside it. "" is the index.
	 */
	public void setHelpID(Component componente, String helpId) {
		if (componente == null) {
			return;
		}
		synchronized (helpIds) {
			helpIds.put(componente, helpId == null ? "" : helpId);
		}
		if (componente instanceof AbstractButton) {
			AbstractButton botao = (AbstractButton) componente;
			botao.removeActionListener(acaoBotaoAjuda);
			botao.addActionListener(acaoBotaoAjuda);
		}
	}

	/** The help topic of the component or of its nearest ancestor that has one; null if none. */
	public String getHelpID(Component componente) {
		synchronized (helpIds) {
			for (Component c = componente; c != null; c = c.getParent()) {
				String id = helpIds.get(c);
				if (id != null) {
					return id;
				}
			}
		}
		return null;
	}

	/** Context help: the focused component's topic, else the shown panel's, else the main window's. */
	private String getHelpIDContexto(Component focado) {
		String id = getHelpID(focado);
		// the main window's "" (index) must not hide the shown panel's topic
		if ((id == null || id.length() == 0) && painelExibido != null) {
			String doPainel = procuraHelpID(painelExibido);
			id = doPainel != null ? doPainel : id;
		}
		if (id == null) {
			id = getHelpID(getJanelaPrincipal());
		}
		return id == null ? "" : id;
	}

	private String procuraHelpID(Component c) {
		if (!(c instanceof AbstractButton)) {
			String id;
			synchronized (helpIds) {
				id = helpIds.get(c);
			}
			if (id != null && c.isShowing()) {
				return id;
			}
		}
		if (c instanceof Container) {
			for (Component filho : ((Container) c).getComponents()) {
				String id = procuraHelpID(filho);
				if (id != null) {
					return id;
				}
			}
		}
		return null;
	}

	/** Opens the help viewer at the topic ("" or null: the index). */
	public void exibeAjuda(String helpId) {
		if (visualizadorHelp == null) {
			visualizadorHelp = new VisualizadorHelp();
		}
		visualizadorHelp.exibe(helpId);
	}

	/** Ends the application: closes the windows and exits the JVM. */
	public void exitPgd() {
		if (janela != null) {
			janela.aoFinalizarSessao();
		}
		if (visualizadorHelp != null) {
			visualizadorHelp.fecha();
		}
		JFrame frame = getJanelaPrincipal();
		if (frame != null) {
			frame.dispose();
		}
		System.exit(0);
	}
}
