package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Observador;

/** ObservadorRendTrabPF.
 * <p>Recalcula o limite do livro caixa do mês (C6) quando muda um dos totais de rendimentos que o
 * compõem (C1, C2+C3, C2, C3, C4)</p>
 */
final class ObservadorRendTrabPF extends Observador
{
	/** Mês observado. */
	private MesEscrituracao mes;

	ObservadorRendTrabPF(MesEscrituracao parMes)
	{
		mes = parMes;
	}

	@Override
	public final void notifica(Object sender, String pPropriedade, Object pAntigo, Object pNovo)
	{
		// The limit is recomputed from all the totals rather than adjusted by the old and new
		// values, so which total changed does not matter.
		mes.getTotalLimiteLivroCaixa().setConteudo(mes.calculaTotalLimiteLivroCaixa());
	}
}
