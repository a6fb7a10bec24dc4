package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import gov.tordetra.carneleao.CarneLeaoFacade;

import serpro.ppgd.negocio.Observador;

/**
 * Gives a newly inserted entry the account types of the chart of accounts in use, so its type
 * can be chosen and checked.
 */
final class ObservadorInsercaoLancamento extends Observador
{
	private Escrituracao escrituracao;

	ObservadorInsercaoLancamento(Escrituracao escrituracao)
	{
		this.escrituracao = escrituracao;
	}

	/**
	 * Reacts to every collection event; only a newly added Conta is given the chart in use as its
	 * account-type table, and any other value is skipped.
	 */
	public final void notifica(Object colecao, String evento, Object antigo, Object novo)
	{
		// An empty chart is filled from the open declaration's income origin, so without one (an
		// entry read from a file before the declaration is open) the entry keeps its table.
		if (!(novo instanceof Conta) || (escrituracao.getColecaoPlanoContas().recuperarLista().isEmpty()
				&& CarneLeaoFacade.getInstancia().getDeclaracao() == null))
		{
			return;
		}
		((Conta) novo).getCodTipoContaSelecao().setColecaoElementoTabela(escrituracao.obterPlanoDeContasUtilizado());
	}
}
