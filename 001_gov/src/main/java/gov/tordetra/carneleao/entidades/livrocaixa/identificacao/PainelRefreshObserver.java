package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.negocio.Observador;

/**
 * Refreshes the main panel whenever the observed field changes.
 */
final class PainelRefreshObserver extends Observador {

	PainelRefreshObserver(Identificacao dm) {
		super();
	}	

	public final void notifica(Object origem, String codigoEvento, Object antigo, Object novo) 
	{
		// The panel is updated before it is reloaded; with no panel shown there is nothing to
		// refresh.
		if (ScreenNavigator.getPainelAtual() != null)
		{
			ScreenNavigator.getPainelAtual().atualizar();
			ScreenNavigator.refresh();
		}
	}

}
