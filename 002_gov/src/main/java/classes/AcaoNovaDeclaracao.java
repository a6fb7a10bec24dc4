/*
 * Opens the dialog for creating a new declaration, titled with the message for key
 * NovoDemonstrativo. No exception is caught here.
 */
package classes;

import gov.tordetra.carneleao.gui.dialogs.PainelNovaDeclaracao;

public final class AcaoNovaDeclaracao extends GuardedAction {
    
    private static final long serialVersionUID = 1L;

    @Override
    public final void executar() {
        DialogUtils.showPanelDialog(new PainelNovaDeclaracao(), true, Mensagens.getMessage("NovoDemonstrativo"), false);
    }

    @Override
    public final boolean isHabilitado() {
        return true;
    }
}
