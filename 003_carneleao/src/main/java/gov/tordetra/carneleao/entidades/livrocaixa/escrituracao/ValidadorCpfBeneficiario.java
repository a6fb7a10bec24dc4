package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Aplica a validação de não nulo apenas quando o CPF do titular do pagamento está
 * preenchido e o indicador de beneficiário sem CPF não está marcado
 *
 */
final class ValidadorCpfBeneficiario extends ValidadorNaoNulo
{
	/** Conta validada. */
	private Conta conta;

	ValidadorCpfBeneficiario(Conta parConta, byte parSeveridade, String parMsg)
	{
		super((byte) 3, parMsg);
		this.conta = parConta;
	}

	@Override
	public final RetornoValidacao validarImplementado()
	{
		// The check is skipped when no titular CPF is given or the beneficiary is flagged as
		// having no CPF. Only otherwise does the plain non-null rule apply.
		if (conta.cpfTitularPagamento.isVazio() || conta.indBeneficiarioNaoPossuiCPF.naoFormatado().equals(Logico.SIM))
		{
			return null;
		}

		return super.validarImplementado();
	}
}
