/*
 * Builds the panel of a Yes/No notice shown before exporting to the IRPF, made of a bordered
 * message box, a question line and Sim, Não and Ajuda buttons. Both texts come from the Mensagens
 * catalogue, and the notice is filled with the year after the exercise taken from AppInfo. Sim
 * hides the enclosing dialog and opens a new dialog holding PainelExportarIRPFDemonstrativo, while
 * Não only hides it. The panel must sit inside a JDialog for either handler's cast to succeed.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.DialogUtils;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelExportarIRPFAviso extends JPanel {

	private JButton btnAjuda;
	private JButton btnNao;
	private JButton btnSim;
	private JLabel lblTexto;
	private JPanel painelBorda;
	private JLabel lblAviso;

	public PainelExportarIRPFAviso() {
		initComponents();
	}

	private void initComponents() {

		painelBorda = new JPanel();
		lblAviso = new JLabel();
		lblTexto = new JLabel();
		btnSim = new JButton();
		btnNao = new JButton();
		btnAjuda = new JButton();
		setBackground(new Color(241, 245, 249));
		painelBorda.setBackground(Color.white);
		painelBorda.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		lblAviso.setFont(new Font("Arial", 0, 11)); // NOI18N
		lblAviso.setForeground(new Color(0, 74, 106));
		// This is a placeholder; the real notice text is set at the end of initComponents, once
		// the year is known.
		lblAviso.setText("atribuido em tempo de execução");

		GroupLayout painelBordaLayout = new GroupLayout(painelBorda);
		painelBorda.setLayout(painelBordaLayout);
		painelBordaLayout.setHorizontalGroup(
			painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
			.add(painelBordaLayout.createSequentialGroup()
				.addContainerGap()
				.add(lblAviso, GroupLayout.DEFAULT_SIZE, 496, Short.MAX_VALUE)
				.addContainerGap())
		);
		painelBordaLayout.setVerticalGroup(
			painelBordaLayout.createParallelGroup(GroupLayout.LEADING)
			.add(painelBordaLayout.createSequentialGroup()
				.addContainerGap()
				.add(lblAviso, GroupLayout.DEFAULT_SIZE, 68, Short.MAX_VALUE)
				.addContainerGap())
		);
		// The accessible name uses a different catalogue key from the visible text, so screen
		// readers get their own message.
		lblAviso.getAccessibleContext().setAccessibleName(Mensagens.getMessage("sugere_importacao_texto"));

		lblTexto.setFont(new Font("Arial", 0, 11)); // NOI18N
		lblTexto.setForeground(new Color(0, 74, 106));
		lblTexto.setText(Mensagens.getMessage("000003"));

		btnSim.setMnemonic('S');
		btnSim.setText("Sim");
		btnSim.addActionListener(new AvisoSimListener(this));

		btnNao.setMnemonic('N');
		btnNao.setText("Não");
		btnNao.addActionListener(new AvisoNaoListener(this));

		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The buttons start after a fixed 202-pixel gap. A trailing gap that can grow to
		// Short.MAX_VALUE lets the panel widen without moving them.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(layout.createSequentialGroup()
						.add(202, 202, 202)
						.add(btnSim)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(btnNao)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(btnAjuda))
					.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(painelBorda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.add(layout.createSequentialGroup()
						.addContainerGap()
						.add(lblTexto, GroupLayout.PREFERRED_SIZE, 362, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// Sim, Não and Ajuda share one width here and one height below, each matching the largest
		// of the three.
		layout.linkSize(new Component[] {btnAjuda, btnNao, btnSim}, GroupLayout.HORIZONTAL);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(painelBorda, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.UNRELATED)
				.add(lblTexto)
				.addPreferredGap(LayoutStyle.RELATED, 26, Short.MAX_VALUE)
				.add(layout.createParallelGroup(GroupLayout.BASELINE)
					.add(btnSim)
					.add(btnNao)
					.add(btnAjuda))
				.addContainerGap())
		);
		layout.linkSize(new Component[] {btnAjuda, btnNao, btnSim}, GroupLayout.VERTICAL);

        DialogUtils.setTabTraversalKeys(new JButton[]{btnSim, btnNao, btnAjuda});

		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Exportar para o IRPF2021");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../Exportar para o IRPF2021");

		// The notice refers to the year after the exercise. For an exercise of 2020, anoAviso is
		// "2021", and that string fills both parameters of message 000002.
		final int anoBase = AppInfo.getExercicioNumber();
		final String anoAviso = String.valueOf(anoBase + 1);

		this.lblAviso.setText(Mensagens.getMessageWithParams("000002", new String[] { anoAviso, anoAviso }));
		this.lblTexto.setText(Mensagens.getMessage("000003"));
	}

	/**
	 * Hides this dialog first so that only the follow-up selection dialog is shown. Its title
	 * appends the same next year with no space, giving "Exportação para o IRPF2021" for exercise
	 * 2020. The year is read again from AppInfo rather than kept from initComponents.
	 */
	void btnSimActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
		String anoAviso = String.valueOf(AppInfo.getExercicioNumber() + 1);
		DialogUtils.showPanelDialog(new PainelExportarIRPFDemonstrativo(), true,
				"Exportação para o IRPF" + anoAviso, false);
	}

	void btnNaoActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}
}
