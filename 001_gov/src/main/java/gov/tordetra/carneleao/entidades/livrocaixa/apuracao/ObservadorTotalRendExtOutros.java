package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Copies a bookkeeping month's total of other foreign income into the same month of the statement.
 */
final class ObservadorTotalRendExtOutros extends Observador
{
    private MesApuracao mes;

    ObservadorTotalRendExtOutros(DemonstrativoApuracao demonstrativo, MesApuracao mes)
    {
        super();
        this.mes = mes;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // The observed object is cast to Valor, so this observer only suits Valor fields; the
        // statement month's field takes its content.
        mes.get_rendRecebidosExteriorOutros().setConteudo((Valor) observado);
    }
}
