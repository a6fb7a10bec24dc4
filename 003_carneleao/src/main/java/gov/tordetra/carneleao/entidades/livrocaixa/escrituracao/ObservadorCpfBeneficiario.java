package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/** ObservadorCpfBeneficiario.
 * <p>Copia o CPF do titular para o beneficiário quando o titular é o beneficiário</p>
 */
final class ObservadorCpfBeneficiario extends Observador
{
	/** Conta observada. */
	private Conta conta;

	/** Construtor ObservadorCpfBeneficiario
	 * 
	 */
	ObservadorCpfBeneficiario(Conta parConta)
	{
		conta = parConta;
	}

	/** notifica
	 * <p>Recebe o aviso de que houve alteração na propriedade observada</p>
	 */
	@Override
	public final void notifica(Object parntz, String parPropriedade, Object vlAnte, Object vlNovo)
	{
		Conta cntz = conta;

		// The beneficiary CPF follows the titular's only while the indicator is SIM. Otherwise the
		// beneficiary CPF is left as it stands, even when the titular CPF changes.
		if (cntz.getIndTitularEhBeneficiario().naoFormatado().equals(Logico.SIM))
		{
			cntz.getCpfBeneficiarioServico().setConteudo(cntz.getCpfTitularPagamento().naoFormatado());
		}
	}
}
