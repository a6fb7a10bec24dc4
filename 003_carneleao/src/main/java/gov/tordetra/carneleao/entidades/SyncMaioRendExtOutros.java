/*
 * Whenever notified, copies getMaio()'s getTotalRendExtOutros() from escrituracao into the same
 * month's rendRecebidosExteriorOutros field in demonstrativoApuracao, ignoring all four notifica
 * arguments.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SyncMaioRendExtOutros extends Observador {

	private DeclaracaoCarneLeao declaracao;

	SyncMaioRendExtOutros(DeclaracaoCarneLeao declaracao) {
		this.declaracao = declaracao;
	}

	public final void notifica(Object objeto, String codigoServico, Object param1,
			Object param2) {
		this.declaracao.demonstrativoApuracao.getMaio()
				.get_rendRecebidosExteriorOutros().setConteudo(
						this.declaracao.escrituracao.getMaio()
								.getTotalRendExtOutros());
	}

}
