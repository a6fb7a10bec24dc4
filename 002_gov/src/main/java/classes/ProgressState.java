package classes;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Utility class that maintains a progress state. Listeners can register for
 * change events. <br>
 * Maintaining the progress is the responsibility of the using class.
 * 
 */
public final class ProgressState
{

	int total;

	/**
	 * -1 means not started. start() accepts only this value.
	 */
	int position = -1;

	boolean cancelable;

	int delayMs = 500;

	String message;

	private Vector listeners = new Vector();

	private ChangeEvent changeEvent = new ChangeEvent(this);

	/**
	 * Create a new ProgressState object
	 * 
	 * @param maximum
	 * @param cancelable
	 * @param delayMs
	 */
	public ProgressState(int maximum, boolean cancelable, int delayMs)
	{
		total = maximum;
		this.cancelable = cancelable;
		this.delayMs = delayMs;
	}

	/**
	 * Get the configured total of this progress state.
	 */
	public final int getTotal()
	{
		return total;
	}

	/**
	 * The current position (-1 before start).
	 */
	public final int getValor()
	{
		return position;
	}

	/**
	 * start the progress. An message has to be provided when starting a progress
	 * for the progress dialog
	 */
	public final void start(String message)
	{
		// start() may be called only once. A second call throws even though the message says "not
		// started yet".
		if (position != -1) { throw new IllegalStateException("not started yet"); }
		this.message = message;
		position = 0;
		fireStateChanged();
	}

	/**
	 * Update the progress. A message can optionaly be added for the progress
	 * dialog
	 * 
	 * @param message
	 * @param value
	 */
	public final void update(String message, int value)
	{
		// The check is on the value argument, not on position. Passing -1 throws.
		if (value == -1) { throw new IllegalStateException("not started yet"); }
		position = value;
		if (message != null)
		{
			this.message = message;
		}
		fireStateChanged();
	}

	/**
	 * Add a listener to change events
	 * 
	 * @param listener
	 */
	public final void addListener(ChangeListener listener)
	{
		listeners.add(listener);
	}

	/**
	 * Remove a change listener (if registered)
	 * 
	 * @param listener
	 */
	public final void removeListener(ChangeListener listener)
	{
		listeners.remove(listener);
	}

	private void fireStateChanged()
	{
		int i;
		// Listeners are called from a copy, so a listener may remove itself, as
		// ProgressStateListener does, while events are being fired.
		ChangeListener[] copy = new ChangeListener[listeners.size()];
		copy = (ChangeListener[]) listeners.toArray(copy);
		for (i = 0; i < copy.length; i++)
		{
			copy[i].stateChanged(changeEvent);
		}
	}
}
