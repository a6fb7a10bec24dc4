/*
 * Suggests that the user import Carnê-Leão data, with a text label above a row of Sim, Não and
 * Ajuda buttons. Sim and Não both hide the enclosing dialog. The panel keeps no record of which
 * button was pressed, so anything beyond hiding comes from the AcaoSim and AcaoNao actions set on
 * the buttons. Ajuda has no listener here; it and the panel are only registered with a help ID on
 * the platform.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AcaoNao;
import classes.AcaoSim;
import classes.IconLoader;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel que sugere ao usuário importar arquivo do Carnê-Leão
 */
public class PainelSugereImportacao extends JPanel {

	private JButton btnAjuda;
	private JButton btnNao;
	private JButton btnSim;
	private JPanel painelBotoes;
	private JLabel lblTexto;

	/** Construtor padrão */
	public PainelSugereImportacao() {
		
		painelBotoes = new JPanel();
		btnSim = new JButton();
		btnNao = new JButton();
		btnAjuda = new JButton();
		lblTexto = new JLabel();

		setBackground(new Color(241, 245, 249));
		painelBotoes.setBackground(new Color(241, 245, 249));

		// setAction copies the action's properties onto the button, so the mnemonic and text set
		// afterwards override whatever the action supplied. The listener added next runs in
		// addition to the action.
		btnSim.setAction(new AcaoSim());
		btnSim.setMnemonic('S');
		btnSim.setText("Sim");
		btnSim.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The handler needs this panel to sit inside a JDialog, because the root is cast
				// to JDialog before it is hidden.
				btnSimActionPerformed(evt);
			}				
		});

		btnNao.setAction(new AcaoNao());
		btnNao.setMnemonic('N');
		btnNao.setText("Não");
		btnNao.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				btnNaoActionPerformed(evt);
			}				
		});

		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");

		org.jdesktop.layout.GroupLayout painelBotoesLayout = new org.jdesktop.layout.GroupLayout(painelBotoes);
		painelBotoes.setLayout(painelBotoesLayout);
		painelBotoesLayout.setHorizontalGroup(
			painelBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(painelBotoesLayout.createSequentialGroup()
				.addContainerGap()
				.add(btnSim)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(btnNao)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
				.add(btnAjuda)
				.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// linkSize gives all three buttons the width of the widest one; the vertical call later
		// gives them the height of the tallest.
		painelBotoesLayout.linkSize(new java.awt.Component[] {btnAjuda, btnNao, btnSim}, org.jdesktop.layout.GroupLayout.HORIZONTAL);
		painelBotoesLayout.setVerticalGroup(
			painelBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(painelBotoesLayout.createSequentialGroup()
				.addContainerGap()
				.add(painelBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
					.add(btnSim)
					.add(btnNao)
					.add(btnAjuda))
				.addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		painelBotoesLayout.linkSize(new java.awt.Component[] {btnAjuda, btnNao, btnSim}, org.jdesktop.layout.GroupLayout.VERTICAL);

		// Font style 0 is Font.PLAIN.
		lblTexto.setFont(new Font("Arial", 0, 11));
		lblTexto.setForeground(new java.awt.Color(0, 74, 106));
		lblTexto.setText(Mensagens.getMessage("sugere_importacao_texto"));

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		this.setLayout(layout);
		// Horizontally, the button row is indented 155 px and followed by a container gap. The
		// label starts after a container gap with a preferred width of 577 and ends with a fixed
		// 26 px margin.
		layout.setHorizontalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(155, 155, 155)
				.add(painelBotoes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(lblTexto, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 577, Short.MAX_VALUE)
				.add(26, 26, 26)));
		// Vertically, the label sits at the top and a stretchable gap pushes the buttons down,
		// leaving 19 px below them.
		layout.setVerticalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
			.add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(lblTexto)
				.addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(painelBotoes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
				.add(19, 19, 19)));

		// The accessible name repeats the label text from the same message key.
		lblTexto.getAccessibleContext().setAccessibleName(Mensagens.getMessage("sugere_importacao_texto"));

		IconLoader.configurarBotoes(new JButton[] { btnAjuda, btnNao, btnSim });

        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Importar dados do Carn\u00ea-Le\u00e3o 2018");
        PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../Importar dados do Carn\u00ea-Le\u00e3o 2018");

        UtilitariosGUI.aumentaFonte(lblTexto, 1);
	}

	/** Fecha o diálogo que contém o painel */
	private void btnSimActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

	/** Fecha o diálogo que contém o painel */
	private void btnNaoActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

}
