package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Keeps the month's total Livro Caixa deduction equal to the month's deductions plus the excess
 * carried from the previous month (registered on both).
 */
final class DeducoesLivroCaixaMesObservador extends Observador
{
    private MesApuracao apuracao;

    DeducoesLivroCaixaMesObservador(MesApuracao apuracao)
    {
        super();
        this.apuracao = apuracao;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // The total without foreign income is written first: the observers of _totalDeducaoMes
        // read it when they cap both deductions by their legal limits.
        apuracao._totalDeducaoMesSemExterior.setConteudo(
                apuracao._deducoesLivroCaixaMes.operacao('+', apuracao._excessoDeducaoMesAnterior));
        // Both totals get the same sum. For example, deductions of 300 plus an excess of 50 give
        // 350 in each.
        apuracao._totalDeducaoMes.setConteudo(
                apuracao._deducoesLivroCaixaMes.operacao('+', apuracao._excessoDeducaoMesAnterior));
    }
}
