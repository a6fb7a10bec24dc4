/*
 * Copies March's foreign non-salaried income total from the bookkeeping (escrituracao) into March
 * of the calculation statement (demonstrativoApuracao) when notified.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class MarchForeignIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    MarchForeignIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The arguments are ignored; the total is read afresh from escrituracao, so repeated
        // notifications overwrite the same statement field.
        this.declaracao.demonstrativoApuracao.getMarco()
                .get_rendRecebidoExteriorTrabNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getMarco()
                        .getTotalRendTrabNaoAssExt());
    }
}
