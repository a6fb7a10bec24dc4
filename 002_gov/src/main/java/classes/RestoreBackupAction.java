package classes;

import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.infraestrutura.util.ProcessoSwing;

/**
 * Represent menu entry for restore backup action.
 */
public final class RestoreBackupAction extends GuardedAction {

  /** The class version identifier. */
  private static final long serialVersionUID = 1L;

  @Override
  public final boolean isHabilitado() {
    return true;
  }

  @Override
  public final void executar() {
    // The restore runs as a Swing process task; the screen refresh follows once it has been handed
    // off.
    ProcessoSwing.executa(new RestoreTask(this));
    ScreenNavigator.refresh();
  }
}
