package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Keeps the deduction used for the tax without foreign income: the capped deduction without
 * foreign income, never above the Livro Caixa column (registered on both), so a cleared column
 * also clears it.
 */
final class ValorDeducaoSemExteriorObservador extends Observador
{
    private MesApuracao apuracao;

    ValorDeducaoSemExteriorObservador(MesApuracao apuracao)
    {
        super();
        this.apuracao = apuracao;
    }

    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        // Keeps the smaller of the two, e.g. a deduction of 500 with a column of 300 gives 300;
        // when the two are equal, the deduction itself is kept.
        if (apuracao.getValorDeducaoLivroCaixaSemExterior().comparacao(">", apuracao.livroCaixa))
        {
            apuracao.getLivroCaixaSemExterior().setConteudo(apuracao.livroCaixa);
        }
        else
        {
            apuracao.getLivroCaixaSemExterior().setConteudo(apuracao.getValorDeducaoLivroCaixaSemExterior());
        }
    }
}
