/*
 * Validator on the complemento field of an Identificacao, severity 2, that fails only when the
 * street and the complemento are both empty.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ComplementoRequeridoValidator extends ValidadorNaoNulo  {
	
	private Identificacao identificacao;

	ComplementoRequeridoValidator(Identificacao dm, byte sev) 
	{
		super((byte) 2);
		this.identificacao = dm;
	}

	public final  RetornoValidacao validarImplementado() 
	{
		// Either field filled is enough; LogradouroComplementoValidator tests the same pair from
		// the logradouro field, so an empty pair is flagged on both fields.
		if(this.identificacao.getLogradouro().isVazio() && this.identificacao.getComplemento().isVazio()) 
		{
			return new RetornoValidacao(Mensagens.getMessage("100003"));
		}		
		return null;
	}

}
