/*
 * Presents the result of an import as two scrollable lists: items imported successfully, and items
 * with a corrupted file that were not imported. The constructor builds all components and nested
 * GroupLayouts, so both lists exist and are empty before a setter is called. Each setter takes one
 * newline-separated string, splits it, and replaces its list's rows with the pieces. The OK button
 * gets an ImportacaoOkListener constructed with this panel, and okButtonActionPerformed passes the
 * panel to DialogUtils.hideRootWindow.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

public class PainelResultadoImportacaoAnoAnterior extends JPanel {

	private JButton okButton;
	private JLabel labelSucesso;
	private JLabel labelCorrompidos;
	private JPanel panelContainer;
	private JPanel panelSucesso;
	private JPanel panelCorrompidos;
	private JScrollPane scrollSucesso;
	private JScrollPane scrollCorrompidos;
	/**
	 * These JLists are filled only through setItensSucesso and setItensCorrompidos. Each
	 * setListData call replaces the whole model, so rows from an earlier call do not remain.
	 */
	private JList listCorrompidos;
	private JList listSucesso;

	public PainelResultadoImportacaoAnoAnterior() {

		// The setters rely on this having run. Until initComponents assigns them, listSucesso and
		// listCorrompidos are null and a setter call would throw NullPointerException.
		initComponents();
	}

	public final void setItensSucesso(String itens) {
		// Splitting on the regex "\n" drops trailing empty strings: "A\nB\n" becomes rows A and B,
		// while "A\n\nB" keeps an empty middle row. An empty argument still produces one blank
		// row, null throws NullPointerException, and "\r\n" input leaves a carriage return at the
		// end of each item.
		listSucesso.setListData(itens.split("\n"));
	}

	public final void setItensCorrompidos(String itens) {
		// Follows the same splitting rules as setItensSucesso but touches only the corrupted-file
		// list, so either setter can be called without the other.
		listCorrompidos.setListData(itens.split("\n"));
	}

	/**
	 * Called by the listener registered on okButton. Closing is delegated to DialogUtils with this
	 * panel as the reference.
	 */
	final void okButtonActionPerformed(ActionEvent event) {
		DialogUtils.hideRootWindow(this);
	}

	private void initComponents() {

		panelContainer = new JPanel();
		panelSucesso = new JPanel();
		labelSucesso = new JLabel();
		scrollSucesso = new JScrollPane();
		listSucesso = new JList();
		panelCorrompidos = new JPanel();
		labelCorrompidos = new JLabel();
		scrollCorrompidos = new JScrollPane();
		listCorrompidos = new JList();
		okButton = new JButton();

		setBackground(new Color(240, 241, 245));

		panelContainer.setBackground(new Color(255, 255, 255));
		panelContainer.setBorder(BorderFactory.createLineBorder(new Color(211,
				222, 232)));

		panelSucesso.setBackground(new Color(255, 255, 255));

		labelSucesso.setText("Demonstrativos importados com sucesso:");

		scrollSucesso.setBorder(BorderFactory.createLineBorder(new Color(211,
				222, 232)));

		// Because the list is the viewport view, rows beyond the fixed 65-pixel height scroll
		// instead of enlarging the panel.
		scrollSucesso.setViewportView(listSucesso);

		GroupLayout panelSucessoLayout = new GroupLayout(panelSucesso);
		panelSucesso.setLayout(panelSucessoLayout);
		// The leading gap prefers 14 pixels and may grow, with no gap after the content. At
		// preferred width the label and list sit 14 pixels from the left, and extra width moves
		// them right. The scroll pane is pinned at 333 wide.
		panelSucessoLayout.setHorizontalGroup(panelSucessoLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						panelSucessoLayout
								.createSequentialGroup()
								.addContainerGap(14, Short.MAX_VALUE)
								.addGroup(
										panelSucessoLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addComponent(labelSucesso)
												.addComponent(scrollSucesso,
														GroupLayout.PREFERRED_SIZE,
														333,
														GroupLayout.PREFERRED_SIZE))));
		// The scroll pane is fixed at 65 high, and the flexible bottom container gap takes any
		// height beyond that.
		panelSucessoLayout
				.setVerticalGroup(panelSucessoLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								panelSucessoLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(labelSucesso)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(scrollSucesso,
												GroupLayout.PREFERRED_SIZE, 65,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		panelCorrompidos.setBackground(new Color(255, 255, 255));

		labelCorrompidos
				.setText("Demonstrativos com arquivo corrompido (não importados):");

		scrollCorrompidos.setBorder(BorderFactory.createLineBorder(new Color(
				211, 222, 232)));

		scrollCorrompidos.setViewportView(listCorrompidos);

		GroupLayout panelCorrompidosLayout = new GroupLayout(panelCorrompidos);
		panelCorrompidos.setLayout(panelCorrompidosLayout);
		// The flexible gap precedes the content here and nothing follows it. If the panel is wider
		// than its preferred size, the label and list are pushed toward the right edge.
		panelCorrompidosLayout.setHorizontalGroup(panelCorrompidosLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						panelCorrompidosLayout
								.createSequentialGroup()
								.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(
										panelCorrompidosLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addComponent(labelCorrompidos)
												.addComponent(
														scrollCorrompidos,
														GroupLayout.PREFERRED_SIZE,
														333,
														GroupLayout.PREFERRED_SIZE))));
		panelCorrompidosLayout
				.setVerticalGroup(panelCorrompidosLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								panelCorrompidosLayout
										.createSequentialGroup()
										.addComponent(labelCorrompidos)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(scrollCorrompidos,
												GroupLayout.PREFERRED_SIZE, 65,
												GroupLayout.PREFERRED_SIZE)));

		GroupLayout panelContainerLayout = new GroupLayout(panelContainer);
		panelContainer.setLayout(panelContainerLayout);
		panelContainerLayout.setHorizontalGroup(panelContainerLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						panelContainerLayout
								.createSequentialGroup()
								.addGroup(
										panelContainerLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addComponent(panelSucesso,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(
														panelCorrompidos,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE))
								.addContainerGap()));
		// panelSucesso prefers a height of 109 and may grow without limit, while panelCorrompidos
		// keeps its preferred height. Extra height in the container therefore goes to the success
		// panel.
		panelContainerLayout.setVerticalGroup(panelContainerLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						GroupLayout.Alignment.TRAILING,
						panelContainerLayout
								.createSequentialGroup()
								.addComponent(panelSucesso,
										GroupLayout.DEFAULT_SIZE, 109,
										Short.MAX_VALUE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(panelCorrompidos,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));

		okButton.setText("OK");
		// okButtonActionPerformed is package-private, reachable from same-package classes such as
		// this listener.
		okButton.addActionListener(new ImportacaoOkListener(this));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The OK button is positioned by a fixed 142-pixel left gap and a fixed 87-pixel width, so
		// it occupies x = 142 to 229 regardless of how wide the container is.
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGroup(
						layout.createParallelGroup(
								GroupLayout.Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addGap(142, 142,
										142).addComponent(okButton,
										GroupLayout.PREFERRED_SIZE, 87,
										GroupLayout.PREFERRED_SIZE)).addGroup(
								layout.createSequentialGroup().addContainerGap()
										.addComponent(panelContainer,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The container stays at its preferred height, and spare vertical space falls into the
		// flexible gap below the OK button.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap()
						.addComponent(panelContainer,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(
								LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(okButton).addContainerGap(GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)));
	}
}
