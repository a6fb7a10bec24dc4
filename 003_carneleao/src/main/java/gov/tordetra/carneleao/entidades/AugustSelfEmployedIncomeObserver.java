/*
 * Copies August's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into
 * August's self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class AugustSelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    AugustSelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; the total is read from escrituracao each time,
        // so repeated calls simply overwrite the same field.
        this.declaracao.demonstrativoApuracao.getAgosto()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getAgosto()
                        .getTotalRendTrabNaoAssPF());
    }
}
