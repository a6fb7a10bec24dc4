/*
 * Keeps November's get_rendRecebidosExteriorOutros in the statement equal to November's
 * bookkeeping getTotalRendExtOutros each time that total notifies.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class ObservadorRendExtOutrosNovembro extends Observador {
	private DeclaracaoCarneLeao declaracao;

	ObservadorRendExtOutrosNovembro(DeclaracaoCarneLeao declaracao) {
	    this.declaracao = declaracao;
	}
	
	/**
	 * Ignores every event argument; the source is always November's current total.
	 */
	public final void notifica(Object alterado, String propriedade, Object antigo, Object novo) {
		declaracao.demonstrativoApuracao.getNovembro().get_rendRecebidosExteriorOutros().setConteudo(declaracao.escrituracao.getNovembro().getTotalRendExtOutros());        
    }
}
