/*
 * Checks a date field against the year after the fiscal year, using the shared validation routine,
 * and replaces any failure message with a fixed project message.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.Validador;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorData;

/**
 * Valida a data informada considerando o ano seguinte ao exercício
 * 
 */
final class ValidadorDataExercicio extends ValidadorData
{
	/** Construtor ValidadorDataExercicio
	 * 
	 */
	ValidadorDataExercicio(Conta parConta, byte parSeveridade)
	{
		super((byte) 3);
	}

	public final RetornoValidacao validarImplementado()
	{
		RetornoValidacao rtrn;
		// If EXERCICIO parses to N, the date is checked against year N + 1; a non-numeric
		// EXERCICIO throws NumberFormatException.
		rtrn = Validador.validarData(this.getInformacao().getConteudoFormatado(), Integer.parseInt(ConstantesGlobais.EXERCICIO) + 1);

		// A null result means the date is valid.
		if (rtrn != null) rtrn.setMensagemValidacao(Mensagens.getMessage("200001"));

		 return rtrn;
	}
}
