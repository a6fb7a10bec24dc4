/*
 * Renders the header group titles with one reused label: each call restyles it from the given
 * table's header, sets border and text, and returns the same object.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Title cell of the statement's header groups: centred text in the header's font and colours.
 */
final class HeaderRenderer implements TableCellRenderer {

	/**
	 * Shared by every cell painted; text and border are reset on each call, but font and colours
	 * only when a header exists, otherwise they keep the previous values.
	 */
	private final JLabel rotulo = new JLabel();

	HeaderRenderer() {
		rotulo.setHorizontalAlignment(SwingConstants.CENTER);
		// Opaque so that the background copied from the header is actually painted.
		rotulo.setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JTableHeader header = table == null ? null : table.getTableHeader();
		if (header != null) {
			rotulo.setFont(header.getFont());
			rotulo.setForeground(header.getForeground());
			rotulo.setBackground(header.getBackground());
		}
		// Line on the bottom and right edges only, in the look-and-feel's controlShadow colour, so
		// neighbouring cells share one divider.
		rotulo.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 1, UIManager.getColor("controlShadow")));
		// A null value gives an empty title instead of the text "null".
		rotulo.setText(value == null ? "" : value.toString());
		return rotulo;
	}
}
