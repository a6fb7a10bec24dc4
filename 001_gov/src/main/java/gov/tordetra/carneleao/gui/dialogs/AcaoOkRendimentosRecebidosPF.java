/*
 * Sends the Ok click, together with the panel given at construction, to the panel class's static
 * handler; all of Ok's behaviour lives there.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the Rendimentos Recebidos de PF print dialog.
 */
final class AcaoOkRendimentosRecebidosPF implements ActionListener {

	private final PainelImprimirRendimentosRecebidosPF painel;

	AcaoOkRendimentosRecebidosPF(PainelImprimirRendimentosRecebidosPF painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirRendimentosRecebidosPF.botaoOkActionPerformed(painel, e);
	}
}
