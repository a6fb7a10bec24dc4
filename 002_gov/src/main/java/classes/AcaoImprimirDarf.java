/*
 * Lets the user pick a declaration in a selection dialog, then shows the Darf printing panel for
 * it in a second dialog. The selection is read as soon as the first dialog call returns. Any
 * exception from either step goes to ScreenNavigator.handleError.
 */
package classes;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirDarf;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirSelecionarDeclaracao;

public final class AcaoImprimirDarf extends GuardedAction {
    
    private static final long serialVersionUID = 1L;

    @Override
    public final void executar() {
        try {
            
        	PainelImprimirSelecionarDeclaracao painelSelecionar = new PainelImprimirSelecionarDeclaracao("Como fazer para.../Imprimir Darf");
        	DialogUtils.showPanelDialog(painelSelecionar, true, "Imprimir Darf", false);
        	IdDeclaracaoCarneLeao idDeclaracao = painelSelecionar.getDeclaracaoSelecionada();
        	
        	// A null selection ends the action before the printing panel is built.
        	if (idDeclaracao == null)
        		return;
        	
        	PainelImprimirDarf painelImprimir = new PainelImprimirDarf(idDeclaracao);
        	
            DialogUtils.showPanelDialog(painelImprimir, true, "Imprimir Darf", false);
                        
        } catch (Exception exception) {

            ScreenNavigator.handleError(exception);

        }
    }

    @Override
    public final boolean isHabilitado() {
        // Always enabled, whether or not a declaration is open.
        return true;
    }
}
