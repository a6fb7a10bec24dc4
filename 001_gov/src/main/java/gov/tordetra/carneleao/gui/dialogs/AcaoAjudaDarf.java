package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Ajuda of the Darf print dialog: the help page of the panel.
 */
final class AcaoAjudaDarf implements ActionListener {

	private final PainelImprimirDarf painel;

	AcaoAjudaDarf(PainelImprimirDarf painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// The help ID is looked up from the panel at click time rather than stored when the
		// listener is built.
		PlataformaPPGD.getPlataforma().exibeAjuda(PlataformaPPGD.getPlataforma().getHelpID(painel));
	}
}
