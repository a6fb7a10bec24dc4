/*
 * Mirror of the DDD check on the telephone number field, severity 2: it requires a number once a
 * DDD is entered.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class TelefoneNumeroValidator extends ValidadorNaoNulo {
	
	/**
	 * Built after super((byte) 2) returns, so it takes that severity; the same instance is reused
	 * on every failure, and its message is overwritten before it is returned.
	 */
	private RetornoValidacao resultado = new RetornoValidacao(getSeveridade());
	
	private Identificacao identificacao;
	
	TelefoneNumeroValidator(Identificacao dm, byte sev) 
	{
		super((byte) 2);
		identificacao = dm;
	}

	public final RetornoValidacao validarImplementado() 
	{
		if (!identificacao.dddTelefone.isVazio() && identificacao.numTelefone.isVazio())
		{
			resultado.setMensagemValidacao(Mensagens.getMessage("100007"));
			return resultado;
		}
		return null;
	}

}
