/*
 * Lets the user pick a declaration and reads it through CarneLeaoFacade. If its book-keeping has
 * at least one entry, the cash book printing panel is shown; otherwise an information message is
 * shown. Errors from any step go to ScreenNavigator.handleError.
 */
package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirLivroCaixa;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirSelecionarDeclaracao;

public final class AcaoImprimirLivroCaixa extends GuardedAction {
    
    private static final long serialVersionUID = 1L;

    @Override
    public final void executar() {
        try {
            
        	PainelImprimirSelecionarDeclaracao painelSelecionar = new PainelImprimirSelecionarDeclaracao("Como fazer para.../Imprimir Livro Caixa");
        	DialogUtils.showPanelDialog(painelSelecionar, true, "Imprimir Livro Caixa", false);
        	IdDeclaracaoCarneLeao idDeclaracao = painelSelecionar.getDeclaracaoSelecionada();
        	
        	// A null selection ends the action before any declaration is opened.
        	if (idDeclaracao == null)
        		return;

            boolean abriuDeclaracao = false;
            // Opens the chosen declaration only if none is open, and closes it again right after
            // reading it; the chosen one is read, whichever declaration is open.
            if (!ScreenNavigator.hasDeclaracao()) {
                CarneLeaoFacade.abreDeclaracao(idDeclaracao);
                abriuDeclaracao = true;
            }

            DeclaracaoCarneLeao d = CarneLeaoFacade.getInstancia().getDeclaracao(idDeclaracao);
            
            if (abriuDeclaracao)
                CarneLeaoFacade.fechaDeclaracao();
            
            // If there is no entry at all, message key 300080 is shown and no printing panel is
            // built.
            if (d.getEscrituracao().existeLancamento()) {
	        	// The panel receives only the id, not the declaration read above.
	        	PainelImprimirLivroCaixa painelImprimir = new PainelImprimirLivroCaixa(idDeclaracao);
	            DialogUtils.showPanelDialog(painelImprimir, true, "Imprimir Livro Caixa", false);
            }
            else {
            	DialogUtils.showInfo("300080");
            }
            
                        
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
