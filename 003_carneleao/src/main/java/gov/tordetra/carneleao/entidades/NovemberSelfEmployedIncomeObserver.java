/*
 * Copies November's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into
 * November's self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class NovemberSelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    NovemberSelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; the total is read afresh from escrituracao, so
        // after each call the statement equals the bookkeeping figure.
        this.declaracao.demonstrativoApuracao.getNovembro()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getNovembro()
                        .getTotalRendTrabNaoAssPF());
    }
}
