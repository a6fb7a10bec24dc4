package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

/**
 * Shows the month's Livro Caixa deduction, already capped by the legal limit, in the Livro Caixa
 * column of the statement.
 */
final class ValorDeducaoLivroCaixaObservador extends Observador
{
    private MesApuracao apuracao;

    ValorDeducaoLivroCaixaObservador(MesApuracao apuracao)
    {
        super();
        this.apuracao = apuracao;
    }

    /**
     * Ignores the notified values and reads the month's field directly, so the column always
     * matches the current capped deduction.
     */
    public final void notifica(Object observado, String nome, Object anterior, Object novo)
    {
        apuracao.livroCaixa.setConteudo(apuracao._valorDeducaoLivroCaixa);
    }
}
