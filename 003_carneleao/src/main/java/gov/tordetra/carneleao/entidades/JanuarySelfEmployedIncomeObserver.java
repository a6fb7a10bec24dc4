/*
 * Copies January's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into
 * January's self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class JanuarySelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    JanuarySelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The arguments are ignored; the total is re-read from escrituracao, so the statement
        // follows the bookkeeping after each notification.
        this.declaracao.demonstrativoApuracao.getJaneiro()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getJaneiro()
                        .getTotalRendTrabNaoAssPF());
    }
}
