/*
 * Lets the user pick a declaration and reads it through CarneLeaoFacade. If its book-keeping has
 * any entry, the chart of accounts printing panel is shown; if it has none, an information message
 * is shown. Errors go to ScreenNavigator.handleError.
 */
package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirPlanoContas;
import gov.tordetra.carneleao.gui.dialogs.PainelImprimirSelecionarDeclaracao;

public final class AcaoImprimirPlanoContas extends GuardedAction {
    
    private static final long serialVersionUID = 1L;

    @Override
    public final void executar() {
        try {
        	PainelImprimirSelecionarDeclaracao painelSelecionar = new PainelImprimirSelecionarDeclaracao("Como fazer para.../Imprimir Plano de Contas");
        	DialogUtils.showPanelDialog(painelSelecionar, true, "Imprimir Plano de Contas", false);
        	IdDeclaracaoCarneLeao id = painelSelecionar.getDeclaracaoSelecionada();
        	
        	// A null selection ends the action before any declaration is opened.
        	if (id == null)
        		return;
        	
            // Set only when no declaration was open and this action opened the chosen one. The
            // close below then undoes only this action's own open, and a declaration that was
            // already open stays open.
            boolean abriuDeclaracao = false;
            if (!ScreenNavigator.hasDeclaracao()) {
                CarneLeaoFacade.abreDeclaracao(id);
                abriuDeclaracao = true;
            }

            DeclaracaoCarneLeao d = CarneLeaoFacade.getInstancia().getDeclaracao(id);
            
            if (abriuDeclaracao)
                CarneLeaoFacade.fechaDeclaracao();
            
            if (d.getEscrituracao().existeLancamento()) {
            	// Unlike the cash book action, this panel receives the declaration read here as
            	// well as its id.
            	PainelImprimirPlanoContas painelImprimir = new PainelImprimirPlanoContas(id, d);
            	DialogUtils.showPanelDialog(painelImprimir, true, "Imprimir Plano de Contas", false);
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
        return true;
    }
}
