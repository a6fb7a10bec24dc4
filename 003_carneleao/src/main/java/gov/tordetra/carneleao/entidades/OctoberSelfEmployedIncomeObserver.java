/*
 * Copies October's non-salaried income total from individuals (getTotalRendTrabNaoAssPF) into
 * October's self-employment field of the calculation statement when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class OctoberSelfEmployedIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    OctoberSelfEmployedIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are not used; the total is re-read from escrituracao, so repeated
        // calls overwrite the same field.
        this.declaracao.demonstrativoApuracao.getOutubro()
                .getTrabalhoNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getOutubro()
                        .getTotalRendTrabNaoAssPF());
    }
}
