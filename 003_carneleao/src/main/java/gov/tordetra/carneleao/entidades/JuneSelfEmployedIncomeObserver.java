/*
 * Copies June's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into June's
 * self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class JuneSelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    JuneSelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are ignored; the total is re-read from escrituracao, so every
        // call overwrites the statement field.
        this.declaracao.demonstrativoApuracao.getJunho()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getJunho()
                        .getTotalRendTrabNaoAssPF());
    }
}
