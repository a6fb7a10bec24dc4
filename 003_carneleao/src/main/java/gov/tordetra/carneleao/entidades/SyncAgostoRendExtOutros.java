/*
 * Whenever notified, copies the getAgosto() month's getTotalRendExtOutros() from escrituracao into
 * that month's rendRecebidosExteriorOutros field in demonstrativoApuracao; the notifica arguments
 * are never read, so each call rewrites the value.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SyncAgostoRendExtOutros extends Observador {

	private DeclaracaoCarneLeao declaracao;

	SyncAgostoRendExtOutros(DeclaracaoCarneLeao declaracao) {
		this.declaracao = declaracao;
	}

	public final void notifica(Object objeto, String codigoServico, Object param1,
			Object param2) {
		this.declaracao.demonstrativoApuracao.getAgosto()
				.get_rendRecebidosExteriorOutros().setConteudo(
						this.declaracao.escrituracao.getAgosto()
								.getTotalRendExtOutros());
	}
}
