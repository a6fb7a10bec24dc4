/*
 * Recomputes one MesApuracao's livro caixa deductions on each notification. It first aligns the
 * deduction total without foreign income with the overall total, then clamps the total sem
 * exterior and the overall total to their legal limits, writing the smaller value in each case.
 * Both clamps read the aligned figures, so the order matters.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import gov.tordetra.carneleao.CarneLeaoFacade;

import serpro.ppgd.negocio.Observador;

final class DeducaoLivroCaixaRecalculoDup extends Observador {
	
	private MesApuracao apuracao;

	DeducaoLivroCaixaRecalculoDup(MesApuracao apuracao) {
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
			// Only reached while a declaration is open; if getIdDeclaracaoAberto() is null, the
			// else-if cap applies instead.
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
		
		// The overall deduction is clamped the same way: a total of 800 against a limit of 600
		// gives 600. Because the test is strict, a total equal to the limit is copied unchanged.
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
