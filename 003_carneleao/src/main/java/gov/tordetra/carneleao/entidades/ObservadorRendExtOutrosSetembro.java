/*
 * On notification, copies September's getTotalRendExtOutros from bookkeeping into September's
 * get_rendRecebidosExteriorOutros in the statement.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class ObservadorRendExtOutrosSetembro extends Observador {
    private DeclaracaoCarneLeao declaracao;

	ObservadorRendExtOutrosSetembro(DeclaracaoCarneLeao declaracao) {
	    this.declaracao = declaracao;
	}
	
	public final void notifica(Object alterado, String propriedade, Object antigo, Object novo) {
		// The event arguments are unused; the declaration reference fixed at construction supplies
		// both months.
		declaracao.demonstrativoApuracao.getSetembro().get_rendRecebidosExteriorOutros().setConteudo(declaracao.escrituracao.getSetembro().getTotalRendExtOutros());        
	}

}
