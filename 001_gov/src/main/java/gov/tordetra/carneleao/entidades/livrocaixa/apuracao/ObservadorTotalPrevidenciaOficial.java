package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Recomputes the yearly total of official social security when that field changes in any month.
 */
final class ObservadorTotalPrevidenciaOficial extends Observador
{
    private DemonstrativoApuracao demonstrativo;

    ObservadorTotalPrevidenciaOficial(DemonstrativoApuracao demonstrativo)
    {
        super();
        this.demonstrativo = demonstrativo;
    }

    /**
     * Ignores which month and values changed: the yearly official social security total is
     * recomputed in full on every notice.
     */
    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        demonstrativo.calculaTotalPrevidenciaOficial();
    }
}
