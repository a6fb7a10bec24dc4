/*
 * A single "About" panel, built once, that shows the exercise and version taken from AppInfo on a
 * PainelSobreBackground, plus a logo label and a site label. The mouse handling for those two
 * labels is in LogotipoMouseListener and ReceitaSiteListener. The private constructor runs
 * initComponents, attaches those listeners, and replaces the placeholder version text with
 * AppInfo's value. The OK button only hides the enclosing JDialog, so the same instance can be
 * shown again with its state intact.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.DialogUtils;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

/**
 * Janela "Sobre" do software.
 * 
 * 
 */
public class PainelSobre extends javax.swing.JPanel
{
	/**
	 * Created lazily by getInstance and kept in the class, so every caller shares one panel and
	 * its listeners.
	 */
	private static PainelSobre instance = null;
	private javax.swing.JButton btnOk;
	private javax.swing.JLabel lblExercicio;
	/**
	 * Package-visible so LogotipoMouseListener and ReceitaSiteListener can reach these labels.
	 */
	JLabel lblLogotipo;
	JLabel lblSiteReceita;
	private javax.swing.JLabel lblVersao;
	private gov.tordetra.carneleao.gui.dialogs.PainelSobreBackground painelSobreBackground;
	
	/**
	 * The first call builds the panel and later calls return the same one, so labels and listeners
	 * are never attached twice.
	 */
	public static PainelSobre getInstance()
	{
		if (instance == null)
			instance = new PainelSobre();
		return instance;
	}

	/**
	 * Private, so getInstance is the only way to obtain the panel.
	 */
	private PainelSobre()
	{
		this.initComponents();
		DialogUtils.setTabTraversalKeys(new JButton[]{btnOk});
		lblLogotipo.addMouseListener(new LogotipoMouseListener(this));
		lblSiteReceita.addMouseListener(new ReceitaSiteListener(this));
		// Overwrites the "Versão 1.0" placeholder set in initComponents, so the version shown
		// comes from AppInfo.
		lblVersao.setText("Versão " + AppInfo.getVersao());
	}
	
	/**
	 * Retorna o título da janela.
	 */
	final String getTitulo()
	{
		// Called during initComponents to build the logo tooltip; it reads only AppInfo, so no
		// field of this panel needs to be set yet.
		return "Sobre o " + AppInfo.getTitulo() + " " + AppInfo.getExercicio();
	}
	
	// <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents()
	{
		this.painelSobreBackground = new gov.tordetra.carneleao.gui.dialogs.PainelSobreBackground();
		this.lblSiteReceita = new javax.swing.JLabel();
		this.lblLogotipo = new javax.swing.JLabel();
		this.lblVersao = new javax.swing.JLabel();
		this.btnOk = new javax.swing.JButton();
		this.lblExercicio = new javax.swing.JLabel();

		// The background is added at BorderLayout CENTER, so its small preferred size of 147 by 19
		// is stretched to fill the panel's 525 by 287.
		setPreferredSize(new java.awt.Dimension(525, 287));
		setLayout(new java.awt.BorderLayout());

		painelSobreBackground.setPreferredSize(new java.awt.Dimension(147, 19));
		painelSobreBackground.setPaintBackground(false);

		lblSiteReceita.setFont(new java.awt.Font("Arial", 1, 11));
		lblSiteReceita.setForeground(new java.awt.Color(90, 150, 180));
		lblSiteReceita.setText("rfb.gov.br");

		lblLogotipo.setToolTipText(this.getTitulo());

		lblVersao.setFont(new java.awt.Font("Arial", 1, 11));
		lblVersao.setForeground(new java.awt.Color(0, 74, 106));
		lblVersao.setText("Versão 1.0");

		btnOk.setText("OK");
		btnOk.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(java.awt.event.ActionEvent evt)
			{
				// Delegates to btnOkActionPerformed, which hides the dialog instead of disposing
				// of it, so the singleton keeps its state for the next showing.
				PainelSobre.this.btnOkActionPerformed(evt);
			}
		});

		lblExercicio.setFont(new java.awt.Font("Arial", 1, 32));
		lblExercicio.setForeground(new java.awt.Color(235, 186, 39));
		// The exercise text is read from AppInfo while components are built, whereas the version
		// is filled in by the constructor afterwards.
		lblExercicio.setText(AppInfo.getExercicio());

        GroupLayout painelSobreBackgroundLayout = new GroupLayout(painelSobreBackground);
        painelSobreBackground.setLayout(painelSobreBackgroundLayout);
        // Placement uses fixed pixel gaps. The version label starts 263 pixels from the left and
        // is 80 wide, the OK button starts 236 in and is 52 wide, and the logo starts 32 in and is
        // 60 wide.
        painelSobreBackgroundLayout.setHorizontalGroup(
            painelSobreBackgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                .addGroup(painelSobreBackgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                        .addGap(263, 263, 263)
                        .addComponent(lblVersao, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                        .addGap(32, 32, 32)
                        .addComponent(lblLogotipo, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 205, Short.MAX_VALUE)
                        .addComponent(lblExercicio, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(101, GroupLayout.PREFERRED_SIZE))
            .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                .addGroup(painelSobreBackgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                        .addGap(30, 30, 30)
                        .addComponent(lblSiteReceita))
                    .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                        .addGap(236, 236, 236)
                        .addComponent(btnOk, GroupLayout.PREFERRED_SIZE, 52, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // The logo (53 high) and the exercise label (78 high) share the top row. Gaps of 89, 25
        // and 18 pixels then precede the version, the site label and OK.
        painelSobreBackgroundLayout.setVerticalGroup(
            painelSobreBackgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                .addGroup(painelSobreBackgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(painelSobreBackgroundLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(lblLogotipo, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE))
                    .addComponent(lblExercicio, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE))
                .addGap(89, 89, 89)
                .addComponent(lblVersao)
                .addGap(25, 25, 25)
                .addComponent(lblSiteReceita)
                .addGap(18, 18, 18)
                .addComponent(btnOk)
                .addContainerGap(27, Short.MAX_VALUE))
        );
        add(painelSobreBackground, java.awt.BorderLayout.CENTER);

	}
	// </editor-fold>//GEN-END:initComponents

	// <editor-fold defaultstate="collapsed" desc="Listeners">
	final void btnOkActionPerformed(java.awt.event.ActionEvent event) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}
	// </editor-fold>
}
