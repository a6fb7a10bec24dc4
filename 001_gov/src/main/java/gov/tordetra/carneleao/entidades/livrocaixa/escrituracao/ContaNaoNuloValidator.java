/*
 * Non-null check for a Conta field, run at severity 3, that reports its own message.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ContaNaoNuloValidator extends ValidadorNaoNulo {

	ContaNaoNuloValidator(Conta dm, byte sev) 
	{
		super((byte) 3);
	}

	public final RetornoValidacao validarImplementado()
	{
		// Set on every call and before delegating, so the inherited check runs with this message
		// in place.
		super.setMensagemValidacao(Mensagens.getMessage("200001"));
		return super.validarImplementado();
	}
}
