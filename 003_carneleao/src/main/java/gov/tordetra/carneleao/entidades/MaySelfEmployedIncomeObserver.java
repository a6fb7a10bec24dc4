/*
 * Copies May's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into May's
 * self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class MaySelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    MaySelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The arguments are ignored; the total is re-read from escrituracao, so after each call
        // the statement matches the bookkeeping figure.
        this.declaracao.demonstrativoApuracao.getMaio()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getMaio()
                        .getTotalRendTrabNaoAssPF());
    }
}
