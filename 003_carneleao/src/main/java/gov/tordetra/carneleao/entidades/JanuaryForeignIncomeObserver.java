package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

/**
 * Copies January's foreign non-salaried income total from the bookkeeping (escrituracao) into
 * January of the calculation statement (demonstrativoApuracao) when notified.
 */
final class JanuaryForeignIncomeObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    JanuaryForeignIncomeObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // The old and new values are ignored; getTotalRendTrabNaoAssExt is read afresh, so each
        // call overwrites the statement field with the bookkeeping total.
        this.declaracao.demonstrativoApuracao.getJaneiro()
                .get_rendRecebidoExteriorTrabNaoAssalariado()
                .setConteudo(this.declaracao.escrituracao.getJaneiro()
                        .getTotalRendTrabNaoAssExt());
    }
}
