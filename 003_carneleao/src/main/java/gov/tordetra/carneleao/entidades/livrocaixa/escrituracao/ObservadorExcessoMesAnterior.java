package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Observador;

/** ObservadorExcessoMesAnterior.
 * <p>Recalcula o excesso do mês anterior somado às despesas dedutíveis do mês (C11 = C9 + C10)</p>
 */
final class ObservadorExcessoMesAnterior extends Observador
{
	/** Mês observado. */
	private MesEscrituracao mes;

	ObservadorExcessoMesAnterior(MesEscrituracao parMes)
	{
		mes = parMes;
	}

	@Override
	public final void notifica(Object sender, String pPropriedade, Object pAntigo, Object pNovo)
	{
		// Only C11 is set here; C12 and C13 follow through the observer of C11.
		mes.getTotalExcessoEdespesasDedutiveis().setConteudo(mes.calculaTotalExcessoEdespesasDedutiveis());
	}
}
