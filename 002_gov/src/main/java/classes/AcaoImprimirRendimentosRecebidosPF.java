/*
 * Lets the user pick a declaration and reads it through CarneLeaoFacade. If its book-keeping has
 * any entry, the printing panel for income received from PF is shown; otherwise an information
 * message is shown. Errors go to ScreenNavigator.handleError.
 */
package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirRendimentosRecebidosPF;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirSelecionarDeclaracao;

public final class AcaoImprimirRendimentosRecebidosPF extends GuardedAction {
    
    private static final long serialVersionUID = 1L;

    @Override
    public final void executar() {
        
        try {
            
        	PainelImprimirSelecionarDeclaracao painelSelecionar = new PainelImprimirSelecionarDeclaracao("Como fazer para.../Imprimir Rendimentos Recebidos de PF");
        	DialogUtils.showPanelDialog(painelSelecionar, true, "Imprimir Rendimentos Recebidos de PF", false);
        	IdDeclaracaoCarneLeao id = painelSelecionar.getDeclaracaoSelecionada();
        	
        	if (id == null)
        		return;

        	// Records whether this action opened the declaration. The chosen declaration is read
        	// by id whatever is open, and it is closed again only when it was opened here.
        	boolean abriuDeclaracao = false;
            if (!ScreenNavigator.hasDeclaracao()) {
                CarneLeaoFacade.abreDeclaracao(id);
                abriuDeclaracao = true;
            }
                
            DeclaracaoCarneLeao d = CarneLeaoFacade.getInstancia().getDeclaracao(id);
            
            if (abriuDeclaracao)
            	CarneLeaoFacade.fechaDeclaracao();
            
            if (d.getEscrituracao().existeLancamento()) {
	            // Both the id and the declaration read above are passed to the panel.
	            PainelImprimirRendimentosRecebidosPF painelImprimir = new PainelImprimirRendimentosRecebidosPF(id, d);
	            DialogUtils.showPanelDialog(painelImprimir, true, "Imprimir Rendimentos Recebidos de PF", false);
            }
            else {
            	// This is a different message key from the one the cash book and chart of accounts
            	// actions show when there are no entries.
            	DialogUtils.showInfo("300090");
            }
            
        } catch (Exception exception) {

            ScreenNavigator.handleError(exception);

        }
    }

    @Override
    public final boolean isHabilitado() {
        return true;
    }
}
