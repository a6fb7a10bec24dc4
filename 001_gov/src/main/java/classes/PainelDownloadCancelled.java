/*
 * Runnable that puts the download panel into its cancelled state. It writes the cancellation text,
 * clears the percentage label and fills the progress bar to its maximum.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

/**
 * 
 *         Runnable para tratar o cancelamento do processo de transferência de
 *         Arquivos.
 * 
 * 
 */

final class PainelDownloadCancelled implements Runnable {

    /**
     * Panel whose labels and bar run() updates; it is set once in the constructor.
     */
    private final PainelDownloadAtualizacoes painel;

    PainelDownloadCancelled(final DownloadManager gerenciador,
            final PainelDownloadAtualizacoes atualizacoes) {
        super();

        this.painel = atualizacoes;
    }

    /**
     * 
     *       Exibe o cancelamento da transferência.
     */
    public final void run() {
        this.painel.getRotuloTransferencia().setText(
                "Transferência de arquivos cancelada.");
        this.painel.getRotuloPercentual().setText("");
        // The bar is moved to its maximum rather than left where it stopped, so a cancelled
        // transfer ends with the bar full.
        this.painel.getBarraProgresso().setValue(
                this.painel.getBarraProgresso().getMaximum());
    }
}
