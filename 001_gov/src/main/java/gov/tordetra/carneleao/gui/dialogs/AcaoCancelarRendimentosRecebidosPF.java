/*
 * Sends the Cancelar click, together with the panel given at construction, to the panel class's
 * static handler; whatever cancelling means is decided there.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the Rendimentos Recebidos de PF print dialog.
 */
final class AcaoCancelarRendimentosRecebidosPF implements ActionListener {

	private final PainelImprimirRendimentosRecebidosPF painel;

	AcaoCancelarRendimentosRecebidosPF(PainelImprimirRendimentosRecebidosPF painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirRendimentosRecebidosPF.botaoCancelarActionPerformed(painel, e);
	}
}
