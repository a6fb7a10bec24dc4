package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.negocio.Observador;

final class IdentificacaoGuiRefreshObserver extends Observador {
    /**
     * The identification argument is not kept. Every notification refreshes the whole interface.
     */
    IdentificacaoGuiRefreshObserver(Identificacao identificacao) {
    }

    public final void notifica(Object objetoObservado,
            String msgNotificacao, Object valorAntigo, Object valorNovo) {
        // Atualiza a interface após alteração na identificação: the navigator's refresh tells
        // every listener (panels and the main window's actions).
        ScreenNavigator.refresh();
    }
}
