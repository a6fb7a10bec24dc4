/*
 * Recomputes a month's foreign tax paid plus carried excess when notified; nothing caps the sum,
 * e.g. 0 paid this month with 35 carried over stores 35.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

final class ImpostoPagoExteriorObserver extends Observador {

	private MesApuracao mes;

	ImpostoPagoExteriorObserver(MesApuracao mes) {
		this.mes = mes;
	}

	public final void notifica(Object origem, String metodo, Object atributo, Object conteudo) {

		mes._impostoPagoExteriorMesMaisExcedente.setConteudo(
				mes._impostoPagoExteriorNoMes.operacao('+', mes._impostoPagoExteriorExcedenteMesAnterior));

	}
}
