/*
 * Wraps one stateChanged call on a ProgressDialog as a Runnable, keeping the event to pass later.
 */
package classes;

import javax.swing.event.ChangeEvent;

final class StateChangedTask implements Runnable
{
	private ProgressDialog owner;
	private final ChangeEvent event;

	StateChangedTask(ProgressDialog owner, ChangeEvent event)
	{
		this.owner = owner;
		this.event = event;
	}

	@Override
	public final void run()
	{
		owner.stateChanged(event);
	}
}
