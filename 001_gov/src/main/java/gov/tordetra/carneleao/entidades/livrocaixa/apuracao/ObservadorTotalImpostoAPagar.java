package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Recomputes the yearly total of tax due when that field changes in any month.
 */
final class ObservadorTotalImpostoAPagar extends Observador
{
    private DemonstrativoApuracao demonstrativo;

    ObservadorTotalImpostoAPagar(DemonstrativoApuracao demonstrativo)
    {
        super();
        this.demonstrativo = demonstrativo;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // Old and new values are not passed on. The total is computed again from the months.
        demonstrativo.calculaTotalImpostoPagar();
    }
}
