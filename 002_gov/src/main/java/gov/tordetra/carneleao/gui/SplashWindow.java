/*
 * Undecorated window that shows the PainelSplash content centred on screen. It closes on a mouse
 * press, or after DEFAULT_SPLASH_DELAY milliseconds through a background thread. The
 * package-visible fields showing, stepMillis and elapsedMillis are shared with the mouse listener,
 * the dismiss runnable and the timer thread.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.gui.dialogs.PainelSplash;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JWindow;

public final class SplashWindow extends JWindow {

  /**
   * This flag is written by the dismiss paths and read by the timer thread through isShowing.
   */
  boolean showing = true;

  private static final int DEFAULT_SPLASH_DELAY = 1500;

  long stepMillis = 100;

  long elapsedMillis;

  public SplashWindow(Frame parent, int splashDelay) {
    super((Frame) null);

    PainelSplash pnSplash = PainelSplash.getInstance();

    this.setPreferredSize(new Dimension(530, 178));

    getContentPane().add(pnSplash, BorderLayout.CENTER);
    pack();

    // Center Splash Window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension jarSize = pnSplash.getPreferredSize();
    // Example: if the panel's preferred size is 530x178, a 1920x1080 screen puts the corner at
    // (695, 451).
    setLocation(screenSize.width / 2 - (jarSize.width / 2), screenSize.height / 2 - (jarSize.height / 2));

    addMouseListener(new SplashMouseListener(this));
    
    Runnable closeSplashRunnable = new SplashDismissRunnable(this);
    SplashTimerThread threadDelay = new SplashTimerThread(this, DEFAULT_SPLASH_DELAY, closeSplashRunnable);

    setVisible(true);
    
    Thread timerThread = new Thread(threadDelay, "SplashThread");
    timerThread.start();

  }

  @Override
  public final boolean isShowing() {
    return (showing);
  }

  public final void setShowing(boolean showing) {
    this.showing = false;
  }
}
