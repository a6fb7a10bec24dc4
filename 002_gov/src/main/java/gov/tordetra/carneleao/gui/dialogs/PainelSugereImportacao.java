/*
 * Shows a message read from Mensagens with Sim, Não and Ajuda buttons. Sim carries
 * ImportarDadosAction and Não carries AcaoNovaDeclaracao. Each of these two buttons also has its
 * own listener, SugereSimListener or SugereNaoListener, which receives this panel. The
 * btnSimActionPerformed and btnNaoActionPerformed handlers only hide the enclosing JDialog. The
 * constructor binds help to the panel and to Ajuda, then enlarges the message font.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;
import classes.Mensagens;

import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelSugereImportacao extends JPanel {

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton btnAjuda;
	private javax.swing.JButton btnNao;
	private javax.swing.JButton btnSim;
	private javax.swing.JPanel pnlBotoes;
	private javax.swing.JLabel lblTexto;
	
	public PainelSugereImportacao() {
		initComponents();
		PlataformaPPGD.getPlataforma().setHelpID(this,"Como fazer para.../Importar dados do Carnê-Leão 2019");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda,"Como fazer para.../Importar dados do Carnê-Leão 2019");
		
		// Must run after initComponents, because the label is created there and given Arial 11
		// there; called earlier, it would hit a null field, and its change would be overwritten.
		UtilitariosGUI.aumentaFonte(lblTexto, 1);
	}			
	
	private void initComponents() {//GEN-BEGIN:initComponents
		
		pnlBotoes = new javax.swing.JPanel();
		
		btnSim = new javax.swing.JButton();
		btnNao = new javax.swing.JButton();
		btnAjuda = new javax.swing.JButton();
		lblTexto = new javax.swing.JLabel();
		
		setBackground(new java.awt.Color(241, 245, 249));
		pnlBotoes.setBackground(new java.awt.Color(241, 245, 249));
		
		// setAction first copies the action's properties into the button; the mnemonic and text
		// set next override those, so the button reads Sim whatever name the action has. A later
		// change to the action's own name property would still update the button's text.
		btnSim.setAction(new classes.ImportarDadosAction());
		btnSim.setMnemonic('S');
		btnSim.setText("Sim");       
		// setAction already registered the action as an ActionListener, so one click reaches both
		// the action and this listener.
		btnSim.addActionListener(new SugereSimListener(this));
		
		// Same arrangement as Sim: the action's properties are applied first, then overridden by
		// the mnemonic and text set below.
		btnNao.setAction(new classes.AcaoNovaDeclaracao());
		btnNao.setMnemonic('N');
		btnNao.setText("Não");
		btnNao.addActionListener(new SugereNaoListener(this));
		
		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");
		
		org.jdesktop.layout.GroupLayout pnlBotoesLayout = new org.jdesktop.layout.GroupLayout(pnlBotoes);
		pnlBotoes.setLayout(pnlBotoesLayout);
		
		
		pnlBotoesLayout.setHorizontalGroup(
				pnlBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlBotoesLayout.createSequentialGroup()
						.addContainerGap()
						.add(btnSim)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnNao)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
						.add(btnAjuda)
						.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		// Sim, Não and Ajuda share one width here and one height below, so the row looks uniform
		// whatever the length of each text.
		pnlBotoesLayout.linkSize(new java.awt.Component[] {btnAjuda, btnNao, btnSim}, org.jdesktop.layout.GroupLayout.HORIZONTAL);
		
		pnlBotoesLayout.setVerticalGroup(
				pnlBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(pnlBotoesLayout.createSequentialGroup()
						.addContainerGap()
						.add(pnlBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
								.add(btnSim)
								.add(btnNao)
								.add(btnAjuda))
								.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		pnlBotoesLayout.linkSize(new java.awt.Component[] {btnAjuda, btnNao, btnSim}, org.jdesktop.layout.GroupLayout.VERTICAL);
		
		lblTexto.setFont(new java.awt.Font("Arial", 0, 11));
		lblTexto.setForeground(new java.awt.Color(0, 74, 106));
		lblTexto.setText(Mensagens.getMessage("sugere_importacao_texto"));
		
		
		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);
		// The buttons sit after a fixed 155-pixel left gap. The text has a preferred width of 577
		// and can grow, with 26 pixels kept on its right.
		layout.setHorizontalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
						.add(155, 155, 155)
						.add(pnlBotoes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.addContainerGap())
						.add(layout.createSequentialGroup()
								.addContainerGap()
								.add(lblTexto, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 577, Short.MAX_VALUE)
								.add(26, 26, 26))
								);
		// A flexible gap between the text and the buttons pushes the buttons to the bottom,
		// leaving 19 pixels beneath them.
		layout.setVerticalGroup(
				layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
						.addContainerGap()
						.add(lblTexto)
						.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(pnlBotoes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
						.add(19, 19, 19)));
		
		
		// Screen readers get the same message text that the label displays.
		lblTexto.getAccessibleContext().setAccessibleName(Mensagens.getMessage("sugere_importacao_texto"));
		DialogUtils.setTabTraversalKeys(new JButton [] {btnAjuda, btnNao, btnSim});
	}

	/**
	 * Hides the enclosing dialog; the panel's root must be a JDialog, or the cast throws
	 * ClassCastException.
	 */
	final void btnSimActionPerformed(ActionEvent event) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

	/**
	 * Like Sim, this only hides the dialog; any further effect of Não comes from the attached
	 * AcaoNovaDeclaracao.
	 */
	final void btnNaoActionPerformed(ActionEvent event) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}
}
