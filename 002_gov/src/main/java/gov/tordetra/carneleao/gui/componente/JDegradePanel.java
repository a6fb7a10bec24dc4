/*
 * Fills the panel's whole area with a top-to-bottom gradient between two colours, both white at
 * first, and repaints whenever either colour is set.
 */
package gov.tordetra.carneleao.gui.componente;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

/**
 * Panel painted with a vertical gradient from the initial colour (top) to the final one (bottom).
 */
public class JDegradePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private Color corInicial = Color.WHITE;
	private Color corFinal = Color.WHITE;

	public JDegradePanel() {
		super();
		setOpaque(true);
	}

	public void setCorInicial(Color cor) {
		corInicial = cor;
		repaint();
	}

	public void setCorFinal(Color cor) {
		corFinal = cor;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Paints through a copy of the graphics context so the gradient paint does not carry over
		// into later painting, and disposes of the copy afterwards.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setPaint(new GradientPaint(0, 0, corInicial, 0, getHeight(), corFinal));
		g2.fillRect(0, 0, getWidth(), getHeight());
		g2.dispose();
	}
}
