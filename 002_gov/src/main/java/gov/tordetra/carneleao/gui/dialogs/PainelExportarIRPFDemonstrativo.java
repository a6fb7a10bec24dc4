package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.DialogUtils;

import gov.tordetra.carneleao.gui.DeclaracaoTable;
import gov.tordetra.carneleao.gui.IdDeclaracaoTableModel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;

public class PainelExportarIRPFDemonstrativo extends JPanel {

	/**
	 * Nothing in this class assigns it; it is package-private, so other classes in this package
	 * can set or read it.
	 */
	String arquivoDestino;
	private JButton btnAjuda;
	private JButton btnCancelar;
	JButton btnOk;
	private JButton btnTodos;
	DeclaracaoTable tabela;
	private JLabel lblSelecione;
	private JPanel painelBotoes;
	private JScrollPane scrollTabela;

	public PainelExportarIRPFDemonstrativo() {
		initComponents();
	}

	private void initComponents() {
		lblSelecione = new JLabel();
		painelBotoes = new JPanel();
		btnOk = new JButton();
		btnCancelar = new JButton();
		btnAjuda = new JButton();
		btnTodos = new JButton();
		scrollTabela = new JScrollPane();
		tabela = new DeclaracaoTable();
		setBackground(new Color(241, 245, 249));
		setForeground(new Color(255, 255, 255));

		lblSelecione.setFont(new Font("Arial", 0, 11)); // NOI18N
		lblSelecione.setForeground(new Color(0, 74, 106));
		lblSelecione.setText("Selecione o Demonstrativo que deseja exportar para o IRPF");

		painelBotoes.setBackground(new Color(241, 245, 249));
		painelBotoes.setForeground(new Color(255, 255, 255));

		btnOk.setMnemonic('O');
		btnOk.setText("Ok");
		// Starts disabled. This class never enables it, but the package-private field lets other
		// classes in this package do so.
		btnOk.setEnabled(false);
		btnOk.addActionListener(new ExportarOkListener(this));

		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new ExportarCancelarListener(this));

		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");

		btnTodos.setMnemonic('T');
		btnTodos.setText("Todos");
		btnTodos.addActionListener(new ExportarTodosListener(this));

		GroupLayout painelBotoesLayout = new GroupLayout(painelBotoes);
		painelBotoes.setLayout(painelBotoesLayout);
		painelBotoesLayout.setHorizontalGroup(
			painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
			.add(painelBotoesLayout.createSequentialGroup()
				.addContainerGap()
				.add(painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
					.add(btnOk, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(btnTodos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(painelBotoesLayout.createParallelGroup(GroupLayout.LEADING, false)
						.add(btnCancelar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(btnAjuda)))
				.addContainerGap())
		);

		painelBotoesLayout.linkSize(new Component[] {btnAjuda, btnCancelar, btnOk}, GroupLayout.HORIZONTAL);

		painelBotoesLayout.setVerticalGroup(
			painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
			.add(painelBotoesLayout.createSequentialGroup()
				.add(btnOk)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(btnTodos)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(btnCancelar)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(btnAjuda)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		painelBotoesLayout.linkSize(new Component[] {btnAjuda, btnCancelar, btnOk}, GroupLayout.VERTICAL);

		btnOk.getAccessibleContext().setAccessibleName("OK");

		scrollTabela.setViewportView(tabela);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.TRAILING)
					.add(GroupLayout.LEADING, lblSelecione)
					.add(layout.createSequentialGroup()
						.add(scrollTabela, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// The table keeps a fixed height of 239 pixels with a zero-minimum filler beneath it,
		// while the button panel stretches to the full height.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.addContainerGap()
				.add(lblSelecione)
				.addPreferredGap(LayoutStyle.RELATED)
				.add(layout.createParallelGroup(GroupLayout.LEADING)
					.add(painelBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(layout.createSequentialGroup()
						.add(scrollTabela, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE)
						.add(0, 0, Short.MAX_VALUE)))
				.addContainerGap())
		);
		lblSelecione.getAccessibleContext().setAccessibleName("Selecione ao demonstrativo que deseja abrir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Exportar para o IRPF2020");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../Exportar para o IRPF2020");

		tabela.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		tabela.addSelectionListener(new SelecaoExportarListener(this));
		tabela.addMouseListener(new MouseExportarListener(this));
		scrollTabela.getViewport().setBackground(Color.WHITE);
	}

	/**
	 * Hides the dialog, then repaints and revalidates the main window so the area the dialog
	 * covered is redrawn before the chooser opens. The same pair of calls runs again after the
	 * chooser closes.
	 */
	void btnOkActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		// The chooser title carries the year after the exercise, for example "Exportação de
		// Demonstrativo para o IRPF 2021" for exercise 2020.
		JFileChooser chooser = UtilitariosGUI.setFileChooserProperties(
				"Exportação de Demonstrativo para o IRPF " + (AppInfo.getExercicioNumber() + 1),
				"Gravar em:", "Ok", "Exportar Demonstrativo para o IRPF");
		// Exactly one directory can be picked, in save mode and without the accept-all filter, so
		// the result is a destination folder rather than a file.
		chooser.setMultiSelectionEnabled(false);
		chooser.setDialogType(JFileChooser.SAVE_DIALOG);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		DialogUtils.applyButtonMnemonics(chooser);
		// The chooser is modal, so the handler waits here until the user closes it. The return
		// code is not checked in this method.
		int retorno = chooser.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), "Ok");
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		IdDeclaracaoTableModel model = (IdDeclaracaoTableModel) tabela.getModel();
		model.getIdDeclaracao(((TableRowSorter) tabela.getRowSorter())
				.convertRowIndexToModel(tabela.getSelectedRow()));
		// The process object receives this panel, the return code and the chooser, so it has
		// access to both the table selection and the chosen folder.
		ProcessoSwing.executa(new ExportarDemonstrativoProcesso(this, retorno, chooser));
	}

	void btnCancelarActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

	void btnTodosActionPerformed(ActionEvent evt) {
		tabela.selectAll();
	}
}
