/*
 * Validator on the DDD field of an Identificacao, severity 2, that requires a DDD once a phone
 * number is entered.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class TelefoneDddValidator extends ValidadorNaoNulo {
	
	/**
	 * Initialized after the super constructor has run, so getSeveridade() already holds 2; this
	 * one object is returned on every failure, with its message set again each time.
	 */
	private RetornoValidacao resultado = new RetornoValidacao(getSeveridade());
	
	private Identificacao identificacao;
	
	TelefoneDddValidator(Identificacao dm, byte sev) 
	{
		super((byte) 2);
		identificacao = dm;
	}

	public final RetornoValidacao validarImplementado() 
	{
		if (!identificacao.numTelefone.isVazio() && identificacao.dddTelefone.isVazio())
		{
			resultado.setMensagemValidacao(Mensagens.getMessage("100006"));
			return resultado;
		}
		return null;
	}

}
