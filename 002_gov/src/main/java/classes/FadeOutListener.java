/*
 * Fades the popup out from 0.8 opacity by 0.05 per tick, then stops the timer, hides and disposes
 * the popup.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

final class FadeOutListener implements ActionListener
{
	private float opacity;
	private FadingPopup popup;
	private final Timer timer;

	FadeOutListener(FadingPopup popup, Timer timer)
	{
		this.popup = popup;
		this.timer = timer;
		this.opacity = 0.8f;
	}

	@Override
	public final void actionPerformed(ActionEvent ae)
	{
		opacity -= 0.05f;

		// setOpacity rejects values below 0, which float rounding could reach on the last step.
		popup.setOpacity(Math.max(opacity, 0.0f));

		if (opacity <= 0.0f)
		{
			timer.stop();
			popup.setVisible(false);
			popup.dispose();
		}
	}
}
