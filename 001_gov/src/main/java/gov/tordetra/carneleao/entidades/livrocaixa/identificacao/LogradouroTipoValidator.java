/*
 * Validator on the tipoLogradouro field of an Identificacao, severity 2, that requires either a
 * street or a street type.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class LogradouroTipoValidator extends ValidadorNaoNulo {
	
	private Identificacao identificacao;
	
	LogradouroTipoValidator(Identificacao dm, byte sev) 
	{
		super((byte) 2);
		this.identificacao = dm;
	}

	public final RetornoValidacao validarImplementado() 
	{
		// Fails only when both are empty; the street type alone satisfies it, and so does the
		// street alone.
		if (this.identificacao.getLogradouro().isVazio() && this.identificacao.getTipoLogradouro().isVazio()) {
			return new RetornoValidacao(Mensagens.getMessage("100004"));
		}
		return null;
	}

}
