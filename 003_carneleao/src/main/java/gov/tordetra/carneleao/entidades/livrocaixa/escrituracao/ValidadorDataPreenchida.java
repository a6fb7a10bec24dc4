package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Verifica se a data da conta está preenchida por completo, com o dia informado
 *
 */
final class ValidadorDataPreenchida extends ValidadorNaoNulo
{
	/** Conta validada. */
	private Conta conta;

	ValidadorDataPreenchida(Conta parConta, byte parSeveridade)
	{
		super((byte) 3);
		this.conta = parConta;
	}

	@Override
	public final RetornoValidacao validarImplementado()
	{
		// The date passes only when its unformatted text has at least eight characters and the day
		// is not blank. Null means valid; a failure carries message 200002.
		if (conta.data.naoFormatado().length() >= 8 && !conta.data.getDia().trim().isEmpty())
		{
			return null;
		} else
		{
			return new RetornoValidacao(Mensagens.getMessage("200002"), super.getSeveridade());
		}
	}
}
