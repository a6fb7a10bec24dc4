package gov.tordetra.carneleao.gui.dialogs;

import java.lang.reflect.InvocationTargetException;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Scrolls the credits by itself: one pixel per step while the pane is on screen, back to the top
 * after the end. A daemon thread, so it never keeps the program running.
 */
final class ScrollThread extends Thread {

	/**
	 * At 40 ms per step of one pixel, the credits move 25 pixels a second.
	 */
	private static final long PASSO_MS = 40;

	private final JScrollPane scrollPane;

	ScrollThread(JScrollPane scrollPane) {
		super("Rolagem dos cr\u00e9ditos");
		this.scrollPane = scrollPane;
		setDaemon(true);
	}

	@Override
	public void run() {
		Runnable passo = new Runnable() {
			public void run() {
				// Runs on the event thread. While the pane is hidden the step is skipped, so the
				// position waits.
				if (scrollPane.isShowing()) {
					JScrollBar barra = scrollPane.getVerticalScrollBar();
					// The highest value the bar can take; once there, the next step jumps back to
					// the minimum.
					int fim = barra.getMaximum() - barra.getVisibleAmount();
					barra.setValue(barra.getValue() >= fim ? barra.getMinimum() : barra.getValue() + 1);
				}
			}
		};
		try {
			while (true) {
				Thread.sleep(PASSO_MS);
				// Waiting for each step keeps steps from piling up when the event thread is busy.
				SwingUtilities.invokeAndWait(passo);
			}
		} catch (InterruptedException e) {
			// asked to stop
		} catch (InvocationTargetException e) {
			// An exception thrown inside a step ends the thread, carrying its cause.
			throw new IllegalStateException(e.getCause());
		}
	}
}
