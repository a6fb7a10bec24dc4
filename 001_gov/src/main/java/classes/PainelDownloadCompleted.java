/*
 * Runnable that puts the download panel into its finished state: the completion text in the
 * transfer label, an empty percentage label and the progress bar at its maximum.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

/**
 * 
 *         Runnable para tratar a conclusão do processo de transferência de
 *         Arquivos.
 * 
 */

final class PainelDownloadCompleted implements Runnable {

    private final PainelDownloadAtualizacoes painel;

    PainelDownloadCompleted(final DownloadManager gerenciador,
            final PainelDownloadAtualizacoes atualizacoes) {
        super();

        this.painel = atualizacoes;
    }

    /**
     * 
     *       Exibe a conclusão da transferência.
     */
    public final void run() {
        this.painel.getRotuloTransferencia().setText(
                "Transferência de arquivos concluída.");
        this.painel.getRotuloPercentual().setText("");
        // Reading getMaximum keeps the bar full whatever range the panel gave it, instead of
        // assuming 100.
        this.painel.getBarraProgresso().setValue(
                this.painel.getBarraProgresso().getMaximum());
    }
}
