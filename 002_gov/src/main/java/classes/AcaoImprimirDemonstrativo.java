/*
 * Lets the user pick a declaration, saves the currently open declaration, and then shows the
 * statement printing panel for the chosen one. Errors from any step go to
 * ScreenNavigator.handleError.
 */
package classes;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirDemonstrativo;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirSelecionarDeclaracao;

public final class AcaoImprimirDemonstrativo extends GuardedAction {
    
    private static final long serialVersionUID = 1L;

    @Override
    public final void executar() {
        try {
        	
        	PainelImprimirSelecionarDeclaracao p = new PainelImprimirSelecionarDeclaracao("Como fazer para.../Imprimir Demonstrativo");
            DialogUtils.showPanelDialog(p, true, "Imprimir Demonstrativo", false);
        	IdDeclaracaoCarneLeao idDeclaracao = p.getDeclaracaoSelecionada();
        	
        	// With no selection, nothing is saved and no printing panel is shown.
        	if (idDeclaracao == null)
        		return;
        	
        	// The report reads the declaration's file, so the open one is saved first.
        	ScreenNavigator.salvarDeclaracaoAtual();
            // The panel receives only the id of the chosen declaration.
            PainelImprimirDemonstrativo painelImprimir = new PainelImprimirDemonstrativo(idDeclaracao);
            
            DialogUtils.showPanelDialog(painelImprimir, true, "Imprimir Demonstrativo", false);
                        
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
