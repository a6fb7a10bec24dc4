/*
 * Paints /imagens/splash.png on an image panel. Its GroupLayout holds no components and only
 * defines an empty area with a preferred size of 533 by 164 that can grow without limit.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import gov.tordetra.carneleao.gui.componente.JImagemPanel;

import javax.swing.GroupLayout;

public class PainelSplashBackground extends JImagemPanel {

	/**
	 * Construtor Padrao
	 */
	public PainelSplashBackground() {
		super();
		GroupLayout backgroundLayout = new GroupLayout(
				this);
		this.setLayout(backgroundLayout);
		backgroundLayout.setHorizontalGroup(backgroundLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 533,
				Short.MAX_VALUE));
		backgroundLayout.setVerticalGroup(backgroundLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGap(0, 164,
				Short.MAX_VALUE));
		this.setImagem(DialogUtils.getIcon("/imagens/splash.png").getImage());
		this.setAjustarImagem(true);
	}
}
