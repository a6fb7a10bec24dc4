/*
 * Validator for a CPF field of a Conta, run at severity 3, that rejects the CPF identifying the
 * declaration the account is attached to.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ContaCpfTitularValidator extends ValidadorNaoNulo {
	
	private Conta conta; 

	ContaCpfTitularValidator(Conta dm, byte sev)
	{
		super((byte) 3);
		this.conta = dm;
	}

	public final RetornoValidacao validarImplementado() 
	{		
		String cpfDeclaracao = ((DeclaracaoCarneLeao)(conta.getDeclaracaoCarneLeao().get())).getIdentificadorDeclaracao().getCpf().naoFormatado();
		// Unformatted values on both sides, so formatting never hides equal digits; a match
		// returns the severity-3 result with its own message, anything else returns null.
		if (this.getInformacao().naoFormatado().equals(cpfDeclaracao)) 
		{
			return new RetornoValidacao(Mensagens.getMessage("400010"), (byte) 3);
		}
		return null;		
	}	
	
}
