/*
 * Closes the splash window: it hides the window, disposes it and clears showing, so isShowing and
 * the timer loop both treat it as closed.
 */
package gov.tordetra.carneleao.gui;

final class SplashDismissRunnable implements Runnable {
	
	private SplashWindow splash;
	
	SplashDismissRunnable(SplashWindow splash)
	{
		this.splash = splash;
	}
	
	@Override
	public final void run() {
		splash.setVisible(false);
		splash.dispose();
		splash.showing = false;
	}

}
