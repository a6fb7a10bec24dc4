package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a declaration of the open dialog works as Ok.
 */
final class MouseDeclaracaoListener extends MouseAdapter {

	private final PainelAbrirDeclaracao painel;

	MouseDeclaracaoListener(PainelAbrirDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Acts only while Ok is enabled, so a double click obeys the same selection rule as the
		// button.
		if (e.getClickCount() == 2 && painel.botaoOk.isEnabled()) {
			painel.botaoOk.doClick();
		}
	}
}
