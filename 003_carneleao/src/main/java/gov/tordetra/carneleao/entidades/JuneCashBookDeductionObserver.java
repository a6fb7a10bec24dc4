/*
 * Copies June's cash-book deduction from the bookkeeping (escrituracao) into June of the
 * calculation statement (demonstrativoApuracao) whenever this observer is notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class JuneCashBookDeductionObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    JuneCashBookDeductionObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; the deduction is re-read, so the statement field
        // is overwritten with the current bookkeeping value.
        this.declaracao.demonstrativoApuracao.getJunho()
                .get_valorDeducaoLivroCaixa()
                .setConteudo(this.declaracao.escrituracao.getJunho()
                        .getValorDeducaoLivroCaixa());
    }
}
