/*
 * Copies May's foreign non-salaried income total from the bookkeeping (escrituracao) into May of
 * the calculation statement (demonstrativoApuracao) when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class MayForeignIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    MayForeignIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The notification arguments are ignored; getTotalRendTrabNaoAssExt is read afresh, so the
        // statement field is overwritten with the current total.
        this.declaracao.demonstrativoApuracao.getMaio()
                .get_rendRecebidoExteriorTrabNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getMaio()
                        .getTotalRendTrabNaoAssExt());
    }
}
