/*
 * Recomputes a month's monthly foreign compensation limit as the tax due with foreign income minus
 * the tax due without it, e.g. 300 minus 200 gives 100.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

final class CompensacaoExteriorMensalObserver extends Observador {

	private MesApuracao mes;

	CompensacaoExteriorMensalObserver(MesApuracao mes) {
		this.mes = mes;
	}

	public final void notifica(Object origem, String metodo, Object atributo, Object conteudo) {

		mes._limiteCompMensalExterior
				.setConteudo(mes._clDevidoCOMRendExterior.operacao('-', mes._clDevidoSEMRendExterior));

	}

}
