/*
 * Runnable that shows one progress step of a multi-file download on the panel: which file is being
 * transferred out of how many, the percentage as text, and the same percentage as the bar value.
 */
package classes;

import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;

/**
 * 
 *         Runnable para tratar a atualização do progresso do download.
 * 
 */

final class PainelDownloadProgress implements Runnable {

    private DownloadManager transfer;

    private final PainelDownloadAtualizacoes painel;

    /**
     * Percentage for this one step, fixed at construction, so each new step needs a new instance.
     */
    private final long percentual;

    PainelDownloadProgress(final DownloadManager gerenciador,
            final PainelDownloadAtualizacoes atualizacoes,
            final long percentual) {
        super();

        this.transfer = gerenciador;
        this.painel = atualizacoes;
        this.percentual = percentual;
    }

    /**
     * 
     *       Atualiza o progresso da transferência.
     */
    public final void run() {
        // The file shown is the count already downloaded plus one: with 2 of 5 done, the label
        // reads file 3 of 5.
        this.painel.getRotuloTransferencia().setText(
                "Transferindo arquivo "
                        + (this.transfer.getTotalDownloadedFiles() + 1)
                        + " de " + this.transfer.getTotalFiles());
        this.painel.getRotuloPercentual().setText(this.percentual + "% completo");
        // The bar takes an int, so the long percentage is narrowed; values from 0 to 100 are
        // unchanged.
        this.painel.getBarraProgresso().setValue((int) this.percentual);
    }
}
