/*
 * On each notification, sets a month's excess deduction for the next month to its total deductions
 * minus the livro-caixa legal limit, or to zero when that difference is not positive.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

final class DeducaoExcedenteMesObserver extends Observador {
	
	private MesApuracao mes;

	DeducaoExcedenteMesObserver(MesApuracao mes) {
		this.mes = mes;
	}

	public final void notifica(Object origem, String metodo, Object atributo, Object conteudo) {

		Valor totalDeducoesMenosLimiteLegal = new Valor(mes._totalDeducaoMes
				.operacao('-', mes._limiteLegalLivroCaixa.getConteudoFormatado()).getConteudoFormatado());

		// E.g. deductions 1.500 and limit 1.000 store 500, while 800 against 1.000 gives -200 and
		// stores "0".
		if (totalDeducoesMenosLimiteLegal.comparacao(">", "0")) {
			mes._excessoDeducaoMesSeguinte.setConteudo(totalDeducoesMenosLimiteLegal);
		} else {
			mes._excessoDeducaoMesSeguinte.setConteudo("0");
		}

	}
}
