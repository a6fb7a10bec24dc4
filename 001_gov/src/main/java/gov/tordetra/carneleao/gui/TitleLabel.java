package gov.tordetra.carneleao.gui;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * 
 * A label that takes its color and font from the look and feel's titled
 * border settings.
 * 
 */
final class TitleLabel extends JLabel {

	public final void updateUI() {
		super.updateUI();
		// Reapplied on every look and feel change; when no title color is set, the foreground is
		// left unchanged.
		Color fg = UIManager.getColor("TitledBorder.titleColor"); //$NON-NLS-1$
		if (fg != null)
			setForeground(fg);
		setFont(UIManager.getFont("TitledBorder.font")); //$NON-NLS-1$
	}
}
