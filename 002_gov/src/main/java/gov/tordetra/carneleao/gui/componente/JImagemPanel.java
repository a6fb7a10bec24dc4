package gov.tordetra.carneleao.gui.componente;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Panel with an image as its background: drawn at its own size from the top-left corner, or
 * stretched over the whole panel when "ajustar" is on.
 */
public class JImagemPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private Image imagem;
	private boolean ajustarImagem;

	public JImagemPanel() {
		super();
	}

	public void setImagem(Image imagem) {
		this.imagem = imagem;
		repaint();
	}

	public void setAjustarImagem(boolean ajustar) {
		this.ajustarImagem = ajustar;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Fills the panel's own background first when it is opaque, so area not covered by an
		// unstretched image shows that colour.
		super.paintComponent(g);
		if (imagem != null) {
			if (ajustarImagem) {
				g.drawImage(imagem, 0, 0, getWidth(), getHeight(), this);
			} else {
				// Passing this as observer lets the panel repaint as an image that is still
				// loading arrives.
				g.drawImage(imagem, 0, 0, this);
			}
		}
	}
}
