/*
 * Background countdown for the splash. It sleeps in steps until the duration passes or the window
 * stops showing, then runs onFinish on the event thread and waits for it to finish.
 */
package gov.tordetra.carneleao.gui;

import javax.swing.SwingUtilities;

final class SplashTimerThread implements Runnable {
	private SplashWindow splash;
	private final int durationMillis;
	private final Runnable onFinish;
	
	SplashTimerThread(SplashWindow splash, int durationMillis, Runnable onFinish)
	{
		super();
		this.splash = splash;
		this.durationMillis = durationMillis;
		this.onFinish = onFinish;
	}

	@Override
	public final void run() {
	try {
		// The counter lives on the window, so it restarts from zero on each run.
		splash.elapsedMillis = 0;
			// Example: with 1500 ms and 100 ms steps the loop sleeps 15 times, unless a click
			// clears showing first.
			while (splash.isShowing() && splash.elapsedMillis < durationMillis) {
				Thread.sleep(splash.stepMillis);
				splash.elapsedMillis = splash.elapsedMillis + splash.stepMillis;
			}
		// invokeAndWait is used because onFinish disposes Swing components, which must happen on
		// the event thread.
		SwingUtilities.invokeAndWait(onFinish);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
