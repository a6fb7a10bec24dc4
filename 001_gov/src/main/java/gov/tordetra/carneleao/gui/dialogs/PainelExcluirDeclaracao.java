package gov.tordetra.carneleao.gui.dialogs;

import gov.tordetra.carneleao.gui.DeclaracaoManager;
import gov.tordetra.carneleao.gui.DeclaracaoTable;
import gov.tordetra.carneleao.gui.DeclaracaoTableModel;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Dialogo que permite excluir demonstrativos.
 */
public class PainelExcluirDeclaracao extends JPanel {

	/** Creates new form PainelExcluirDeclaracao */
	public PainelExcluirDeclaracao() {
		messageLabel = new JLabel();
		buttonPanel = new JPanel();
		okButton = new JButton();
		cancelButton = new JButton();
		helpButton = new JButton();
		allButton = new JButton();
		scrollPane = new JScrollPane();
		table = new DeclaracaoTable();

		this.setBackground(new java.awt.Color(241, 245, 249));
		this.setForeground(new java.awt.Color(255, 255, 255));
		messageLabel.setFont(new java.awt.Font("Arial", 0, 11));
		messageLabel.setForeground(new java.awt.Color(0, 74, 106));
		messageLabel
		.setText("Selecione o Demonstrativo que deseja excluir");

		buttonPanel.setBackground(new java.awt.Color(241, 245, 249));
		buttonPanel.setForeground(new java.awt.Color(255, 255, 255));
		okButton.setMnemonic('O');
		okButton.setText("Ok");
		// Nothing in this class sets it back to enabled. okButton is package-visible, so classes
		// in this package can change it.
		okButton.setEnabled(false);
		okButton.addActionListener(new ExcluirOkListener(this));

		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancelar");
		cancelButton.addActionListener(new ExcluirCancelListener(this));

		// No action listener is added to this button; its only wiring is the help ID registered on
		// it further down.
		helpButton.setMnemonic('A');
		helpButton.setText("Ajuda");
		

		allButton.setMnemonic('T');
        allButton.setText("Todos");
        allButton.addActionListener(new ExcluirAllListener(this));
		GroupLayout buttonPanelLayout = new GroupLayout(
				buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(buttonPanelLayout
				.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
				.add(
						buttonPanelLayout.createSequentialGroup()
								.addContainerGap().add(
										buttonPanelLayout
												.createParallelGroup(
														org.jdesktop.layout.GroupLayout.LEADING)
												.add(
														okButton,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.add(org.jdesktop.layout.GroupLayout.TRAILING, allButton)
												.add(
														org.jdesktop.layout.GroupLayout.TRAILING,
														buttonPanelLayout
																.createParallelGroup(
																		org.jdesktop.layout.GroupLayout.LEADING,
																		false)
																.add(
																		cancelButton,
																		org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																		org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.add(helpButton)))
								.addContainerGap()));
		buttonPanelLayout.linkSize(new java.awt.Component[] { helpButton,
				cancelButton, okButton, allButton},
				org.jdesktop.layout.GroupLayout.HORIZONTAL);
		buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				buttonPanelLayout.createSequentialGroup().add(okButton).addPreferredGap(
						org.jdesktop.layout.LayoutStyle.RELATED).add(allButton).addPreferredGap(
						org.jdesktop.layout.LayoutStyle.RELATED).add(cancelButton).addPreferredGap(
						org.jdesktop.layout.LayoutStyle.RELATED).add(helpButton).addContainerGap(
						org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)));
		buttonPanelLayout.linkSize(new java.awt.Component[] { helpButton,
				cancelButton, okButton },
				org.jdesktop.layout.GroupLayout.VERTICAL);
		okButton.getAccessibleContext()
				.setAccessibleName("OK");

		scrollPane.setViewportView(table);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The scroll pane prefers 638 pixels of width and takes any extra width, while the button
		// panel keeps its preferred width to the right.
		layout.setHorizontalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				org.jdesktop.layout.GroupLayout.TRAILING,
				layout.createSequentialGroup().addContainerGap().add(
						layout
								.createParallelGroup(
										org.jdesktop.layout.GroupLayout.TRAILING)
								.add(
										org.jdesktop.layout.GroupLayout.LEADING,
										messageLabel).add(
										layout
												.createSequentialGroup()
												.add(
														scrollPane,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														638,
														Short.MAX_VALUE)
												.addPreferredGap(
														org.jdesktop.layout.LayoutStyle.RELATED)
												.add(
														buttonPanel,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
														org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
								.addContainerGap()));
		// The scroll pane is fixed at 239 pixels high and a growable gap fills the rest of its
		// column, so extra height stretches the button panel's column, not the table.
		layout.setVerticalGroup(layout.createParallelGroup(
				org.jdesktop.layout.GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						messageLabel).addPreferredGap(
						org.jdesktop.layout.LayoutStyle.RELATED).add(
						layout
								.createParallelGroup(
										org.jdesktop.layout.GroupLayout.LEADING)
								.add(
										buttonPanel,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										org.jdesktop.layout.GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.add(
										layout
												.createSequentialGroup()
												.add(
														scrollPane,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE,
														239,
														org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
												.add(0, 0, Short.MAX_VALUE)))
						.addContainerGap()));
		messageLabel
				.getAccessibleContext()
				.setAccessibleName(
						"Selecione o demonstrativo que deseja abrir."

						+ " Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB,"

						+ " e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");
		// The panel and the help button are both registered with the platform under the same help
		// ID.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Excluir Demonstrativo");
        PlataformaPPGD.getPlataforma().setHelpID(helpButton, "Como fazer para.../Excluir Demonstrativo");
        table.addSelectionListener(new TableSelectionListener(this));
        table.addMouseListener(new TableMouseListener(this));
        
        scrollPane.getViewport().setBackground(java.awt.Color.WHITE);
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	void okButtonActionPerformed(ActionEvent evt) {
		// Nothing happens unless the user answers Yes; No, or closing the confirmation, leaves the
		// dialog open with its selection. The dialog is hidden before the rows are read and the
		// deletion runs.
		if (JOptionPane.showConfirmDialog(getParent(),
				"Tem certeza que deseja excluir este(s) demonstrativo(s)?", "Confirmação",
				JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
			// a tabela pode estar ordenada: converte as linhas selecionadas para indices do modelo
			int[] selectedRows = table.getSelectedRows();
			// For example, if sorting makes view rows 0 and 2 show model rows 3 and 1, modelRows
			// becomes {3, 1}. getDeclaracao expects model indices, so using the view rows would
			// fetch other declarations. The cast requires the table's row sorter to be a
			// TableRowSorter.
			int[] modelRows = new int[selectedRows.length];
			for (int i = 0; i < modelRows.length; i++) {
				modelRows[i] = ((TableRowSorter) table.getRowSorter()).convertRowIndexToModel(selectedRows[i]);
			}
			// The list follows the selection order. With nothing selected it is empty and is still
			// passed to deleteDeclaracoes.
			ArrayList declaracoes = new ArrayList();
			for (int i = 0; i < modelRows.length; i++) {
				declaracoes.add(((DeclaracaoTableModel) table.getModel()).getDeclaracao(modelRows[i]));
			}
			DeclaracaoManager.deleteDeclaracoes(declaracoes);
		}
	}

	/**
	 * Closes without deleting by hiding the enclosing JDialog; the root must be a JDialog for the
	 * cast to succeed.
	 */
	void cancelButtonActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

	/**
	 * Selects every row, so a confirmed Ok then acts on all listed demonstrativos.
	 */
	void allButtonActionPerformed(ActionEvent evt) {
		table.selectAll();
	}

	/**
	 * Package-visible, like table, so classes in this package can reach it.
	 */
	JButton okButton;

	DeclaracaoTable table;

	private JButton cancelButton;

	private JButton helpButton;

	private JScrollPane scrollPane;

	private JLabel messageLabel;

	private JPanel buttonPanel;
	
	private JButton allButton;

}
