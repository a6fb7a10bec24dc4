/*
 * Any mouse press on the splash closes it the same way as the timer's dismiss runnable. It clears
 * showing so the timer thread leaves its wait loop.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class SplashMouseListener extends MouseAdapter {
	
	private SplashWindow splash;
	
	SplashMouseListener(SplashWindow splash)
	{
		this.splash = splash;
	}
	
	@Override
	public final void mousePressed(MouseEvent e) {
		splash.setVisible(false);
		splash.dispose();
		splash.showing = false;
	}

}
