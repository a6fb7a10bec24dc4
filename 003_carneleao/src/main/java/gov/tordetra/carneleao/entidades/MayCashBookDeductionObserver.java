/*
 * Copies May's cash-book deduction from the bookkeeping (escrituracao) into May of the calculation
 * statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class MayCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    MayCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are not used; the deduction is re-read, so each call leaves the
        // statement equal to the bookkeeping.
        this.declaracao.demonstrativoApuracao.getMaio()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getMaio()
                        .getValorDeducaoLivroCaixa());
    }
}
