/*
 * Sets a month's foreign tax paid including excess to the foreign tax paid in the month plus the
 * excess carried from the previous month, e.g. 50 plus 20 gives 70.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.apuracao;

import serpro.ppgd.negocio.Observador;

final class ImpostoPagoExteriorMesMaisExcedenteObserver extends Observador {

	private MesApuracao mes;

	ImpostoPagoExteriorMesMaisExcedenteObserver(MesApuracao mes) {
		this.mes = mes;
	}

	public final void notifica(Object origem, String metodo, Object atributo, Object conteudo) {

		mes._impostoPagoExteriorMesMaisExcedente.setConteudo(
				mes._impostoPagoExteriorNoMes.operacao('+', mes._impostoPagoExteriorExcedenteMesAnterior));

	}
}
