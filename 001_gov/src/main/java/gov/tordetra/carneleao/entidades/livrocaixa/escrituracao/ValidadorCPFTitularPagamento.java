package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Requires the payer's CPF on income received from individuals (account codes starting with 1,
 * the entries kept with CPFs); other entries need none.
 */
final class ValidadorCPFTitularPagamento extends ValidadorNaoNulo
{
	private Conta conta;

	ValidadorCPFTitularPagamento(Conta conta, byte severidade, String mensagem)
	{
		super((byte) 3, mensagem);
		this.conta = conta;
	}

	public final RetornoValidacao validarImplementado()
	{
		// Types not starting with 1 return null, meaning no error, even without a CPF; for the
		// others the parent's non-null check applies.
		if (!conta.getCodTipoContaSelecao().naoFormatado().startsWith("1"))
		{
			return null;
		}
		return super.validarImplementado();
	}
}
