package gov.tordetra.carneleao.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class is used to forward mouse clicks, entries and exits to an
 * {@code MainWindow}.
 * 
 */
final class MouseEventForwarder extends MouseAdapter {
	
	private MainWindow delegate;

	/**
	 * Each mouse event is handed to the static MainWindow handlers together with this delegate, so
	 * all three events reach the same panel.
	 */
	MouseEventForwarder(final MainWindow delegate) {
		super();
		this.delegate = delegate;
	}
	
	@Override
	public final void mouseClicked(final MouseEvent e) {
		MainWindow.onMouseClicked(this.delegate, e);
	}

	@Override
	public final void mouseEntered(final MouseEvent e) {
		MainWindow.onMouseEntered(this.delegate, e);
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
		MainWindow.onMouseExited(this.delegate, e);
	}

}
