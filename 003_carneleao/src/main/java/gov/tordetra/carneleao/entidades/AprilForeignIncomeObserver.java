/*
 * Copies April's foreign non-salaried income total from the bookkeeping (escrituracao) into April
 * of the calculation statement (demonstrativoApuracao) when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class AprilForeignIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    AprilForeignIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The arguments are ignored; getTotalRendTrabNaoAssExt is read afresh, so the statement
        // field is overwritten with the current bookkeeping total.
        this.declaracao.demonstrativoApuracao.getAbril()
                .get_rendRecebidoExteriorTrabNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getAbril()
                        .getTotalRendTrabNaoAssExt());
    }
}
