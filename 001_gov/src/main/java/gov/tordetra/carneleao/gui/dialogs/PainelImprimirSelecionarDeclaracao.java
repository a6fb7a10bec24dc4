/*
 * Builds a selection panel that lists declarations in a DeclaracaoTable beside a column of Ok,
 * Cancelar and Ajuda buttons, and records which declaration the user confirms. The constructor
 * attaches DeclaracaoSelecaoListener and DeclaracaoMouseListener to the table, each given this
 * panel, and leaves Ok disabled. Pressing Ok maps the selected view row to a model row, stores
 * that declaration and closes the dialog through IconLoader. Cancelar closes it without storing
 * anything, and callers read the result from getDeclaracaoSelecionada.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.IconLoader;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.DeclaracaoTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelImprimirSelecionarDeclaracao extends JPanel {
	/**
	 * Shared by every instance, and each constructor call overwrites it with its argument, so the
	 * value written here is replaced as soon as the first panel is built.
	 */
	private static String helpId = "Como fazer para.../Imprimir Demonstrativo";

	/**
	 * Set by btnOkActionPerformed. Like btnOk and tabela it is package-visible, so same-package
	 * classes such as the two table listeners given this panel can also reach it.
	 */
	IdDeclaracaoCarneLeao declaracaoSelecionada;
	private JButton btnAjuda;
	private JButton btnCancelar;
	JButton btnOk;
	DeclaracaoTable tabela;
	private JLabel titulo;
	private JPanel botoesPanel;
	private JScrollPane scrollPane;

	public PainelImprimirSelecionarDeclaracao(String helpId) {
		titulo = new JLabel();
		botoesPanel = new JPanel();
		btnOk = new JButton();
		btnCancelar = new JButton();
		btnAjuda = new JButton();
		scrollPane = new JScrollPane();
		tabela = new DeclaracaoTable();

		setBackground(new Color(241, 245, 249));
		setForeground(new Color(255, 255, 255));
		titulo.setFont(new Font("Arial", 0, 11));
		titulo.setForeground(new Color(0, 74, 106));
		titulo.setText("Selecione o Demonstrativo que deseja imprimir");

		botoesPanel.setBackground(new Color(241, 245, 249));
		botoesPanel.setForeground(new Color(255, 255, 255));
		btnOk.setMnemonic('O');
		btnOk.setText("Ok");
		// Nothing in this class enables Ok again. The listeners attached near the end of the
		// constructor receive this panel and can reach the package-visible btnOk.
		btnOk.setEnabled(false);
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});

		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});

		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");

		GroupLayout botoesPanelLayout = new GroupLayout(botoesPanel);
		botoesPanel.setLayout(botoesPanelLayout);

		botoesPanelLayout
				.setHorizontalGroup(botoesPanelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(
								botoesPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.add(
												botoesPanelLayout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(
																btnOk,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																btnCancelar)
														.add(
																btnAjuda,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap()));

		// Linking gives all three buttons the width of the widest one, and the vertical link below
		// does the same for height.
		botoesPanelLayout.linkSize(new Component[] {
				btnAjuda, btnCancelar, btnOk }, GroupLayout.HORIZONTAL);

		botoesPanelLayout.setVerticalGroup(botoesPanelLayout
				.createParallelGroup(GroupLayout.LEADING)
				.add(
						botoesPanelLayout.createSequentialGroup().add(
								btnOk).addPreferredGap(
								LayoutStyle.RELATED).add(
								btnCancelar).addPreferredGap(
								LayoutStyle.RELATED).add(
								btnAjuda).addContainerGap(
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		botoesPanelLayout.linkSize(new Component[] {
				btnAjuda, btnCancelar, btnOk }, GroupLayout.VERTICAL);

		btnOk.getAccessibleContext().setAccessibleName("OK");

		scrollPane.setViewportView(tabela);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(
				GroupLayout.TRAILING,
				layout.createSequentialGroup().addContainerGap().add(
						layout.createParallelGroup(
								GroupLayout.TRAILING).add(
								GroupLayout.LEADING, titulo).add(
								layout.createSequentialGroup().add(
										scrollPane,
										GroupLayout.DEFAULT_SIZE, 616,
										Short.MAX_VALUE).addPreferredGap(
										LayoutStyle.RELATED).add(
										botoesPanel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// The scroll pane is held at a fixed height of 239, and an empty gap below it takes any
		// extra height, while the button panel stretches to the full height.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.LEADING).add(
				layout.createSequentialGroup().addContainerGap().add(
						titulo).addPreferredGap(
						LayoutStyle.RELATED).add(
						layout.createParallelGroup(
								GroupLayout.LEADING).add(
								botoesPanel, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(
								layout.createSequentialGroup().add(
										scrollPane,
										GroupLayout.PREFERRED_SIZE, 239,
										GroupLayout.PREFERRED_SIZE).add(0,
										0, Short.MAX_VALUE))).addContainerGap()));
		titulo
				.getAccessibleContext()
				.setAccessibleName(
						"Selecione a declaração que deseja abrir. Para colocar o foco na tabela de declarações, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelas declarações.");

		IconLoader.alinharBotoes(new JButton[] { btnOk, btnCancelar, btnAjuda });

		// The parameter shadows the static field, so the class name is needed to assign the field
		// instead of assigning the parameter to itself.
		PainelImprimirSelecionarDeclaracao.helpId = helpId;

		PlataformaPPGD.getPlataforma().setHelpID(this,
				PainelImprimirSelecionarDeclaracao.helpId);

		// btnAjuda gets no ActionListener in this class; the only link to help here is this id,
		// registered on both the panel and the button.
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda,
				PainelImprimirSelecionarDeclaracao.helpId);

		tabela.adicionarSelecaoListener(new DeclaracaoSelecaoListener(this));
		tabela.addMouseListener(new DeclaracaoMouseListener(this));

		// A white viewport keeps the area below the last row white instead of showing the panel's
		// light background.
		scrollPane.getViewport().setBackground(Color.WHITE);
	}

	public final IdDeclaracaoCarneLeao getDeclaracaoSelecionada() {
		return declaracaoSelecionada;
	}

	/**
	 * Assumes the table has a TableRowSorter and a selected row, because the cast and the
	 * conversion run unchecked. If sorting moves model row 3 to the top, a selection at view row 0
	 * converts to 3, and getDeclaracao(3) is what gets stored.
	 */
	private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
		// a linha selecionada na tabela ordenada precisa ser convertida para o indice do modelo
		int linhaModelo = ((TableRowSorter) tabela.getRowSorter())
				.convertRowIndexToModel(tabela.getSelectedRow());
		declaracaoSelecionada = tabela.getDeclaracao(linhaModelo);
		// The declaration is stored before the dialog closes, so a caller that resumes once the
		// dialog is gone already finds it.
		IconLoader.fecharDialogo(this);
	}

	private void btnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
		// Uses the same IconLoader helper as Ok but leaves declaracaoSelecionada untouched.
		IconLoader.fecharDialogo(this);
	}
}
