/*
 * Turns any change of the cash-book usage field into a bus event.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.infraestrutura.eventos.BarramentoEventos;
import serpro.ppgd.negocio.Observador;

final class UtilizacaoLivroCaixaObserver
        extends Observador {
    UtilizacaoLivroCaixaObserver(IdDeclaracaoCarneLeao id) {
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        // Posts UTILIZACAO_LIVRO_CAIXA_ALTERADO on every notification, whatever the old and new
        // values, even if they are equal.
        BarramentoEventos.getInstancia()
                .input("UTILIZACAO_LIVRO_CAIXA_ALTERADO");
    }
}
