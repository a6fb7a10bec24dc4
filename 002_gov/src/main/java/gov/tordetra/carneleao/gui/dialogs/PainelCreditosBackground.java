package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import gov.tordetra.carneleao.gui.componente.JImagemPanel;

/**
 * Background of the credits panel: the credits image stretched over the panel.
 */
public class PainelCreditosBackground extends JImagemPanel {

	private static final long serialVersionUID = 1L;

	public PainelCreditosBackground() {
		super();
		// The image is loaded once, when the panel is built.
		setImagem(DialogUtils.getIcon("/imagens/fundo-creditos.png").getImage());
		// Stretching makes the image follow the panel's size.
		setAjustarImagem(true);
	}
}
