package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import gov.tordetra.carneleao.gui.componente.JImagemPanel;

/**
 * Background of the "Sobre" panel: the about image stretched over the panel.
 */
public class PainelSobreBackground extends JImagemPanel {

	private static final long serialVersionUID = 1L;

	public PainelSobreBackground() {
		super();
		setImagem(DialogUtils.getIcon("/imagens/fundo-sobre.png").getImage());
		setAjustarImagem(true);
	}

	/** Whether the panel's colour is filled in under the image (false: the image alone). */
	public void setPaintBackground(boolean pintar) {
		// JPanel paints its background only while opaque, so this switches the colour fill under
		// the image on or off.
		setOpaque(pintar);
		repaint();
	}
}
