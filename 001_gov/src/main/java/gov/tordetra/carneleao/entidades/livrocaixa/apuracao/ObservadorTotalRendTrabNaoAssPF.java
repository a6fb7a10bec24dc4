package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/**
 * Copies a bookkeeping month's total of non-salaried work income from individuals into the same month of the statement.
 */
final class ObservadorTotalRendTrabNaoAssPF extends Observador
{
    private MesApuracao mes;

    ObservadorTotalRendTrabNaoAssPF(DemonstrativoApuracao demonstrativo, MesApuracao mes)
    {
        super();
        this.mes = mes;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // The observed object is cast to Valor, so this observer only suits Valor fields; the
        // month's non-salaried field takes its content.
        mes.getTrabalhoNaoAssalariado().setConteudo((Valor) observado);
    }
}
