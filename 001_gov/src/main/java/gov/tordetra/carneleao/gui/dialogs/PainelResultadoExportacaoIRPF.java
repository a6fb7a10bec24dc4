/*
 * Shows the outcome of an export as two lists above a single OK button: one list of demonstratives
 * exported and one of those held back by blocking issues. The constructor only builds the empty
 * layout. Callers fill each list by passing newline-separated text to setDemonstrativosExportados
 * and setDemonstrativosPendentes. OK passes this panel to DialogUtils.hideRootWindow and leaves
 * both lists as they are.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

public class PainelResultadoExportacaoIRPF extends JPanel {
	private JButton btnOk;
	private JLabel labelExportados;
	private JLabel labelPendencias;
	private JPanel painelSuperior;
	private JPanel painelExportados;
	private JPanel painelPendencias;
	private JScrollPane scrollExportados;
	private JScrollPane scrollPendencias;
	/**
	 * Both lists get a new model from the setters through setListData, so each call discards the
	 * previous items.
	 */
	private JList listaPendencias;
	private JList listaExportados;

	public PainelResultadoExportacaoIRPF() {
		painelSuperior = new JPanel();
		painelExportados = new JPanel();
		labelExportados = new JLabel();
		scrollExportados = new JScrollPane();
		listaExportados = new JList();
		painelPendencias = new JPanel();
		labelPendencias = new JLabel();
		scrollPendencias = new JScrollPane();
		listaPendencias = new JList();
		btnOk = new JButton();

		setBackground(new Color(240, 241, 245));

		// painelSuperior frames both list panels with the same light border that the scroll panes
		// use.
		painelSuperior.setBackground(new Color(255, 255, 255));
		painelSuperior.setBorder(BorderFactory.createLineBorder(new Color(211,
				222, 232)));

		painelExportados.setBackground(new Color(255, 255, 255));

		labelExportados.setText("Demonstrativos exportados com sucesso:");

		scrollExportados.setBorder(BorderFactory.createLineBorder(new Color(
				211, 222, 232)));

		scrollExportados.setViewportView(listaExportados);

		GroupLayout painelExportadosLayout = new GroupLayout(painelExportados);
		painelExportados.setLayout(painelExportadosLayout);
		// The exported list has a fixed width of 361 and the trailing container gap can grow, so a
		// wider panel does not widen the list.
		painelExportadosLayout
				.setHorizontalGroup(painelExportadosLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								painelExportadosLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												painelExportadosLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																labelExportados)
														.addComponent(
																scrollExportados,
																GroupLayout.PREFERRED_SIZE,
																361,
																GroupLayout.PREFERRED_SIZE))
										.addContainerGap(GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		// The list's height is fixed at 65, so longer content scrolls inside scrollExportados.
		painelExportadosLayout.setVerticalGroup(painelExportadosLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						painelExportadosLayout.createSequentialGroup()
								.addContainerGap().addComponent(
										labelExportados).addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED).addComponent(
										scrollExportados,
										GroupLayout.PREFERRED_SIZE, 65,
										GroupLayout.PREFERRED_SIZE).addContainerGap(
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		painelPendencias.setBackground(new Color(255, 255, 255));

		labelPendencias
				.setText("Demonstrativos com pendências impeditivas (não exportados):");

		scrollPendencias.setBorder(BorderFactory.createLineBorder(new Color(
				211, 222, 232)));

		scrollPendencias.setViewportView(listaPendencias);

		GroupLayout painelPendenciasLayout = new GroupLayout(painelPendencias);
		painelPendencias.setLayout(painelPendenciasLayout);
		// Unlike the exported list, the pending list has a preferred width of 361 but may stretch,
		// and its label stretches with it, so a long label or a wider panel widens this column.
		painelPendenciasLayout
				.setHorizontalGroup(painelPendenciasLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								painelPendenciasLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												painelPendenciasLayout
														.createParallelGroup(
																GroupLayout.Alignment.TRAILING)
														.addComponent(
																scrollPendencias,
																GroupLayout.Alignment.LEADING,
																GroupLayout.DEFAULT_SIZE,
																361,
																Short.MAX_VALUE)
														.addComponent(
																labelPendencias,
																GroupLayout.Alignment.LEADING,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap()));

		// There is no leading container gap here, so the label sits right under the RELATED gap
		// that painelSuperior places after painelExportados.
		painelPendenciasLayout.setVerticalGroup(painelPendenciasLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						painelPendenciasLayout.createSequentialGroup().addComponent(
								labelPendencias).addPreferredGap(
								LayoutStyle.ComponentPlacement.RELATED).addComponent(
								scrollPendencias,
								GroupLayout.PREFERRED_SIZE, 65,
								GroupLayout.PREFERRED_SIZE).addContainerGap(
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		GroupLayout painelSuperiorLayout = new GroupLayout(painelSuperior);
		painelSuperior.setLayout(painelSuperiorLayout);
		// Both inner panels keep their preferred size, so painelSuperior takes the width of the
		// wider one and never stretches either.
		painelSuperiorLayout.setHorizontalGroup(painelSuperiorLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(painelExportados, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(painelPendencias, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		painelSuperiorLayout.setVerticalGroup(painelSuperiorLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						painelSuperiorLayout.createSequentialGroup().addComponent(
								painelExportados, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addPreferredGap(
								LayoutStyle.ComponentPlacement.RELATED).addComponent(
								painelPendencias, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)));

		btnOk.setText("OK");
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// OK is 87 wide and offset 155 from the left edge, while painelSuperior keeps its
		// preferred size after a container gap.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addGap(155,155,155).addComponent(btnOk,
										GroupLayout.PREFERRED_SIZE, 87,
										GroupLayout.PREFERRED_SIZE)).addGroup(
								layout.createSequentialGroup().addContainerGap().addComponent(
										painelSuperior,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE))).addContainerGap(
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The gap between painelSuperior and OK can grow without limit, so extra height pushes the
		// button down to the bottom edge.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap().addComponent(
						painelSuperior, GroupLayout.PREFERRED_SIZE,
						GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
						LayoutStyle.ComponentPlacement.RELATED,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(
						btnOk).addContainerGap()));
	}

	/**
	 * Each line becomes one row, so A\nB gives rows A and B. String.split drops trailing empty
	 * strings, so A\nB\n also gives two rows. An empty string gives one blank row, and null throws
	 * NullPointerException.
	 */
	public final void setDemonstrativosExportados(String texto) {
		listaExportados.setListData(texto.split("\n"));
	}

	/**
	 * Splits the text the same way as setDemonstrativosExportados but fills the pending list.
	 */
	public final void setDemonstrativosPendentes(String texto) {
		listaPendencias.setListData(texto.split("\n"));
	}

	private void btnOkActionPerformed(java.awt.event.ActionEvent evt) {
		// Hands this panel to DialogUtils so it can act on the window that contains it; neither
		// list is cleared.
		DialogUtils.hideRootWindow(this);
	}
}
