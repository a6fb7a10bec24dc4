/*
 * Copies September's cash-book deduction from the bookkeeping (escrituracao) into September of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SeptemberCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    SeptemberCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; the deduction is re-read, so every call
        // overwrites the statement field with the current bookkeeping value.
        this.declaracao.demonstrativoApuracao.getSetembro()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getSetembro()
                        .getValorDeducaoLivroCaixa());
    }
}
