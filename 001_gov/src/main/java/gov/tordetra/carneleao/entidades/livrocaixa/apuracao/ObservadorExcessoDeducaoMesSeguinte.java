package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Carries the Livro Caixa deduction above a month's legal limit into the next month's excess from
 * the previous month.
 */
final class ObservadorExcessoDeducaoMesSeguinte extends Observador
{
    private MesApuracao mesSeguinte;
    private MesApuracao mesAtual;

    ObservadorExcessoDeducaoMesSeguinte(DemonstrativoApuracao demonstrativo, MesApuracao mesSeguinte, MesApuracao mesAtual)
    {
        super();
        this.mesSeguinte = mesSeguinte;
        this.mesAtual = mesAtual;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // The next month's excess changes, and the observers registered on it recompute that
        // month's totals.
        mesSeguinte._excessoDeducaoMesAnterior.setConteudo(mesAtual._excessoDeducaoMesSeguinte);
    }
}
