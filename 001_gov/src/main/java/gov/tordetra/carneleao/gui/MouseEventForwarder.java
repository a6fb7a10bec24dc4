package gov.tordetra.carneleao.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * This class is used to forward mouse clicks, entries and exits to an
 * {@code EventPanel}.
 * 
 */
final class MouseEventForwarder extends MouseAdapter {
	
	private EventPanel delegate;

	/**
	 * Each mouse event is handed to the static EventPanel handlers together with this delegate, so
	 * all three events reach the same panel.
	 */
	MouseEventForwarder(final EventPanel delegate) {
		super();
		this.delegate = delegate;
	}
	
	@Override
	public final void mouseClicked(final MouseEvent e) {
		EventPanel.onMouseClicked(this.delegate, e);
	}

	@Override
	public final void mouseEntered(final MouseEvent e) {
		EventPanel.onMouseEntered(this.delegate, e);
	}

	@Override
	public final void mouseExited(final MouseEvent e) {
		EventPanel.onMouseExited(this.delegate, e);
	}

}
