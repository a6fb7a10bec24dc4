/*
 * Sets a month's monthly foreign compensation limit to the tax due with foreign income minus the
 * tax due without it, with no sign check in this method.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

final class LimiteCompMensalExteriorObserver extends Observador {

	private MesApuracao mes;

	LimiteCompMensalExteriorObserver(MesApuracao mes) {
		this.mes = mes;
	}

	public final void notifica(Object origem, String metodo, Object atributo, Object conteudo) {

		mes._limiteCompMensalExterior
				.setConteudo(mes._clDevidoCOMRendExterior.operacao('-', mes._clDevidoSEMRendExterior));

	}
}
