/*
 * Copies January's Livro Caixa deduction from the bookkeeping month into the January statement
 * month whenever the observed bookkeeping value notifies.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class ObservadorDeducaoJaneiro extends Observador {
	
    private DeclaracaoCarneLeao declaracao;
    
	ObservadorDeducaoJaneiro(DeclaracaoCarneLeao declaracao){
	    this.declaracao = declaracao;
	}
	
	/**
	 * The value object itself is handed to setConteudo; the old and new arguments are not used.
	 */
	public final void notifica(Object alterado, String propriedade, Object antigo, Object novo) {
		declaracao.demonstrativoApuracao.getJaneiro().get_valorDeducaoLivroCaixa().setConteudo(declaracao.escrituracao.getJaneiro().getValorDeducaoLivroCaixa());
    }

}
