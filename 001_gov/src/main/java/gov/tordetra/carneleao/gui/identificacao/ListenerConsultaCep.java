package gov.tordetra.carneleao.gui.identificacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The "Consulta CEP" button: opens the post office's address search in the browser.
 */
final class ListenerConsultaCep implements ActionListener {

	private final PainelIdentificacao painel;

	ListenerConsultaCep(PainelIdentificacao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Only hands the event to the panel's static handler; the listener keeps no state.
		PainelIdentificacao.consultarCep(painel, e);
	}
}
