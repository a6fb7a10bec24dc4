package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on a declaration of the print selection dialog works as Ok.
 */
final class ImprimirMouseListener extends MouseAdapter {

	private final PainelImprimirSelecionarDeclaracao painel;

	ImprimirMouseListener(PainelImprimirSelecionarDeclaracao painel) {
		this.painel = painel;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Acts only while Ok is enabled, so a double click obeys the same selection rule as the
		// button.
		if (e.getClickCount() == 2 && painel.btnOk.isEnabled()) {
			painel.btnOk.doClick();
		}
	}
}
