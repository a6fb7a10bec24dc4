/*
 * Builds a printout of every declaration identifier returned by CarneLeaoFacade and opens its
 * preview. No exception is caught here, so a failure while listing or rendering reaches the
 * caller.
 */
package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.ColecaoIdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.impressao.ImpressaoListaDeclaracoes;

public final class AcaoImprimirListaDeclaracoes extends GuardedAction  {

    @Override
    public final void executar() {

		ColecaoIdDeclaracaoCarneLeao lista = CarneLeaoFacade.getListaIdDeclaracoes();

		ImpressaoListaDeclaracoes impressao =
			new ImpressaoListaDeclaracoes(lista);
		impressao.visualizar();

    }
}
