/*
 * Copies July's cash-book deduction from the bookkeeping (escrituracao) into July of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class JulyCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    JulyCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; the deduction is re-read, so each call leaves
        // the statement equal to the bookkeeping value.
        this.declaracao.demonstrativoApuracao.getJulho()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getJulho()
                        .getValorDeducaoLivroCaixa());
    }
}
