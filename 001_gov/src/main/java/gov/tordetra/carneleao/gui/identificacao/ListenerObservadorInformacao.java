/*
 * Observes the phone information: on every change it trims the unformatted number and picks the
 * field's mask by the number's length, whatever property fired the notification.
 */
package gov.tordetra.carneleao.gui.identificacao;

import serpro.ppgd.negocio.Observador;

/**
 * The phone field's mask follows the number: nine digits read "*****-****", any other length
 * "****-*****".
 */
final class ListenerObservadorInformacao extends Observador {

	private final PainelIdentificacao painel;

	ListenerObservadorInformacao(PainelIdentificacao painel) {
		this.painel = painel;
	}

	@Override
	public final void notifica(Object origem, String nomePropriedade, Object valorAntigo, Object valorNovo) {
		// For example, 912345678 has nine digits and gets *****-****, while 12345678, or an empty
		// field, gets ****-*****.
		if (painel.campoTelefone.getInformacao().naoFormatado().trim().length() == 9) {
			painel.campoTelefone.setMascara("*****-****");
		} else {
			painel.campoTelefone.setMascara("****-*****");
		}
	}
}
