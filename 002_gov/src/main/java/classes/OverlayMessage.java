package classes;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;

import javax.swing.JComponent;

/**
 * Glass pane put over the main window while a modal dialog is open: it takes the mouse, shows the
 * wait cursor and greys the window, with an optional message in the middle.
 */
public class OverlayMessage extends JComponent {

	private static final long serialVersionUID = 1L;

	private String mensagem = "";

	public OverlayMessage() {
		super();
		// An empty listener still makes the pane take mouse events, so clicks do not reach the
		// window beneath.
		addMouseListener(new MouseAdapter() { });
	}

	public void showMessage(String texto) {
		mensagem = (texto == null) ? "" : texto;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		setVisible(true);
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// White at alpha 90 of 255 veils the window but leaves it visible.
		g.setColor(new Color(255, 255, 255, 90));
		g.fillRect(0, 0, getWidth(), getHeight());
		if (mensagem.length() > 0) {
			g.setColor(new Color(0, 74, 106));
			int largura = g.getFontMetrics().stringWidth(mensagem);
			// Centred across. The baseline, not the text's middle, sits at half height.
			g.drawString(mensagem, (getWidth() - largura) / 2, getHeight() / 2);
		}
	}
}
