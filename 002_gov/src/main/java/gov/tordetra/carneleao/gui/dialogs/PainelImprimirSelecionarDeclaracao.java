/*
 * Lets the user pick one declaration from a DeclaracaoTable for printing and exposes that choice
 * through getDeclaracaoSelecionada. The constructor builds the widgets, binds the help id passed
 * in, and attaches selection and mouse listeners that receive this panel. On Ok the selected view
 * row is mapped to its model row, the matching IdDeclaracaoCarneLeao is stored, and the root
 * window is hidden. Cancel hides the window without touching the stored value, so a caller reads
 * getDeclaracaoSelecionada once the window has closed.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.DeclaracaoTable;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelImprimirSelecionarDeclaracao extends JPanel {

	/**
	 * Static, so the value is shared by all instances and each constructor call replaces it; its
	 * initial value is the print help topic.
	 */
	private static String helpId = "Como fazer para.../Imprimir Demonstrativo";
	/**
	 * Null until Ok is pressed, and it stays set across later showings of the same panel because
	 * nothing clears it.
	 */
	IdDeclaracaoCarneLeao declaracaoSelecionada;
	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton btnAjuda;
	private javax.swing.JButton btnCancelar;
	JButton btnOk;
	DeclaracaoTable tabelaDeclaracoes;
	private javax.swing.JLabel lblSelecione;
	private javax.swing.JPanel pnlBotoes;
	private javax.swing.JScrollPane scrollTabela;
		
	/**
	 * initComponents runs first so that btnAjuda and the table exist before help and listeners are
	 * bound to them.
	 */
	public PainelImprimirSelecionarDeclaracao(String helpId) {
		initComponents();
		// Writes the static field through this; the next two lines read it straight back, so the
		// help id bound here is the argument just passed.
		this.helpId = helpId;
		PlataformaPPGD.getPlataforma().setHelpID(this,PainelImprimirSelecionarDeclaracao.helpId);
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda,PainelImprimirSelecionarDeclaracao.helpId);
		tabelaDeclaracoes.addSelectionListener(new ImprimirSelectionListener(this));
		tabelaDeclaracoes.addMouseListener(new ImprimirMouseListener(this));
		scrollTabela.getViewport().setBackground(Color.WHITE);
	}					
	
	private void initComponents() {//GEN-BEGIN:initComponents
		lblSelecione = new javax.swing.JLabel();
		pnlBotoes = new javax.swing.JPanel();
		btnOk = new javax.swing.JButton();
		btnCancelar = new javax.swing.JButton();
		btnAjuda = new javax.swing.JButton();
		scrollTabela = new javax.swing.JScrollPane();
		tabelaDeclaracoes = new gov.tordetra.carneleao.gui.DeclaracaoTable();

		setBackground(new java.awt.Color(241, 245, 249));
		setForeground(new java.awt.Color(255, 255, 255));
		lblSelecione.setFont(new java.awt.Font("Arial", 0, 11));
		lblSelecione.setForeground(new java.awt.Color(0, 74, 106));
		lblSelecione.setText("Selecione o Demonstrativo que deseja imprimir");

		pnlBotoes.setBackground(new java.awt.Color(241, 245, 249));
		pnlBotoes.setForeground(new java.awt.Color(255, 255, 255));
		btnOk.setMnemonic('O');
		btnOk.setText("Ok");
		// Starts disabled and this class never enables it; as long as it is enabled only while a
		// row is selected, getSelectedRow in btnOkActionPerformed cannot return -1.
		btnOk.setEnabled(false);
		btnOk.addActionListener(new ImprimirOkListener(this));
		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new ImprimirCancelarListener(this));
		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");

		org.jdesktop.layout.GroupLayout pnlBotoesLayout = new org.jdesktop.layout.GroupLayout(pnlBotoes);
		pnlBotoes.setLayout(pnlBotoesLayout);
		pnlBotoesLayout.setHorizontalGroup(pnlBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).
						add(pnlBotoesLayout.createSequentialGroup().
								addContainerGap().
								add(pnlBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).
										add(btnOk, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
										add(btnCancelar).
										add(btnAjuda, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).
								addContainerGap()));
		// The three buttons share one width here and one height in the vertical link below.
		pnlBotoesLayout.linkSize(new java.awt.Component[] {btnAjuda, btnCancelar, btnOk}, org.jdesktop.layout.GroupLayout.HORIZONTAL);
		pnlBotoesLayout.setVerticalGroup(pnlBotoesLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).
						add(pnlBotoesLayout.createSequentialGroup().
								add(btnOk).
								addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).
								add(btnCancelar).
								addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).
								add(btnAjuda).
								addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		pnlBotoesLayout.linkSize(new java.awt.Component[] {btnAjuda, btnCancelar, btnOk}, org.jdesktop.layout.GroupLayout.VERTICAL);

		btnOk.getAccessibleContext().setAccessibleName("OK");
		scrollTabela.setViewportView(tabelaDeclaracoes);

		org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
		setLayout(layout);
		// The table has a preferred width of 616 and grows with the panel, while the button panel
		// stays at its preferred width.
		layout.setHorizontalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).
										add(org.jdesktop.layout.GroupLayout.TRAILING,
												layout.createSequentialGroup().
														addContainerGap().
														add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING).
																add(org.jdesktop.layout.GroupLayout.LEADING, lblSelecione).
																add(layout.createSequentialGroup().
																		add(scrollTabela, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE).
																		addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).
																		add(pnlBotoes, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))).
														addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).
										add(layout.createSequentialGroup().
												addContainerGap().
												add(lblSelecione).
												addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).
												add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).
														add(pnlBotoes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).
														add(layout.createSequentialGroup().
																add(scrollTabela, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 239, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).
																add(0, 0, Short.MAX_VALUE))).
												addContainerGap()));

		lblSelecione.getAccessibleContext().setAccessibleName("Selecione a declaração que deseja abrir. Para colocar o foco na tabela de declarações, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelas declarações.");
		DialogUtils.setTabTraversalKeys(new JButton[] {btnOk, btnCancelar, btnAjuda});
	}
	
	/**
	 * Returns the declaration confirmed by the last Ok on this panel, or null if Ok was never
	 * pressed.
	 */
	public final IdDeclaracaoCarneLeao getDeclaracaoSelecionada() {
		return declaracaoSelecionada;
	}

	/**
	 * Requires a selected row and a TableRowSorter on the table. With no selection getSelectedRow
	 * gives -1, which convertRowIndexToModel rejects with IndexOutOfBoundsException, and any other
	 * sorter type fails the cast. Example: with three rows sorted in reverse, view row 0 converts
	 * to model row 2, so the id is taken from the third model row.
	 */
	final void btnOkActionPerformed(ActionEvent event) {
		// a linha selecionada está na ordem da visão; a declaração é buscada pelo índice do modelo
		int linhaModelo = ((TableRowSorter) tabelaDeclaracoes.getRowSorter())
				.convertRowIndexToModel(tabelaDeclaracoes.getSelectedRow());
		// The id is stored before the window is hidden, so code reacting to the close already sees
		// the new value.
		declaracaoSelecionada = tabelaDeclaracoes.getIdDeclaracaoAt(linhaModelo);
		DialogUtils.hideRootWindow(this);
	}

	/**
	 * Hides the root window without touching the table selection or the stored declaration.
	 */
	final void btnCancelarActionPerformed(ActionEvent event) {
		DialogUtils.hideRootWindow(this);
	}
}
