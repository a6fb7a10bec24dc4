package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

/** ObservadorValorConta.
 * <p>Mantém os totais do mês ao alterar o valor de uma conta: retira o valor antigo e soma o novo
 * sob o código da conta</p>
 */
final class ObservadorValorConta extends Observador
{
	/** Mês da conta. */
	private MesEscrituracao mes;

	/** Conta observada. */
	private Conta conta;

	ObservadorValorConta(MesEscrituracao parMes, Conta parConta)
	{
		mes = parMes;
		conta = parConta;
	}

	@Override
	public final void notifica(Object sender, String pPropriedade, Object pAntigo, Object pNovo)
	{
		// An account taken out of the month no longer counts in its totals.
		if (!mes.recuperarLista().contains(conta))
		{
			return;
		}
		// Totals are kept per account code, taken as selected at the time of the change.
		String codigo = conta.getCodTipoContaSelecao().asString();
		// A dispatch forced with the value unchanged (Escrituracao.recalculaTotalizadores, after
		// clearing the totals) adds the value once.
		if (!String.valueOf(pAntigo).equals(String.valueOf(pNovo)))
		{
			// Example: 100,00 changed to 150,00 takes 100,00 off and adds 150,00, so the total for
			// the code grows by 50,00.
			mes.atualizaTotalConta(codigo, new Valor(String.valueOf(pAntigo)), '-');
		}
		mes.atualizaTotalConta(codigo, new Valor(String.valueOf(pNovo)), '+');
	}
}
