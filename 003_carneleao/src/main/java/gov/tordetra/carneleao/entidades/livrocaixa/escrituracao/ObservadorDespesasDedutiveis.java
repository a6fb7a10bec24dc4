package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Observador;

/** ObservadorDespesasDedutiveis.
 * <p>Leva as despesas dedutíveis do mês (C10) ao mesmo mês do demonstrativo, como deduções do
 * livro caixa do mês, e recalcula C11 = C9 + C10</p>
 */
final class ObservadorDespesasDedutiveis extends Observador
{
	/** Mês observado. */
	private MesEscrituracao mes;

	/**
	 * Each instance serves one month and writes only that month and the statement month with the
	 * same number.
	 */
	ObservadorDespesasDedutiveis(MesEscrituracao parMes)
	{
		mes = parMes;
	}

	@Override
	public final void notifica(Object sender, String pPropriedade, Object pAntigo, Object pNovo)
	{
		// The statement month adds the excess carried in its own chain, as C11 does here.
		mes.declaracaoCarneLeao.get().getDemonstrativoApuracao().obterMesApuracaoPorNumeroMes(mes.getNumMes())
				.get_deducoesLivroCaixaMes().setConteudo(mes.getDespesasDedutiveisMes());
		// C10 is what changed, so C11 = C9 + C10 is recomputed here; the new C11 then drives C12
		// and C13 through ObservadorExcessoDespesas.
		mes.getTotalExcessoEdespesasDedutiveis().setConteudo(mes.calculaTotalExcessoEdespesasDedutiveis());
	}
}
