/*
 * Changes the cursor of the main window's glass pane, not of the button, to a hand on entry and
 * back to the default on exit.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Hand cursor over the welcome screen's buttons.
 */
final class BotaoMouseListener extends MouseAdapter {

	BotaoMouseListener(CarneLeaoBemVindos bemVindos) {
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
		// The cursor lives on the shared glass pane, so mouseExited must reset it or the hand
		// would stay after the pointer leaves.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane()
				.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane()
				.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
