package classes;

import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Action to exit the application.
 */
public class ExitAction extends GuardedAction {

  /** The class version identifier. */
  private static final long serialVersionUID = 1L;

  private boolean active;

  /**
   * Default Constructor.
   */
  public ExitAction() {
    super();
    active = true;
  }

  /**
   * Verifies if exit operation is required and perform the action.
   */
  @Override
  public final void executar() {
    // When inactive the confirmation is skipped and the program exits directly.
    if (!active || DialogUtils.confirm("ConfirmarSairPrograma")) {
      try {
        ScreenNavigator.salvarDeclaracaoAtual();
        ScreenUtil.setCurrentPage(ScreenUtil.MODE_DEFAULT);
      } catch (Exception e) {
    	  ScreenNavigator.handleError(e);
      }
      if (ScreenNavigator.hasDeclaracao()) {
    	  ScreenNavigator.getJanelaPrincipal2();
      }
      exitApplication();
    }
  }

  /**
   * Exit from application.
   */
  private void exitApplication() {
    onExit();
    PlataformaPPGD plataformaPPGD = PlataformaPPGD.getPlataforma();
    plataformaPPGD.exitPgd();
  }

  /** To execute a implementing class. */
  protected void onExit() {
    return;
  }

  /** Disables the exit confirmation; the argument is ignored. */
  public final void setActive(final boolean active) {
    this.active = false;
  }

}
