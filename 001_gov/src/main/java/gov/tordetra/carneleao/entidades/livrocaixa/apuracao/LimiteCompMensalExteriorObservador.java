package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.Observador;

/**
 * Offsets the foreign tax (paid in the month plus the previous month's surplus) up to the month's
 * limit, the part of the tax due that comes from foreign income; what is left goes to the next
 * month. Registered on the limit and on the foreign tax available.
 */
final class LimiteCompMensalExteriorObservador extends Observador
{
    private MesApuracao mes;

    LimiteCompMensalExteriorObservador(MesApuracao mes)
    {
        super();
        this.mes = mes;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // A negative limit (tax with foreign income below the tax without it) offsets nothing.
        Valor aCompensar = new Valor();
        // A limit of zero or below leaves the offset at zero, and the whole amount available goes
        // to the next month.
        if (mes._limiteCompMensalExterior.comparacao(">", "0"))
        {
            aCompensar.setConteudo(mes._limiteCompMensalExterior);
        }
        // Capped by what is available. With a limit of 120 and 200 available, 120 is offset and 80
        // is carried.
        if (aCompensar.comparacao(">", mes._impostoPagoExteriorMesMaisExcedente))
        {
            aCompensar.setConteudo(mes._impostoPagoExteriorMesMaisExcedente);
        }
        // With a limit of 300 and 200 available, all 200 is offset and 0 is carried.
        mes._valorExcedenteProxMes.setConteudo(mes._impostoPagoExteriorMesMaisExcedente.operacao('-', aCompensar));
        mes._impostoPagoExteriorAserCompensado.setConteudo(aCompensar);
        mes.impostoExteriorCompensar.setConteudo(aCompensar);
    }
}
