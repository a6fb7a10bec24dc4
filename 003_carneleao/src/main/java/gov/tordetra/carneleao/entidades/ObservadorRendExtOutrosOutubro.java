/*
 * Copies October's getTotalRendExtOutros from the bookkeeping month into the October statement
 * field whenever that total notifies.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class ObservadorRendExtOutrosOutubro extends Observador {
    private DeclaracaoCarneLeao declaracao;

	ObservadorRendExtOutrosOutubro(DeclaracaoCarneLeao declaracao) {
	    this.declaracao = declaracao;
	}
	
	public final void notifica(Object alterado, String propriedade, Object antigo, Object novo) {
		// Reaches the declaration's protected fields directly, which works because this class is
		// in the same package.
		declaracao.demonstrativoApuracao.getOutubro().get_rendRecebidosExteriorOutros().setConteudo(declaracao.escrituracao.getOutubro().getTotalRendExtOutros());        
    }

}
