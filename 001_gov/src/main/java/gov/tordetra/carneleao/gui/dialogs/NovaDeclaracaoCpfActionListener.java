package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the CPF field of the new-declaration dialog moves on to the name.
 */
final class NovaDeclaracaoCpfActionListener implements ActionListener {

	private final PainelNovaDeclaracao painel;

	NovaDeclaracaoCpfActionListener(PainelNovaDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Asks for focus within the window only, on the component the name field exposes for
		// focus.
		painel.nomeField.getComponenteFoco().requestFocusInWindow();
	}
}
