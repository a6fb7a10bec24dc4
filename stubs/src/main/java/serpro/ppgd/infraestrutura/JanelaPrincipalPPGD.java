/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.infraestrutura;

import java.awt.Component;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JPanel;

/** The application's main window, as the platform sees it (implemented by the program's MainWindow). */
public interface JanelaPrincipalPPGD {

	/** Registers the help ids of the window's own help buttons. */
	void configurarHelp();

	Component getAreaArvore();

	/** The container in which {@link PlataformaPPGD#mudaPainelExibido} places the current panel. */
	Component getAreaPaineis();

	/** The navigation tree, or null when the window has none. */
	Component getArvore();

	Map<String, Component> getComponentes();

	Component getComponent(String nome);

	/** The frame itself. */
	JFrame getJanelaPrincipal();

	JPanel getPainelPrincipal();

	Component getPainelSplit();

	Component getScrollAreaPaineis();

	Component getToolbar();

	/** Enables the actions that need existing declarations. */
	default void atualizaEstadoAcoes() {
	}

	/** Resets the window when the open declaration is closed. */
	default void limpaDeclaracao() {
	}

	/** Fills the window when a declaration is opened. */
	default void carregaDeclaracao() {
	}

	/** Called by the platform when the user's session ends (see PlataformaPPGD.exitPgd). */
	default void aoFinalizarSessao() {
	}
}
