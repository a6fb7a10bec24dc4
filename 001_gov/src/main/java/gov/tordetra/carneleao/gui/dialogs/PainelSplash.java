/*
 * Shows the exercise text from AppInfo in large gold lettering over the PainelSplashBackground
 * image. getInstance creates the single instance on its first call and returns that same instance
 * afterwards; the constructor is private.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PainelSplash extends JPanel {
	private static PainelSplash instance = null;
	private JLabel titleLabel;

	private PainelSplashBackground background = new PainelSplashBackground();

	public static PainelSplash getInstance() {
		if (instance == null) {
			instance = new PainelSplash();
		}
		return instance;
	}

	private PainelSplash() {
		titleLabel = new JLabel();
		setPreferredSize(new java.awt.Dimension(525, 287));
		setLayout(new java.awt.BorderLayout());
		// Font style 1 is Font.BOLD.
		titleLabel.setFont(new java.awt.Font("Arial", 1, 38));
		titleLabel.setForeground(new java.awt.Color(235, 186, 39));
		titleLabel.setText(AppInfo.getExercicio());
		// This GroupLayout replaces the one that PainelSplashBackground's constructor installed.
		// So only these gaps position the title: 421 px from the left edge, 97 px wide, 57 px from
		// the top, with at least 77 px below.
		GroupLayout backgroundLayout = new GroupLayout(
				background);
		background.setLayout(backgroundLayout);
		backgroundLayout.setHorizontalGroup(backgroundLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						backgroundLayout.createSequentialGroup()
								.addGap(421, 421, 421)
								.addComponent(titleLabel,
										GroupLayout.PREFERRED_SIZE,
										97,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap(
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		backgroundLayout.setVerticalGroup(backgroundLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						backgroundLayout.createSequentialGroup()
								.addGap(57, 57, 57)
								.addComponent(titleLabel)
								.addContainerGap(77, Short.MAX_VALUE)));
		this.add(background, java.awt.BorderLayout.CENTER);
	}

}
