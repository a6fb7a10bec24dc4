package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ok of the open dialog (opens the selected declaration) and of the credits panel (closes it).
 */
final class OkButtonListener implements ActionListener {

	private PainelAbrirDeclaracao painelAbrir;
	private PainelCreditos painelCreditos;

	OkButtonListener(PainelAbrirDeclaracao painel) {
		this.painelAbrir = painel;
	}

	OkButtonListener(PainelCreditos painel) {
		this.painelCreditos = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Exactly one field is set, by the constructor used; a null open panel means the credits
		// panel is the target.
		if (painelAbrir != null) {
			painelAbrir.botaoOkActionPerformed(e);
		} else {
			painelCreditos.okButtonActionPerformed(e);
		}
	}
}
