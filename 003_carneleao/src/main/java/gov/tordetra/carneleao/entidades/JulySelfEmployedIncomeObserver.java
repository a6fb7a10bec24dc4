/*
 * Copies July's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into July's
 * self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class JulySelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    JulySelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are not used; the total is re-read, so after each call the
        // statement matches the bookkeeping figure.
        this.declaracao.demonstrativoApuracao.getJulho()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getJulho()
                        .getTotalRendTrabNaoAssPF());
    }
}
