package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import gov.tordetra.carneleao.CarneLeaoFacade;

import serpro.ppgd.infraestrutura.eventos.BarramentoEventos;
import serpro.ppgd.negocio.Observador;

/**
 * Announces a change of the open declaration's income origin on the event bus as
 * "ORIGEM_RENDIMENTOS_ALTERADO", with the origin Codigo as data; the declaration identifiers set
 * their Livro Caixa usage from it.
 */
final class OrigemRendimentosObserver extends Observador {
	
	private Identificacao identificacao;
	
	OrigemRendimentosObserver(Identificacao dm) 
	{
		super();
		identificacao = dm;
	}

	public final void notifica(Object origem, String codigoEvento, Object antigo, Object novo) 
	{
		// Only the open declaration announces it: one being read from a file is not the one being
		// edited, and restore/import set the usage themselves (atualizarUtilizacaoLivroCaixa).
		if (CarneLeaoFacade.getInstancia().getDeclaracao() != null
				&& CarneLeaoFacade.getInstancia().getDeclaracao().getIdentificacao() == identificacao)
		{
			BarramentoEventos.getInstancia().input("ORIGEM_RENDIMENTOS_ALTERADO", identificacao.getOrigemRendimentos());
		}
	}

}
