/*
 * Copies September's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into
 * September's self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SeptemberSelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    SeptemberSelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are ignored; the total is read afresh from escrituracao, so after
        // each call the statement equals the bookkeeping figure.
        this.declaracao.demonstrativoApuracao.getSetembro()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getSetembro()
                        .getTotalRendTrabNaoAssPF());
    }
}
