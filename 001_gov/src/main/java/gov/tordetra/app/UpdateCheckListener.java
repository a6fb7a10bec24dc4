package gov.tordetra.app;

import gov.tordetra.carneleao.gui.MainWindow;

import classes.UpdateChecker;
import classes.UpdateException;

import gov.tordetra.carneleao.util.update.PGDAppUpdateProperties;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

/**
 * 
 * Verificador automático de atualizações (na abertura do programa): só
 * mostra o aviso quando há nova versão e a verificação não falhou.
 *
 */
final class UpdateCheckListener extends UpdateChecker {

   private static final long serialVersionUID = 1L;

   /**
    * The frame argument is not stored.
    */
   UpdateCheckListener(final MainWindow mainFrame) {
   }

   @Override
   public final void onCheckResult(final PGDAppUpdater updater, 
         final PGDAppUpdateProperties updateProperties, final UpdateException erro) {
      // The automatic check speaks only when a newer version was found without error; errors and
      // "no new version" stay silent.
      if ((erro == null) && (updateProperties != null)) {
        showUpdatePrompt(updater, updateProperties, true);
      }
   }
   
}
