/*
 * Copies April's cash-book deduction from the bookkeeping (escrituracao) into April of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class AprilCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    AprilCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored and the value is re-read from escrituracao, so
        // after each call the statement matches the bookkeeping.
        this.declaracao.demonstrativoApuracao.getAbril()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getAbril()
                        .getValorDeducaoLivroCaixa());
    }
}
