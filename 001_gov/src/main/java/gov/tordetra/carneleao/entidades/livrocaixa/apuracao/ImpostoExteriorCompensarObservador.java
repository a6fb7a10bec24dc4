package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Keeps the (disabled) foreign tax offset column equal to the offset computed for the month.
 */
final class ImpostoExteriorCompensarObservador extends Observador
{
    private MesApuracao mes;

    ImpostoExteriorCompensarObservador(MesApuracao mes)
    {
        super();
        this.mes = mes;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // Copies the amount the limit observer computed, so the column follows it whenever that
        // field changes.
        mes.impostoExteriorCompensar.setConteudo(mes._impostoPagoExteriorAserCompensado);
    }
}
