package gov.tordetra.carneleao.gui.dialogs;

import gov.tordetra.carneleao.gui.DeclaracaoTable;
import gov.tordetra.carneleao.gui.IdDeclaracaoTableModel;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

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
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelExcluirDeclaracao extends JPanel {

	private JButton btnAjuda;
	private JButton btnCancelar;
	/**
	 * Package-private, like tabela, so other classes in this package can reach it. It starts
	 * disabled, and nothing in this class enables it.
	 */
	JButton btnOk;
	private JButton btnTodos;
	DeclaracaoTable tabela;
	private JLabel lblSelecione;
	private JPanel painelBotoes;
	private JScrollPane scrollTabela;

	public PainelExcluirDeclaracao() {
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
		lblSelecione.setText("Selecione o Demonstrativo que deseja excluir");

		painelBotoes.setBackground(new Color(241, 245, 249));
		painelBotoes.setForeground(new Color(255, 255, 255));

		btnOk.setMnemonic('O');
		btnOk.setText("Ok");
		btnOk.setEnabled(false);
		btnOk.addActionListener(new ExcluirOkListener(this));

		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new ExcluirCancelarListener(this));

		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");

		btnTodos.setMnemonic('T');
		btnTodos.setText("Todos");
		btnTodos.addActionListener(new ExcluirTodosListener(this));

		GroupLayout painelBotoesLayout = new GroupLayout(painelBotoes);
		painelBotoes.setLayout(painelBotoesLayout);
		painelBotoesLayout.setHorizontalGroup(
			painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
			.add(painelBotoesLayout.createSequentialGroup()
				.addContainerGap()
				.add(painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
					.add(btnOk, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.add(GroupLayout.TRAILING, btnTodos)
					.add(GroupLayout.TRAILING, painelBotoesLayout.createParallelGroup(GroupLayout.LEADING, false)
						.add(btnCancelar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(btnAjuda)))
				.addContainerGap())
		);

		// All four buttons take the width of the widest one. The vertical link below leaves
		// btnTodos out, so only the other three share a height.
		painelBotoesLayout.linkSize(new Component[] {btnAjuda, btnCancelar, btnOk, btnTodos}, GroupLayout.HORIZONTAL);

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
		// The table column takes all spare width, with a preferred width of 638 pixels, while the
		// button panel keeps its preferred width.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(GroupLayout.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.add(layout.createParallelGroup(GroupLayout.TRAILING)
					.add(GroupLayout.LEADING, lblSelecione)
					.add(layout.createSequentialGroup()
						.add(scrollTabela, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		// The table keeps a fixed height of 239 pixels and a zero-minimum gap below it absorbs any
		// extra height, while the button panel stretches to the full height.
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
		lblSelecione.getAccessibleContext().setAccessibleName("Selecione o demonstrativo que deseja abrir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");

		PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Excluir Demonstrativo");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, "Como fazer para.../Excluir Demonstrativo");

		// Selection and mouse events go to listeners built with this panel. The multi-interval
		// mode set next lets several rows, including non-adjacent ones, be chosen for one
		// deletion.
		tabela.addSelectionListener(new SelecaoExcluirListener(this));
		tabela.addMouseListener(new MouseExcluirListener(this));
		scrollTabela.getViewport().setBackground(Color.WHITE);
		tabela.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	/**
	 * The deletion runs only on a Yes answer; No or closing the confirmation deletes nothing and
	 * leaves the dialog open. The dialog is hidden before deleteDeclarations is called, so it is
	 * not visible while that call runs.
	 */
	void btnOkActionPerformed(ActionEvent evt) {
		if (JOptionPane.showConfirmDialog(getParent(),
				"Tem certeza que deseja excluir este(s) demonstrativo(s)?", "Confirmação", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
			((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
			// Selected rows are view indices, and each is converted through the row sorter because
			// sorting can reorder rows. For example, if view row 0 shows model row 2, the ID at
			// model row 2 is used. With nothing selected, both arrays are empty and an empty list
			// is passed on.
			int[] linhasSelecionadas = tabela.getSelectedRows();
			int[] indicesModelo = new int[linhasSelecionadas.length];
			for (int i = 0; i < indicesModelo.length; i++) {
				indicesModelo[i] = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToModel(linhasSelecionadas[i]);
			}
			List demonstrativos = new ArrayList<>();
			for (int i = 0; i < indicesModelo.length; i++) {
				// The IDs keep the order of the selected view rows.
				demonstrativos.add(((IdDeclaracaoTableModel) tabela.getModel()).getIdDeclaracao(indicesModelo[i]));
			}
			ScreenNavigator.deleteDeclarations(demonstrativos);
		}
	}

	/**
	 * The dialog is hidden rather than disposed, and nothing is deleted.
	 */
	void btnCancelarActionPerformed(ActionEvent evt) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

	/**
	 * Selects every row, so a following Ok acts on every listed statement.
	 */
	void btnTodosActionPerformed(ActionEvent evt) {
		tabela.selectAll();
	}
}
