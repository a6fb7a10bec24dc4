/*
 * On each notification, carries into the month's next-month excess the part of its total
 * deductions above the livro-caixa legal limit, never a negative amount.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

final class DeducaoExcedenteMesSeguinteObserver extends Observador {
	
	private MesApuracao mes;

	DeducaoExcedenteMesSeguinteObserver(MesApuracao mes) {
		this.mes = mes;
	}

	public final void notifica(Object origem, String metodo, Object atributo, Object conteudo) {

		Valor totalDeducoesMenosLimiteLegal = new Valor(mes._totalDeducaoMes
				.operacao('-', mes._limiteLegalLivroCaixa.getConteudoFormatado()).getConteudoFormatado());

		// When deductions equal the limit the difference is exactly 0, which fails the ">" test,
		// so "0" is stored.
		if (totalDeducoesMenosLimiteLegal.comparacao(">", "0")) {
			mes._excessoDeducaoMesSeguinte.setConteudo(totalDeducoesMenosLimiteLegal);
		} else {
			mes._excessoDeducaoMesSeguinte.setConteudo("0");
		}

	}
}
