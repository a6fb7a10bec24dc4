/*
 * A required-field check whose failure carries message "200001" instead of the base class's
 * default message.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Validador de campo obrigatório com mensagem própria
 *
 */
final class ValidadorNaoNuloMensagem extends ValidadorNaoNulo
{
	ValidadorNaoNuloMensagem(Conta parConta, byte parSeveridade)
	{
		super((byte) 3);
	}

	@Override
	public final RetornoValidacao validarImplementado()
	{
		// The message must be set before delegating so that the base result carries it.
		super.setMensagemValidacao(Mensagens.getMessage("200001"));
		return super.validarImplementado();	
	}
}
