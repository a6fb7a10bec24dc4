/*
 * Copies November's cash-book deduction from the bookkeeping (escrituracao) into November of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class NovemberCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    NovemberCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are ignored; the deduction is re-read, so every notification
        // overwrites the statement field with the bookkeeping value.
        this.declaracao.demonstrativoApuracao.getNovembro()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getNovembro()
                        .getValorDeducaoLivroCaixa());
    }
}
