/*
 * Fades the popup in by 0.05 opacity per timer tick, capped at 0.8, then stops the timer; at 20 ms
 * ticks this takes about 16 ticks.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

final class FadeInListener implements ActionListener
{
	private float opacity;
	private FadingPopup popup;
	private final Timer timer;

	FadeInListener(FadingPopup popup, Timer timer)
	{
		this.popup = popup;
		this.timer = timer;
		this.opacity = 0.0f;
	}

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		opacity += 0.05f;

		popup.setOpacity(Math.min(opacity, 0.8f));

		if (opacity >= 0.8f)
		{
			timer.stop();
		}
	}
}
