package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Carries the foreign tax not offset in a month into the next month's surplus from the previous
 * month.
 */
final class ObservadorValorExcedenteProxMes extends Observador
{
    private MesApuracao mesSeguinte;
    private MesApuracao mesAtual;

    ObservadorValorExcedenteProxMes(DemonstrativoApuracao demonstrativo, MesApuracao mesSeguinte, MesApuracao mesAtual)
    {
        super();
        this.mesSeguinte = mesSeguinte;
        this.mesAtual = mesAtual;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // Reads the current month's field, not the notified value, so the next month always
        // receives the surplus as it stands at this moment.
        mesSeguinte._impostoPagoExteriorExcedenteMesAnterior.setConteudo(mesAtual._valorExcedenteProxMes);
    }
}
