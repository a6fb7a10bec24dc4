/*
 * Whenever notified, copies getDezembro()'s getTotalRendTrabNaoAssExt() from escrituracao into the
 * same month's rendRecebidoExteriorTrabNaoAssalariado field in demonstrativoApuracao, without
 * reading any of the four notifica arguments.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SyncDezembroTrabNaoAssExt extends Observador {

	private DeclaracaoCarneLeao declaracao;

	SyncDezembroTrabNaoAssExt(DeclaracaoCarneLeao declaracao) {
		this.declaracao = declaracao;
	}

	public final void notifica(Object objeto, String codigoServico, Object param1,
			Object param2) {
		this.declaracao.demonstrativoApuracao.getDezembro()
				.get_rendRecebidoExteriorTrabNaoAssalariado().setConteudo(this.declaracao.escrituracao.getDezembro().getTotalRendTrabNaoAssExt());
	}
	
}
