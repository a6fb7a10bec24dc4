/*
 * Left-pads the main occupation with zeros to three characters whenever notified, and writes the
 * result back into the same field; an empty value stays empty.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import serpro.ppgd.negocio.Observador;

/**
 * Completa com zeros à esquerda a ocupação principal até 3 dígitos.
 */
final class OcupacaoPrincipalZeroPadObserver extends Observador {
    private Identificacao identificacao;

    OcupacaoPrincipalZeroPadObserver(Identificacao identificacao) {
        this.identificacao = identificacao;
    }

    public final void notifica(Object objetoObservado,
            String msgNotificacao, Object valorAntigo, Object valorNovo) {

        String ocupacao = identificacao.getOcupacaoPrincipal()
                .getConteudoFormatado().trim();
        // For example, "7" becomes "07" and then "007"; a value that already has three or more
        // characters is kept as it is.
        while (!ocupacao.equals("") && ocupacao.length() < 3) {
            ocupacao = "0" + ocupacao;
        }
        identificacao.getOcupacaoPrincipal().setConteudo(ocupacao);
    }
}
