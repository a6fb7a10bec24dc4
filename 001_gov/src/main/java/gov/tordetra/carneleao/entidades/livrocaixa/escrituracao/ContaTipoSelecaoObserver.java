package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.negocio.Observador;

/**
 * Reacts to a change of the selected account type on a Conta.
 */
final class ContaTipoSelecaoObserver extends Observador {
	
	private Conta conta;
	
	ContaTipoSelecaoObserver(Conta d) 
	{
		super();
		conta = d;
	}		

	/**
	 * Ao mudar o tipo de conta selecionado, zera o valor do tipo anterior
	 * (se valido) e habilita o VALOR quando o novo tipo for valido.
	 * @param origem Objeto que notificou a classe
	 * @param codigoEvento Codigo do evento
	 * @param antigo Conteudo Antigo do Campo
	 * @param novo Conteudo Novo do Campo
	 */
	public final void notifica(Object origem, String codigoEvento, Object antigo, Object novo) 
	{	
		if (Conta.isCodTipoContaSelecaoValido((String)antigo))
		{
			// Observers are switched off so the following setConteudo calls do not re-enter this
			// method.
			conta.codTipoContaSelecao.setObservadoresAtivos(false);
			// The old type is restored first so that the value is zeroed while the previous type
			// is still selected, then the new type is put back.
			conta.codTipoContaSelecao.setConteudo((String)antigo);
			conta.getValor().setConteudo("0");
			conta.codTipoContaSelecao.setConteudo((String)novo);				
			conta.codTipoContaSelecao.setObservadoresAtivos(true);			
		}
		
		if (Conta.isCodTipoContaSelecaoValido((String)novo))
		{
			conta.getValor().setReadOnly(false);
			conta.getValor().setHabilitado(true);
		}
		else
		{
			// Any invalid or empty new type resets the panel instead of enabling the value.
			ScreenNavigator.refresh();
		}
		
	}
}
