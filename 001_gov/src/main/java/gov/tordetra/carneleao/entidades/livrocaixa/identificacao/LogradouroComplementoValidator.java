/*
 * Validator on the logradouro field of an Identificacao, severity 2, that reports when neither the
 * street nor the complemento is filled.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class LogradouroComplementoValidator extends ValidadorNaoNulo {
	private Identificacao identificacao;

	LogradouroComplementoValidator(Identificacao dm, byte sev) {
		super((byte) 2);
		this.identificacao = dm;
	}

	public final RetornoValidacao validarImplementado() {
		// Same condition as ComplementoRequeridoValidator, differing only in the message; returns
		// null when either field has content.
		if (this.identificacao.getLogradouro().isVazio() && this.identificacao.getComplemento().isVazio()) {
			return new RetornoValidacao(Mensagens.getMessage("100002"));
		}
		return null;
	}
}
