package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.negocio.Observador;

/** ObservadorCodTipoConta.
 * <p>Trata a alteração do código do tipo de conta</p>
 */
final class ObservadorCodTipoConta extends Observador
{
	/** Conta observada. */
	private Conta conta;

	/** Construtor ObservadorCodTipoConta
	 * 
	 */
	ObservadorCodTipoConta(Conta parConta)
	{
		conta = parConta;
	}

	/** notifica
	 * <p>Recebe o aviso de que houve alteração na propriedade observada</p>
	 */
	@Override
	public final void notifica(Object sender, String pPropriedade, Object pCodigoTipoContaAnterior, Object pNovoCodigoTipoConta)
	{
		if (Conta.isCodTipoContaSelecaoValido((String) pCodigoTipoContaAnterior))
		{
			// Zera o valor sob o código anterior com os observadores do código desativados
			conta.codTipoContaSelecao.setObservadoresAtivos(false);
			// The previous code is restored first so the value is zeroed while the account still
			// carries the code it was summed under. The new code goes back in while observers are
			// still off, so this method is not re-entered.
			conta.codTipoContaSelecao.setConteudo((String) pCodigoTipoContaAnterior);
			// The value stays at zero after a code change, so it must be entered again under the
			// new code.
			conta.getValor().setConteudo("0");
			conta.codTipoContaSelecao.setConteudo((String) pNovoCodigoTipoConta);
			conta.codTipoContaSelecao.setObservadoresAtivos(true);
		}

		// Only a valid new code reopens the value for editing; an invalid one just refreshes the
		// screen.
		if (Conta.isCodTipoContaSelecaoValido((String) pNovoCodigoTipoConta))
		{
			conta.getValor().setReadOnly(false);
			conta.getValor().setHabilitado(true);
		} else
		{
			ScreenNavigator.refresh();
		}
	}
}
