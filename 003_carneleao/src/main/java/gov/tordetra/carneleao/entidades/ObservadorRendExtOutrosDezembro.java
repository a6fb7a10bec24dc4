/*
 * On notification, copies December's getTotalRendExtOutros from bookkeeping into the December
 * statement's get_rendRecebidosExteriorOutros.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class ObservadorRendExtOutrosDezembro extends Observador {
    private DeclaracaoCarneLeao declaracao;
	
	ObservadorRendExtOutrosDezembro(DeclaracaoCarneLeao declaracao) {
	    this.declaracao = declaracao;
	}
	
	public final void notifica(Object alterado, String propriedade, Object antigo, Object novo) {
		// Reads the live total through the declaration's fields rather than the novo argument.
		declaracao.demonstrativoApuracao.getDezembro().get_rendRecebidosExteriorOutros().setConteudo(declaracao.escrituracao.getDezembro().getTotalRendExtOutros());        
    }

}
