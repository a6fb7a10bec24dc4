/*
 * Checks that the month's alugueis value is greater than zero. When it is not, returns a
 * RetornoValidacao built with byte 3, the same byte passed to super; otherwise returns null.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class ValidadorAlugueisPositivo extends ValidadorDefault {
	
	private MesApuracao apuracao;

	ValidadorAlugueisPositivo(MesApuracao apuracao, byte valor) {
		super((byte) 3);
		this.apuracao = apuracao;
	}

	public final RetornoValidacao validarImplementado() {
		if (!apuracao.alugueis.comparacao( ">", "0" )) {
			return new RetornoValidacao((byte) 3);
		}
		return null;
	}
}
