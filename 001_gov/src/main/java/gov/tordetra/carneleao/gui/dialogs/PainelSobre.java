/*
 * Builds an about panel over a PainelSobreBackground. It shows the system name and
 * AnoExercicioUtil.getExercicio(), the version, a site label and an OK button that hides the
 * dialog holding the panel. getInstance creates a single shared panel on first use, so components
 * and listeners are built once and reused on later calls. The constructor runs initComponents,
 * then passes the button to IconLoader.configurarBotoes, attaches mouse listeners to the logo and
 * site labels, and replaces the placeholder version text.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AnoExercicioUtil;
import classes.IconLoader;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class PainelSobre extends JPanel {

	/**
	 * Stays null until the first getInstance call and is never reset in this class.
	 */
	private static PainelSobre painelSobre2 = null;
	private JButton jButton1;
	private JLabel lblExercicio;
	/**
	 * lblLogotipo and lblSiteReceita are package-private, unlike the other labels, so same-package
	 * classes such as their mouse listeners can reach them.
	 */
	JLabel lblLogotipo;
	JLabel lblSiteReceita;
	private JLabel lblVersao;
	private PainelSobreBackground painelSobreBackground1;

	/**
	 * Only the first call constructs the panel, and later calls return that same object, so any
	 * state set on it persists between showings.
	 */
	public static PainelSobre getInstance() {
		if (painelSobre2 == null) {
			painelSobre2 = new PainelSobre();
		}

		return painelSobre2;
	}

	private PainelSobre() {
		// Must run first, because the next lines use jButton1, lblLogotipo, lblSiteReceita and
		// lblVersao, which are null until initComponents assigns them.
		initComponents();
		IconLoader.configurarBotoes(new JButton[] { jButton1 });

		lblLogotipo.addMouseListener(new LogotipoMouseListener(this));
		lblSiteReceita.addMouseListener(new SiteReceitaMouseListener(this));
		// Overwrites the "Versão 1.0" placeholder set in initComponents, so the label finally
		// reads "Versão " followed by AnoExercicioUtil.getVersao().
		lblVersao.setText("Versão " + AnoExercicioUtil.getVersao());
	}

	/**
	 * For a system name N and getExercicio() value E, returns "Sobre o N E". initComponents calls
	 * it for the logo tooltip, so it runs before the constructor finishes.
	 */
	final String getTitulo() {
		return "Sobre o " + AnoExercicioUtil.getNomeSistema() + " " + AnoExercicioUtil.getExercicio();
	}

	private void initComponents() {

		painelSobreBackground1 = new PainelSobreBackground();
		lblSiteReceita = new JLabel();
		lblLogotipo = new JLabel();
		lblVersao = new JLabel();
		jButton1 = new JButton();
		lblExercicio = new JLabel();

		// BorderLayout makes the background panel, added at CENTER, fill this 525 by 287 panel, so
		// the background's own 147 by 19 preferred size does not limit it.
		setPreferredSize(new Dimension(525, 287));
		setLayout(new BorderLayout());

		painelSobreBackground1.setPreferredSize(new java.awt.Dimension(147, 19));
		painelSobreBackground1.setAtivo(false);

		lblSiteReceita.setFont(new java.awt.Font("Arial", 1, 11));
		lblSiteReceita.setForeground(new java.awt.Color(90, 150, 180));
		lblSiteReceita.setText("www.portal.example");

		lblLogotipo.setToolTipText(getTitulo());

		lblVersao.setFont(new java.awt.Font("Arial", 1, 11));
		lblVersao.setForeground(new java.awt.Color(0, 74, 106));
		lblVersao.setText("Versão 1.0");

		jButton1.setText("OK");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});

		lblExercicio.setFont(new java.awt.Font("Arial", 1, 32));
		lblExercicio.setForeground(new java.awt.Color(235, 186, 39));
		lblExercicio.setText(AnoExercicioUtil.getExercicio());

		javax.swing.GroupLayout painelSobreBackgroundLayout = new javax.swing.GroupLayout(
				painelSobreBackground1);
		painelSobreBackground1.setLayout(painelSobreBackgroundLayout);
		// Each row starts at the background's left edge: the version label at x 263, 80 wide; the
		// logo at x 32, 60 wide, then a growable gap preferring 205 and the 126-wide exercise
		// label; the site label at x 32; the button at x 240, 52 wide. The widest row is 32 + 60 +
		// 205 + 126 = 423, and with the 101 trailing gap it reaches 524, about the panel's 525
		// preferred width.
		painelSobreBackgroundLayout
				.setHorizontalGroup(painelSobreBackgroundLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								painelSobreBackgroundLayout
										.createSequentialGroup()
										.addGroup(
												painelSobreBackgroundLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																painelSobreBackgroundLayout
																		.createSequentialGroup()
																		.addGap(263,
																				263,
																				263)
																		.addComponent(
																				lblVersao,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				80,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addGroup(
																painelSobreBackgroundLayout
																		.createSequentialGroup()
																		.addGap(32,
																				32,
																				32)
																		.addGroup(
																				painelSobreBackgroundLayout
																						.createParallelGroup(
																								javax.swing.GroupLayout.Alignment.LEADING)
																						.addComponent(
																								lblSiteReceita)
																						.addGroup(
																								painelSobreBackgroundLayout
																										.createSequentialGroup()
																										.addComponent(
																												lblLogotipo,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												60,
																												javax.swing.GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												javax.swing.LayoutStyle.ComponentPlacement.RELATED,
																												205,
																												Short.MAX_VALUE)
																										.addComponent(
																												lblExercicio,
																												javax.swing.GroupLayout.PREFERRED_SIZE,
																												126,
																												javax.swing.GroupLayout.PREFERRED_SIZE))))
														.addGroup(
																painelSobreBackgroundLayout
																		.createSequentialGroup()
																		.addGap(240, 240, 240)
																		.addComponent(
																				jButton1,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				52,
																				javax.swing.GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(101, javax.swing.GroupLayout.PREFERRED_SIZE)));
		// The logo (53 high, after a container gap) and the exercise label (78 high) share the top
		// band. Fixed gaps of 89, 23 and 34 then separate the version label, site label and OK
		// button.
		painelSobreBackgroundLayout
				.setVerticalGroup(painelSobreBackgroundLayout
						.createParallelGroup(
								javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(
								painelSobreBackgroundLayout
										.createSequentialGroup()
										.addGroup(
												painelSobreBackgroundLayout
														.createParallelGroup(
																javax.swing.GroupLayout.Alignment.LEADING)
														.addGroup(
																painelSobreBackgroundLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				lblLogotipo,
																				javax.swing.GroupLayout.PREFERRED_SIZE,
																				53,
																				javax.swing.GroupLayout.PREFERRED_SIZE))
														.addComponent(
																lblExercicio,
																javax.swing.GroupLayout.PREFERRED_SIZE,
																78,
																javax.swing.GroupLayout.PREFERRED_SIZE))
										.addGap(89, 89, 89)
										.addComponent(lblVersao)
										.addGap(23, 23, 23)
										.addComponent(lblSiteReceita)
										.addGap(34, 34, 34)
										.addComponent(jButton1)
										.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		add(painelSobreBackground1, java.awt.BorderLayout.CENTER);
	}

	final void jButton1ActionPerformed(ActionEvent event) {
		// The cast requires the root to be a JDialog, otherwise ClassCastException is thrown. A
		// panel not yet in any window has a null root, which leads to a NullPointerException on
		// the next line. The dialog is only hidden, not disposed.
		JDialog dialog = (JDialog) SwingUtilities.getRoot(this);
		dialog.setVisible(false);
	}

}
