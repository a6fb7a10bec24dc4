/*
 * Renders each account tree node as a new label whose text color follows its first character and
 * whose icon depends on whether the node is a leaf.
 */
package gov.tordetra.carneleao.gui;

import classes.DialogUtils;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.plaf.IconUIResource;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * This class is a cell renderer for the Conta tree view.
 * 
 */
final class ContaTreeCellRenderer extends DefaultTreeCellRenderer {

	ContaTreeCellRenderer(final ContaTreeAction parent) {
		//empty implementation 
	}

	public final Component getTreeCellRendererComponent(final JTree tree,
			final Object value, final boolean sel, final boolean expanded,
			final boolean leaf, final int row, final boolean hasFocus) {
		final DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		final JLabel label = new JLabel(node.toString());
		// Text beginning with 4 is drawn green and text beginning with 5 red; other text keeps the
		// label's default color.
		if (label.getText().startsWith("4")) {
			label.setForeground(new Color(50,170,50));
		} else if (label.getText().startsWith("5")) {
			label.setForeground(Color.RED);
		}
		// Leaves are the account nodes; the root and type nodes get the other icon.
		if (leaf) {
			label
					.setIcon(new IconUIResource(DialogUtils.getIcon("/icones/png20px/MN_novo.png")));
		} else {
			label.setIcon(new IconUIResource(DialogUtils
					.getIcon("/icones/png20px/MN_fechar.png")));
		}
		return label;
	}
}
