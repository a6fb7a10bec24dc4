package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Recomputes the yearly total of the Livro Caixa deduction when that field changes in any month.
 */
final class ObservadorTotalLivroCaixa extends Observador
{
    private DemonstrativoApuracao demonstrativo;

    ObservadorTotalLivroCaixa(DemonstrativoApuracao demonstrativo)
    {
        super();
        this.demonstrativo = demonstrativo;
    }

    /**
     * Any change in any month triggers a full recomputation of the yearly Livro Caixa total; the
     * arguments go unused.
     */
    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        demonstrativo.calculaTotalLivroCaixa();
    }
}
