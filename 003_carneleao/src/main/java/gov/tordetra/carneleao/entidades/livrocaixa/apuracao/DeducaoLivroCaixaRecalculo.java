/*
 * Recomputes one MesApuracao's livro caixa deductions on each notification. It first overwrites or
 * caps the deduction total without foreign income against the overall total, then sets each
 * deduction value to the smaller of its total and its legal limit. The first step has to come
 * first, because the next step reads the adjusted total.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import gov.tordetra.carneleao.CarneLeaoFacade;

import serpro.ppgd.negocio.Observador;

final class DeducaoLivroCaixaRecalculo extends Observador {
	
	private MesApuracao apuracao;

	DeducaoLivroCaixaRecalculo(MesApuracao apuracao) {
		this.apuracao = apuracao;
	}

	public final void notifica(Object objeto, String codigoServico, Object param1, Object param2) {
		// Declaracao aberta sem livro caixa: deducao sem exterior igual ao total; senao, limitada ao total
		if (
			CarneLeaoFacade.getInstancia().getIdDeclaracaoAberto() != null &&
			!"S".equals(
				CarneLeaoFacade
					.getInstancia()
					.getIdDeclaracaoAberto()
					.getUtilizacaoLivroCaixa()
					.getConteudoFormatado()
			)
		) {
			// This branch needs a declaration to be open; when none is open, control falls to the
			// cap branch below.
			apuracao._totalDeducaoMesSemExterior.setConteudo(apuracao._totalDeducaoMes);
		} else if (
			apuracao._totalDeducaoMesSemExterior
				.comparacao(
						">",
						apuracao._totalDeducaoMes
				)
		) {
			apuracao._totalDeducaoMesSemExterior.setConteudo(apuracao._totalDeducaoMes);
		}

		// Example: with a total of 500, a total sem exterior of 700 and a limit sem exterior of
		// 300, step one brings 700 down to 500; since 500 > 300, the deduction becomes 300.
		if (
			apuracao._totalDeducaoMesSemExterior
				.comparacao(
					">", 
					apuracao._limiteLegalLivroCaixaSemExterior.getConteudoFormatado()
				)
		) {
			apuracao
				.getValorDeducaoLivroCaixaSemExterior()
					.setConteudo(
						apuracao
							.getLimiteLegalLivroCaixaSemExterior()
								.getConteudoFormatado()
					);
		} else {
			apuracao
				.getValorDeducaoLivroCaixaSemExterior()
					.setConteudo(apuracao._totalDeducaoMesSemExterior.getConteudoFormatado());
		}
		
		if (
			apuracao._totalDeducaoMes
				.comparacao(
					">", 
					apuracao._limiteLegalLivroCaixa.getConteudoFormatado()
				)
		) {
			apuracao._valorDeducaoLivroCaixa
				.setConteudo(apuracao._limiteLegalLivroCaixa.getConteudoFormatado());
		} else {
			apuracao._valorDeducaoLivroCaixa
				.setConteudo(apuracao._totalDeducaoMes.getConteudoFormatado());
		}
	}
}
