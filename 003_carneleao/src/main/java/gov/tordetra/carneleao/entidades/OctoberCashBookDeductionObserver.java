/*
 * Copies October's cash-book deduction from the bookkeeping (escrituracao) into October of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class OctoberCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    OctoberCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The arguments are ignored; the deduction is re-read, so each call leaves the statement
        // field equal to the bookkeeping value.
        this.declaracao.demonstrativoApuracao.getOutubro()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getOutubro()
                        .getValorDeducaoLivroCaixa());
    }
}
