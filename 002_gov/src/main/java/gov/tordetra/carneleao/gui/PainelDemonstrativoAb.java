package gov.tordetra.carneleao.gui;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base of every panel shown in the main window's panel area (inside the PainelContainer) and of
 * the panels shown in dialogs. The defaults describe a plain panel: no icon, no focus component,
 * no forward step, and it can always be left for another panel.
 */
public abstract class PainelDemonstrativoAb extends JPanel implements Navegavel {

	private static final long serialVersionUID = 1L;

	public PainelDemonstrativoAb() {
		super();
	}

	@Override
	public String getRotulo() {
		// The label follows the title, so a subclass overriding getTitulo gets both.
		return getTitulo();
	}

	@Override
	public String getTitulo() {
		return "";
	}

	@Override
	public void avancar() {
	}

	@Override
	public void voltar() {
	}

	@Override
	public boolean podeAvancar() {
		return false;
	}

	/** Called before the panel is shown, to reload its data. */
	@Override
	public void atualizar() {
	}

	/** The component that gets the focus when the panel is shown. */
	@Override
	public JComponent getComponente() {
		return null;
	}

	/** Called after the panel was shown. */
	@Override
	public void limpar() {
	}

	/** True when the panel may be left for another one (ScreenNavigator.showPanel). */
	@Override
	public boolean isObrigatorio() {
		// Subclasses return false to keep the panel from being left.
		return true;
	}

	@Override
	public boolean isAtivo() {
		return true;
	}

	@Override
	public boolean isVisivel() {
		return isVisible();
	}

	@Override
	public boolean isHabilitado() {
		return isEnabled();
	}

	@Override
	public String getNome() {
		// The class name is the panel's name, so two instances of one class share it.
		return getClass().getName();
	}

	@Override
	public ImageIcon getIcone() {
		return null;
	}

	/** Shows the text on the container's status line (flag on) or clears it (flag off). */
	@Override
	public void setStatus(String texto, boolean ativo) {
		// Only the shown panel writes to the status line; a panel not currently shown has its
		// status dropped.
		if (ScreenNavigator.getPainelAtual() == this) {
			// With the flag off, "" is sent, which also clears the tooltip.
			ScreenNavigator.notifyStatusChanged(ativo ? texto : "");
		}
	}

	/** The component focused when the panel is shown in a dialog. */
	public JComponent getFocusComponent() {
		return getComponente();
	}

	/** Asked before pending edits are saved; true lets the save go ahead. */
	public boolean confirmaAlteracoes() {
		return true;
	}

	/** Called when the panel becomes the shown one. */
	public void aoMostrar() {
	}

	/** Called when another panel takes its place. */
	public void aoOcultar() {
	}

	/** Called when the panel is closed for good. */
	public void aoFechar() {
	}

	public boolean podeFechar() {
		return true;
	}

	/** Help topic of the panel (PainelComAbasAb registers it); null for none. */
	public String getHelpID() {
		return null;
	}

	/** The component focused when the panel is the selected tab of a PainelComAbasAb. */
	public JComponent getToolbarView() {
		return getComponente();
	}

	/** True when the panel, shown as a tab, may be left. */
	public boolean isTabValid() {
		// A tab follows the same rule as a panel unless overridden.
		return isObrigatorio();
	}

	/** Reloads the panel shown as a tab (PainelComAbasAb.refreshTabs). */
	public void refreshTabs() {
		// The same reload a panel gets before being shown.
		atualizar();
	}
}
