/*
 * Copies June's foreign non-salaried income total from the bookkeeping (escrituracao) into June of
 * the calculation statement (demonstrativoApuracao) when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class JuneForeignIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    JuneForeignIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The arguments are ignored; getTotalRendTrabNaoAssExt is read afresh, so after each call
        // the statement equals the bookkeeping total.
        this.declaracao.demonstrativoApuracao.getJunho()
                .get_rendRecebidoExteriorTrabNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getJunho()
                        .getTotalRendTrabNaoAssExt());
    }
}
