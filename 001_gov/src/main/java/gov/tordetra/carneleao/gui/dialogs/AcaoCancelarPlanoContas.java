/*
 * Passes the click and the stored panel to the panel class's static Cancelar handler, so this
 * listener holds no logic of its own.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancelar of the Plano de Contas print dialog.
 */
final class AcaoCancelarPlanoContas implements ActionListener {

	private final PainelImprimirPlanoContas painel;

	AcaoCancelarPlanoContas(PainelImprimirPlanoContas painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImprimirPlanoContas.botaoCancelarActionPerformed(painel, e);
	}
}
