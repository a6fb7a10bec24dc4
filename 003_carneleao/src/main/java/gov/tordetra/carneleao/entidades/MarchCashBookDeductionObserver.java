/*
 * Copies March's cash-book deduction from the bookkeeping (escrituracao) into March of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class MarchCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    MarchCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; the deduction is re-read, so each call leaves
        // the statement matching the bookkeeping value.
        this.declaracao.demonstrativoApuracao.getMarco()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getMarco()
                        .getValorDeducaoLivroCaixa());
    }
}
