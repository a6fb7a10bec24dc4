package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Recomputes the yearly total of tax paid when that field changes in any month.
 */
final class ObservadorTotalImpostoPago extends Observador
{
    private DemonstrativoApuracao demonstrativo;

    ObservadorTotalImpostoPago(DemonstrativoApuracao demonstrativo)
    {
        super();
        this.demonstrativo = demonstrativo;
    }

    /**
     * Ignores which month and values changed: the yearly tax-paid total is recomputed in full on
     * every notice.
     */
    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        demonstrativo.calculaTotalImpostoPago();
    }
}
