/*
 * Copies August's cash-book deduction from the bookkeeping (escrituracao) into August of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class AugustCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    AugustCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are ignored; the deduction is re-read, so each call overwrites
        // the statement field with the bookkeeping value.
        this.declaracao.demonstrativoApuracao.getAgosto()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getAgosto()
                        .getValorDeducaoLivroCaixa());
    }
}
