/*
 * Shows a short message in an undecorated, always-on-top, rounded popup over a frame, fading it
 * when the screen supports window translucency. showInBackground starts a thread whose PopupRunner
 * calls buildContent, fadeIn, waits durationMs and calls fadeOut. Without translucency the popup
 * just appears and is disposed after the wait.
 */
package classes;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagLayout;
import java.awt.Point;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.Timer;

public final class FadingPopup extends JDialog
{

	private static final long serialVersionUID = -1602907470843951525L;

	private static Color ERROR_COLOR = new Color(121, 0, 0);

	private static Color SUCCESS_COLOR = new Color(22, 127, 57);

	private static Color NEUTRAL_COLOR = new Color(0, 0, 0);

	private JFrame owner;

	String text;

	int durationMs;

	Color backgroundColor = Color.BLACK;

	Color foregroundColor = Color.WHITE;

	private boolean translucent = false;

	private FadingPopup(JFrame owner)
	{
		super(owner);
		this.owner = owner;
		translucent = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.TRANSLUCENT);
	}

	public final void fadeIn()
	{
		Timer timer = new Timer(20, null);
		timer.setRepeats(true);
		timer.addActionListener(new FadeInListener(this, timer));

		if (translucent)
		{
			setOpacity(0.0f);
			timer.start();
		}

		Point point = owner.getLocation();

		int intMaxWidth = owner.getWidth();
		int intPopupWidth = this.getWidth();

		// Centres the popup horizontally over the owner, 100 pixels below its top; e.g. an
		// 800-wide owner at x 0 and a 280-wide popup give x 260.
		int intX = (int) (point.getX() + (intMaxWidth - intPopupWidth) / 2);
		int intY = (int) (point.getY() + 100);
		setLocation(new Point(intX, intY));
		setVisible(true);
	}

	public final void fadeOut()
	{
		Timer timer = new Timer(20, null);
		timer.setRepeats(true);
		timer.addActionListener(new FadeOutListener(this, timer));

		if (translucent)
		{
			setOpacity(0.8f);
			timer.start();
		}
		else
		{
			setVisible(false);
			dispose();
		}
	}

	/**
	 * Only records the color for buildContent, so it must be called before the content is built;
	 * the dialog's own background is untouched.
	 */
	@Override
	public final void setBackground(Color color)
	{
		backgroundColor = color;
	}

	@Override
	public final void setForeground(Color color)
	{
		foregroundColor = color;
	}

	public static FadingPopup create(JFrame owner, String message)
	{
		int variacao = 1;
		FadingPopup popup = new FadingPopup(owner);
		popup.text = message;
		popup.durationMs = 3000;

		if (variacao == 2)
			popup.backgroundColor = SUCCESS_COLOR;
		if (variacao == 3)
			popup.backgroundColor = ERROR_COLOR;
		if (variacao == 1)
			popup.backgroundColor = NEUTRAL_COLOR;
		return popup;
	}

	public final void showInBackground()
	{
		Thread t = new Thread(new PopupRunner(this));
		t.start();
	}

	static void buildContent(FadingPopup popup)
	{
		popup.setLayout(new GridBagLayout());

		popup.addComponentListener(new RoundedShapeListener(popup));

		popup.setAlwaysOnTop(true);
		// setUndecorated works only before the dialog is displayable, so buildContent must run
		// before fadeIn shows it; setOpacity below 1 also needs an undecorated window.
		popup.setUndecorated(true);

		popup.setFocusableWindowState(false);
		popup.setModalityType(Dialog.ModalityType.MODELESS);

		// About 7 pixels per character: a 40-character message gives a 280 by 25 popup, and this
		// resize triggers the rounded shape.
		popup.setSize(popup.text.length() * 7, 25);

		popup.getContentPane().setBackground(popup.backgroundColor);
		JLabel label = new JLabel(popup.text);
		label.setForeground(popup.foregroundColor);

		popup.add(label);
	}
}
