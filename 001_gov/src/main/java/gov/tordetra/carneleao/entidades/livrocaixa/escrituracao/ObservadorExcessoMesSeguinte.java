package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import serpro.ppgd.negocio.Observador;

/**
 * Carries a month's deductible expenses above its Livro Caixa limit (C12) into the next month's
 * excess from the previous month (C9).
 */
final class ObservadorExcessoMesSeguinte extends Observador
{
	private MesEscrituracao destino;
	private MesEscrituracao origem;

	ObservadorExcessoMesSeguinte(Escrituracao escrituracao, MesEscrituracao destino, MesEscrituracao origem)
	{
		this.destino = destino;
		this.origem = origem;
	}

	public final void notifica(Object observado, String propriedade, Object antigo, Object novo)
	{
		// Reads the origin month's excess as it stands, not the notified value, so the carry is
		// right whichever field triggered the notice.
		destino.getExcessoMesAnterior().setConteudo(origem.getExcessoMesSeguinte());
	}
}
