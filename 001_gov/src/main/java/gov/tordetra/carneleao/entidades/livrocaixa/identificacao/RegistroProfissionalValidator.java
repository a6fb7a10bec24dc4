/*
 * Narrows the platform's non-null check so that it runs only when the identification says the
 * chosen occupation needs a registration.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.identificacao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Requires the professional registration only for the occupations that demand one.
 */
final class RegistroProfissionalValidator extends ValidadorNaoNulo {

	private Identificacao identificacao;

	RegistroProfissionalValidator(Identificacao dm, byte sev, String mensagem)
	{
		super((byte) 3, mensagem);
		identificacao = dm;
	}

	public final RetornoValidacao validarImplementado()
	{
		// For any other occupation, null is returned at once and an empty field passes; otherwise
		// the base non-null check alone decides.
		if (!identificacao.isOcupacaoComRegistroProfissionalObrigatorio())
		{
			return null;
		}
		return super.validarImplementado();
	}
}
