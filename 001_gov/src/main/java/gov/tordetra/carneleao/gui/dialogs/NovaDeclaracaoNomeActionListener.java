package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the name field of the new-declaration dialog works as Ok.
 */
final class NovaDeclaracaoNomeActionListener implements ActionListener {

	private final PainelNovaDeclaracao painel;

	NovaDeclaracaoNomeActionListener(PainelNovaDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// doClick runs the Ok button's own listeners, so Enter and a click share one path.
		painel.btnOk.doClick();
	}
}
