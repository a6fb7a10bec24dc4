/*
 * Copies April's non-salaried income total received from individuals (getTotalRendTrabNaoAssPF)
 * into April's self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class AprilSelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    AprilSelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; the total is re-read from escrituracao, so the
        // statement always follows the bookkeeping.
        this.declaracao.demonstrativoApuracao.getAbril()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getAbril()
                        .getTotalRendTrabNaoAssPF());
    }
}
