/*
 * Severity-3 check that the valor of a Conta is greater than zero.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ContaValorPositivoValidator extends ValidadorNaoNulo {

	private Conta conta;

	ContaValorPositivoValidator(Conta dm, byte sev) 
	{
		super((byte) 3);
		this.conta = dm;
	}

	public final RetornoValidacao validarImplementado() 
	{		
		// The comparison is "<=" against "0", so a value of exactly 0 already fails; anything
		// above zero returns null.
		if (conta.valor.comparacao("<=", "0")) 
		{
			return new RetornoValidacao(Mensagens.getMessage("valor_nao_positivo"),
					(byte) 3);
		}

		return null;
	}
}
