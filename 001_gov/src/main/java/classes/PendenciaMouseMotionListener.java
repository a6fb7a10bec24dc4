package classes;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * The pending issues read as links: the hand cursor over a row.
 */
final class PendenciaMouseMotionListener extends MouseMotionAdapter {

	private final PendenciaNavigationTable tabela;

	PendenciaMouseMotionListener(PendenciaNavigationTable tabela) {
		this.tabela = tabela;
	}

	@Override
	public final void mouseMoved(MouseEvent e) {
		// The hand shows only over existing rows. Elsewhere, including past the last row, the
		// default cursor is restored.
		tabela.setCursor(Cursor.getPredefinedCursor(tabela.rowAtPoint(e.getPoint()) >= 0
				? Cursor.HAND_CURSOR : Cursor.DEFAULT_CURSOR));
	}
}
