/*
 * Opens a progress dialog only for work that outlasts the progress state's delay. The first update
 * below the total starts a one-shot timer; if the total is reached first, the timer is stopped and
 * the listener detaches, so no dialog appears.
 */
package classes;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ProgressStateListener implements ActionListener, ChangeListener
{
	private ProgressState progress;

	private Window window;

	private Timer timer;

	private boolean closable;

	private String message;

	public ProgressStateListener(Window window, ProgressState progress,
																boolean closable, String message)
	{
		this.window = window;
		this.progress = progress;
		this.closable = closable;
		this.message = message;
	}

	// Relaciona ao interface ChangeListener
	@Override
	public final void stateChanged(ChangeEvent event)
	{
		ProgressState source = ((ProgressState) event.getSource());
		int value = source.position;
		if (value != source.total)
		{
			// Later updates leave the running timer alone, so the delay counts from the first
			// update.
			if (timer == null)
			{
				// creo!
				timer = new Timer(source.delayMs, this);
				timer.setRepeats(false);
				timer.start();
			}
		}
		else
		{
			if ((timer != null) && (timer.isRunning()))
			{
				timer.stop();
				// fecho!
			}
			source.removeListener(this);
		}
	}

	// Relaciona ao interface ActionListener
	@Override
	public final void actionPerformed(ActionEvent event)
	{
		// Detaching first means later updates no longer reach this listener; a Frame owner gets
		// the closable flag and message, and any other window is cast to Dialog.
		progress.removeListener(this);
    Object dialog;

		if (window instanceof Frame)
		{
			dialog = new ProgressDialog((Frame) window, progress, closable, message);
		}
		else
		{
			dialog = new ProgressDialog((Dialog) window, progress);
		}

		((ProgressDialog) dialog).setSize(200, 90);
		((ProgressDialog) dialog).setLocation(700, 200);
		((ProgressDialog) dialog).setVisible(true);
	}
}
