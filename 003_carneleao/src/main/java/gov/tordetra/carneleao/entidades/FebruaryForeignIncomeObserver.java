/*
 * Copies February's foreign non-salaried income total from the bookkeeping (escrituracao) into
 * February of the calculation statement (demonstrativoApuracao) when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class FebruaryForeignIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    FebruaryForeignIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; getTotalRendTrabNaoAssExt is read afresh, so the
        // statement field always ends equal to the bookkeeping total.
        this.declaracao.demonstrativoApuracao.getFevereiro()
                .get_rendRecebidoExteriorTrabNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getFevereiro()
                        .getTotalRendTrabNaoAssExt());
    }
}
