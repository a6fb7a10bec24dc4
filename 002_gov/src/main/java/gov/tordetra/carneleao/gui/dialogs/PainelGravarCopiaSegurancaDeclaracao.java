package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import gov.tordetra.carneleao.gui.DeclaracaoTable;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;

public class PainelGravarCopiaSegurancaDeclaracao extends JPanel {

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton btnAjuda;
	private javax.swing.JButton btnCancelar;
	/**
	 * Package-visible, like the table below, so other classes in this package can reach these two
	 * fields directly.
	 */
	JButton btnOk;
	private javax.swing.JButton btnTodos;
	DeclaracaoTable tabelaContribuintes;
	private javax.swing.JLabel lblSelecione;
	private javax.swing.JPanel pnlBotoes;
	private javax.swing.JScrollPane scrollTabela;
	
	/**
	 * initComponents must run first, because every later line dereferences fields it creates;
	 * calling them earlier would throw NullPointerException.
	 */
	public PainelGravarCopiaSegurancaDeclaracao() {
		initComponents();
		PlataformaPPGD.getPlataforma().setHelpID(this,"Como fazer para.../Gravar cópia de segurança");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda,"Como fazer para.../Gravar cópia de segurança");
        // Both listeners are given this panel rather than the table, so they can reach the panel's
        // package-visible fields.
        tabelaContribuintes.addSelectionListener(new GravarSelectionListener(this));
        tabelaContribuintes.addMouseListener(new GravarMouseListener(this));
        // Paints the viewport area below the last row white; without it that area shows the
        // viewport's default background whenever the table has fewer rows than fit.
        scrollTabela.getViewport().setBackground(Color.WHITE);
        // Multi-interval selection lets Ctrl and Shift clicks pick several taxpayers, including
        // rows that are not adjacent.
        tabelaContribuintes.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}			
	
	/**
	 * Creates every component before configuring any, then lays out a column of buttons to the
	 * right of the scrolling table, with the label above both.
	 */
	private void initComponents() {//GEN-BEGIN:initComponents
		lblSelecione = new javax.swing.JLabel();
		pnlBotoes = new javax.swing.JPanel();
		btnOk = new javax.swing.JButton();
		btnCancelar = new javax.swing.JButton();
		btnAjuda = new javax.swing.JButton();
		btnTodos = new javax.swing.JButton();
		scrollTabela = new javax.swing.JScrollPane();
		tabelaContribuintes = new gov.tordetra.carneleao.gui.DeclaracaoTable();

		setBackground(new java.awt.Color(241, 245, 249));
		setForeground(new java.awt.Color(255, 255, 255));
		lblSelecione.setFont(new java.awt.Font("Arial", 0, 11));
		lblSelecione.setForeground(new java.awt.Color(0, 74, 106));
		lblSelecione.setText("Selecione o(s) Contribuinte(s) cujos dados deseja gravar");

		pnlBotoes.setBackground(new java.awt.Color(241, 245, 249));
		pnlBotoes.setForeground(new java.awt.Color(255, 255, 255));
		btnOk.setMnemonic('O');
		btnOk.setText("Ok");
		// Ok starts disabled and no code in this class calls setEnabled(true) on it, so until
		// another object enables it a click has no effect.
		btnOk.setEnabled(false);
		btnOk.addActionListener(new GravarOkListener(this));
		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
        btnCancelar.addActionListener(new GravarCancelarListener(this));
		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");
		btnTodos.setMnemonic('T');
		btnTodos.setText("Todos");
		btnTodos.addActionListener(new GravarTodosListener(this));
		
		org.jdesktop.layout.GroupLayout pnlBotoesLayout = new org.jdesktop.layout.GroupLayout(pnlBotoes);
		pnlBotoes.setLayout(pnlBotoesLayout);
		pnlBotoesLayout
				.setHorizontalGroup(pnlBotoesLayout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								pnlBotoesLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												pnlBotoesLayout
														.createParallelGroup(
																org.jdesktop.layout.GroupLayout.LEADING)
														.add(btnOk,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(org.jdesktop.layout.GroupLayout.TRAILING,
																btnTodos).add(
																org.jdesktop.layout.GroupLayout.TRAILING,
																pnlBotoesLayout
																		.createParallelGroup(
																				org.jdesktop.layout.GroupLayout.LEADING,
																				false)
																		.add(
																				btnCancelar,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																				Short.MAX_VALUE)
																		.add(
																				btnAjuda))).addContainerGap()));
		// All four buttons get the same width; the vertical link further down lists only three of
		// them, so btnTodos keeps its own preferred height.
		pnlBotoesLayout.linkSize(new java.awt.Component[] { btnAjuda, btnCancelar, btnOk,
				btnTodos}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

		pnlBotoesLayout.setVerticalGroup(pnlBotoesLayout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				pnlBotoesLayout
						.createSequentialGroup()
						.add(btnOk).addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED).add(btnTodos).addPreferredGap(
								org.jdesktop.layout.LayoutStyle.RELATED).add(btnCancelar)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(
								btnAjuda).addContainerGap(
								org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		pnlBotoesLayout.linkSize(new java.awt.Component[] { btnAjuda, btnCancelar, btnOk},
				org.jdesktop.layout.GroupLayout.VERTICAL);

		btnOk.getAccessibleContext().setAccessibleName("OK");
		scrollTabela.setViewportView(tabelaContribuintes);

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		setLayout(layout);
		// The table has a preferred width of 638 and can grow without limit, so widening the
		// dialog widens the table while the button panel keeps its preferred width.
		layout.setHorizontalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				org.jdesktop.layout.GroupLayout.TRAILING,
				layout
						.createSequentialGroup()
						.addContainerGap()
						.add(
								layout
										.createParallelGroup(
												org.jdesktop.layout.GroupLayout.TRAILING)
										.add(
												org.jdesktop.layout.GroupLayout.LEADING,
												lblSelecione)
										.add(
												layout
														.createSequentialGroup()
														.add(
																scrollTabela,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																638, Short.MAX_VALUE)
														.addPreferredGap(
																org.jdesktop.layout.LayoutStyle.RELATED).add(
																pnlBotoes,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
						.addContainerGap()));
		// The table has a fixed preferred height of 239 with a zero-minimum filler beneath it,
		// while the button panel stretches to the full height of that row.
		layout
				.setVerticalGroup(layout
						.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
						.add(
								layout
										.createSequentialGroup()
										.addContainerGap()
										.add(lblSelecione).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
										.add(layout.createParallelGroup(
														org.jdesktop.layout.GroupLayout.LEADING).add(pnlBotoes,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.add(
														layout
																.createSequentialGroup()
																.add(
																		scrollTabela,
																		org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
																		239,
																		org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(0, 0, Short.MAX_VALUE))).addContainerGap()));

		lblSelecione.getAccessibleContext().setAccessibleName("Selecione ao demonstrativo que deseja abrir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");
		
		DialogUtils.setTabTraversalKeys(new JButton [] {btnAjuda, btnCancelar, btnOk, btnTodos});
	}

	/**
	 * Hides the dialog before the chooser opens, and repaints and validates the main window both
	 * before and after the chooser. The root of this panel must be a JDialog, or the cast throws
	 * ClassCastException.
	 */
	final void btnOkActionPerformed(ActionEvent event) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		JFileChooser chooser = UtilitariosGUI.setFileChooserProperties("Gravação de Cópia de Segurança",
				"Gravar em:", "Ok", "Gravar Cópia de Segurança");
		// These four settings restrict the chooser to a single directory: no multi-selection, no
		// all-files filter, and directories only, so the selected file is the target folder.
		chooser.setMultiSelectionEnabled(false);
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		DialogUtils.applyButtonMnemonics(chooser);
		// resultado is APPROVE_OPTION, CANCEL_OPTION or ERROR_OPTION. The process below is started
		// in every case, so it also receives the cancel code together with the chooser.
		int resultado = chooser.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), "Ok");
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		// a gravação em si roda fora da thread de eventos
		ProcessoSwing.executa(new GravarCopiaSegurancaProcesso(this, resultado, chooser));
	}

	/**
	 * Only hides the dialog; the table selection is left as it is.
	 */
	final void btnCancelarActionPerformed(ActionEvent event) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

	/**
	 * Selects every row; because the constructor set multi-interval mode, the selection covers the
	 * whole table.
	 */
	final void btnTodosActionPerformed(ActionEvent event) {
		tabelaContribuintes.selectAll();
	}
}
