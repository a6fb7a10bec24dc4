/*
 * Listener that closes the balloon tip it was built with when fired; the update checker passed to
 * the constructor is not kept.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.java.balloontip.BalloonTip;

@SuppressWarnings("javadoc") 
final class BalloonCloseListener implements ActionListener {
	private final BalloonTip tip;
	
	BalloonCloseListener(UpdateChecker doar, BalloonTip balloonTip) {
		tip = balloonTip;
	}
	
	public final void actionPerformed(ActionEvent e) {
		tip.closeBalloon();
	}
}
