/*
 * Whenever notified, copies getFevereiro()'s getTotalRendTrabNaoAssPF() from escrituracao into the
 * same month's getTrabalhoNaoAssalariado() field in demonstrativoApuracao, without reading any of
 * the four notifica arguments.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class SyncFevereiroTrabNaoAssPF extends Observador {

	private DeclaracaoCarneLeao declaracao;

	SyncFevereiroTrabNaoAssPF(DeclaracaoCarneLeao declaracao) {
		this.declaracao = declaracao;
	}

	public final void notifica(Object objeto, String codigoServico, Object param1,
			Object param2) {
		this.declaracao.demonstrativoApuracao.getFevereiro()
				.getTrabalhoNaoAssalariado().setConteudo(
						this.declaracao.escrituracao.getFevereiro()
								.getTotalRendTrabNaoAssPF());
	}
}
