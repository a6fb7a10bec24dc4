/*
 * Keeps February's statement deduction equal to February's bookkeeping deduction;
 * DeclaracaoCarneLeao attaches it to that bookkeeping value.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class ObservadorDeducaoFevereiro extends Observador {
	
    private DeclaracaoCarneLeao declaracao;
    
	ObservadorDeducaoFevereiro(DeclaracaoCarneLeao declaracao){
	    this.declaracao = declaracao;
	}
	
	/**
	 * Ignores the event arguments and rereads the current bookkeeping value, so the result depends
	 * only on that value.
	 */
	public final void notifica(Object alterado, String propriedade, Object antigo, Object novo) {
		declaracao.demonstrativoApuracao.getFevereiro().get_valorDeducaoLivroCaixa().setConteudo(declaracao.escrituracao.getFevereiro().getValorDeducaoLivroCaixa());
    }

}
