package gov.tordetra.app;

import classes.AbstractUpdateChecker;
import classes.UpdateInfo;

import gov.tordetra.carneleao.util.update.PGDAppUpdateProperties;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

/**
 * 
 * Verificador de atualizações que repassa o resultado quando nenhuma
 * atualização é informada.
 *
 */
final class UpdateCheckListener extends AbstractUpdateChecker {

   private static final long serialVersionUID = 1L;

   /**
    * The frame argument is not stored.
    */
   UpdateCheckListener(final MainFrame mainFrame) {
   }

   public final void applyUpdate(final PGDAppUpdater updater, 
         final PGDAppUpdateProperties updateProperties, final UpdateInfo latestUpdate) {
      // A result is shown only when no update was found but properties were read; an available
      // update, or missing properties, produces nothing here.
      if ((latestUpdate == null) && (updateProperties != null)) {
        exibirResultado(updater, updateProperties, true);
      }
   }
   
}
