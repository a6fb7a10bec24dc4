package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Observador;

/** ObservadorExcessoDespesas.
 * <p>Recalcula o excesso para o mês seguinte (C12) e a dedução do livro caixa do mês (C13) quando
 * mudam o limite (C6) ou o excesso mais as despesas dedutíveis (C11)</p>
 */
final class ObservadorExcessoDespesas extends Observador
{
	/** Mês observado. */
	private MesEscrituracao mes;

	ObservadorExcessoDespesas(MesEscrituracao parMes)
	{
		mes = parMes;
	}

	@Override
	public final void notifica(Object sender, String pPropriedade, Object pAntigo, Object pNovo)
	{
		mes.getExcessoMesSeguinte().setConteudo(mes.calculaExcessoMesSeguinte());
		// Both are recomputed on either change, since a new limit C6 or a new C11 can move the
		// carried excess and the deduction.
		mes.getValorDeducaoLivroCaixa().setConteudo(mes.calculaValorDeducaoLivroCaixa());
	}
}
