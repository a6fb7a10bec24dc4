/*
 * Validator for a CPF field of a Conta, run at severity 3, that rejects the CPF of the holder of
 * the Carnê-Leão declaration the account belongs to.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ContaCpfSecundarioValidator extends ValidadorNaoNulo {
	
	private Conta conta;

	ContaCpfSecundarioValidator(Conta dm, byte sev) 
	{
		super((byte) 3);
		this.conta = dm;
	}

	public final RetornoValidacao validarImplementado() {
		String cpfDeclaracao = ((DeclaracaoCarneLeao) (conta.getDeclaracaoCarneLeao().get())).getIdentificadorDeclaracao().getCpf().naoFormatado();
		// Both sides are compared unformatted, so a masked and an unmasked CPF with the same
		// digits still match; a match yields the severity-3 error, and any other value returns
		// null.
		if (this.getInformacao().naoFormatado().equals(cpfDeclaracao)) 
		{
			return new RetornoValidacao(Mensagens.getMessage("400020"), (byte) 3);
		}
		return null;
	}
	
}
