/*
 * Whenever notified, copies getMarco()'s getTotalRendTrabNaoAssPF() from escrituracao into the
 * same month's getTrabalhoNaoAssalariado() field in demonstrativoApuracao, ignoring all four
 * notifica arguments.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SyncMarcoTrabNaoAssPF extends Observador {

	private DeclaracaoCarneLeao declaracao;

	SyncMarcoTrabNaoAssPF(DeclaracaoCarneLeao declaracao) {
		this.declaracao = declaracao;
	}

	public final void notifica(Object objeto, String codigoServico, Object param1,
			Object param2) {
		this.declaracao.demonstrativoApuracao.getMarco()
				.getTrabalhoNaoAssalariado().setConteudo(
						this.declaracao.escrituracao.getMarco()
								.getTotalRendTrabNaoAssPF());
	}
}
