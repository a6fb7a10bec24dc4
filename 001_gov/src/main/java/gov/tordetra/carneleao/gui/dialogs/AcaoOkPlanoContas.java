/*
 * Passes the Ok click and the stored panel to the panel class's static handler, so this listener
 * holds no logic of its own.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the Plano de Contas print dialog.
 */
final class AcaoOkPlanoContas implements ActionListener {

	private final PainelImprimirPlanoContas painel;

	AcaoOkPlanoContas(PainelImprimirPlanoContas painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirPlanoContas.botaoOkActionPerformed(painel, e);
	}
}
