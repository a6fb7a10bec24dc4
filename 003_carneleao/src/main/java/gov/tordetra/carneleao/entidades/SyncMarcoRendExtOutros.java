/*
 * Whenever notified, copies the getMarco() month's getTotalRendExtOutros() from escrituracao into
 * that month's rendRecebidosExteriorOutros field in demonstrativoApuracao; the notifica arguments
 * are never read, so every call rewrites it.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SyncMarcoRendExtOutros extends Observador {

	private DeclaracaoCarneLeao declaracao;

	SyncMarcoRendExtOutros(DeclaracaoCarneLeao declaracao) {
		this.declaracao = declaracao;
	}

	public final void notifica(Object objeto, String codigoServico, Object param1,
			Object param2) {
		this.declaracao.demonstrativoApuracao.getMarco()
				.get_rendRecebidosExteriorOutros().setConteudo(
						this.declaracao.escrituracao.getMarco()
								.getTotalRendExtOutros());
	}
	
}
