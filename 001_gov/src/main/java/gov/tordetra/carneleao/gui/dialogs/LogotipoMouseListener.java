/*
 * Handles mouse events on the logo label of PainelSobre. A click opens the shared PainelCreditos
 * instance in a dialog titled with the panel's title.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Logotipo do painel Sobre, que abre os créditos.
 */
final class LogotipoMouseListener extends MouseAdapter {

	private PainelSobre painel = null;

    /**
     * Construtor
     */
	LogotipoMouseListener(PainelSobre painel) {
		super();

		this.painel = painel;
	}

	/**
	 * Clicar no Icone
	 */
	@Override
	public final void mouseClicked(MouseEvent e) {
		DialogUtils.showPanelDialog(PainelCreditos.getInstance(), true, this.painel.getTitulo(), false);
	}

	@Override
	public final void mouseEntered(MouseEvent e) {
		// Entering and exiting switch the same label's cursor, so the hand shows only while the
		// pointer is over the logo.
		this.painel.lblLogotipo.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	@Override
	public final void mouseExited(MouseEvent e) {
		this.painel.lblLogotipo.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
