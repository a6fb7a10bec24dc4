/*
 * Rejects account amounts that are not strictly positive, with its own message and severity.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Verifica se o valor da conta é maior que zero
 *
 */
final class ValidadorValorPositivo extends ValidadorNaoNulo
{
	/** Conta validada. */
	private Conta conta;

	ValidadorValorPositivo(Conta parConta, byte parSeveridade)
	{
		super((byte) 3);
		this.conta = parConta;
	}

	@Override
	public final RetornoValidacao validarImplementado()
	{
		// Zero and negative amounts fail. Returning null means valid, and the base non-null check
		// is never called.
		if (conta.valor.comparacao("<=", "0"))
		{ 
			return new RetornoValidacao(Mensagens.getMessage("valor_nao_positivo"), (byte) 3);
		}
		return null;
	}
}
