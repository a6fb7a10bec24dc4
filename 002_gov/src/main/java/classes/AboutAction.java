package classes;

import gov.tordetra.carneleao.gui.dialogs.PainelSobre;

/**
 * Represent menu entry for about application action.
 */
public final class AboutAction extends GuardedAction {

  /** The class version identifier. */
  private static final long serialVersionUID = 1L;

  @Override
  public final void executar() {
    // Fixed 520 by 315 dialog whose title carries the application version.
    DialogUtils.showSizedPanelDialog(PainelSobre.getInstance(), true,
      "Sobre o Carnê-Leão " + AppInfo.getVersao(), false, 520, 315);
  }

}
