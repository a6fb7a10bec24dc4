/*
 * Copies December's cash-book deduction from the bookkeeping (escrituracao) into December of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class DecemberCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    DecemberCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are not used; the deduction is re-read, so after each call the
        // statement equals the bookkeeping value.
        this.declaracao.demonstrativoApuracao.getDezembro()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getDezembro()
                        .getValorDeducaoLivroCaixa());
    }
}
