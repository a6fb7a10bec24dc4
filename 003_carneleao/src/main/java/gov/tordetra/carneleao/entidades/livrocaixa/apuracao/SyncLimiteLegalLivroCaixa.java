package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

final class SyncLimiteLegalLivroCaixa extends Observador {
	
	private MesApuracao apuracao;

	SyncLimiteLegalLivroCaixa(MesApuracao apuracao) {
		this.apuracao = apuracao;
	}

	/** Contem o codigo que ira ser executado quando esse observador receber a notificacao dos eventos (observados). */
	public final void notifica(Object objeto, String codigoServico, Object param1, Object param2) {
		// The limit without foreign income (individuals and companies) is written first, so the
		// recalculation fired by the limit below reads it.
		apuracao._limiteLegalLivroCaixaSemExterior.setConteudo(
				this.apuracao.trabalhoNaoAssalariado.operacao('+', this.apuracao._rendPJTrabNaoAss));
		// The limit is the sum of the three non-salaried work incomes: from individuals, from
		// companies and from abroad, e.g. 1000 + 500 + 200 = 1700.
		apuracao._limiteLegalLivroCaixa.setConteudo(
				this.apuracao.trabalhoNaoAssalariado
					.operacao(
							'+',
							this.apuracao._rendPJTrabNaoAss.getConteudoFormatado()
					)
					.operacao(
							'+',
							this.apuracao._rendRecebidoExteriorTrabNaoAssalariado
					)
				);
	}
}
