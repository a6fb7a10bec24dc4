/*
 * Copies December's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into
 * December's self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class DecemberSelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    DecemberSelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The arguments are ignored; the total is re-read from escrituracao, so every notification
        // overwrites the statement field with the current bookkeeping figure.
        this.declaracao.demonstrativoApuracao.getDezembro()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getDezembro()
                        .getTotalRendTrabNaoAssPF());
    }
}
