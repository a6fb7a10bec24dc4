package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Observador;

/** ObservadorNomeMes.
 * <p>Atualiza o nome do mês abreviado da conta</p>
 */
final class ObservadorNomeMes extends Observador
{
	/** Referência para o objeto que possui o nome do mês. */
	private Conta conta;

	/** Construtor ObservadorNomeMes
	 * 
	 */
	ObservadorNomeMes(Conta parConta)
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
		// The notification arguments are ignored; the abbreviation is recomputed from the
		// account's current state on every change.
		cntz.nomeMesABC.setConteudo(cntz.converteNomeMesABC());
	}
}
