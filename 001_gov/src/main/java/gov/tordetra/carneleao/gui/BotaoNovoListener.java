package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Welcome screen's "Criar Novo Demonstrativo" button: resets the cursor (the action does the work).
 */
final class BotaoNovoListener implements ActionListener {

	private final CarneLeaoBemVindos bemVindos;

	BotaoNovoListener(CarneLeaoBemVindos bemVindos) {
		this.bemVindos = bemVindos;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		// Delegates to the welcome screen's static handler, passing the screen this listener was
		// built with.
		CarneLeaoBemVindos.botaoNovoActionPerformed(bemVindos, e);
	}
}
