package classes;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cells of the pending-issue table: the error/warning icon centred, the text as a link.
 */
final class PendenciaCellRenderer extends DefaultTableCellRenderer {

	private static final long serialVersionUID = 1L;

	PendenciaCellRenderer(PendenciaNavigationTable tabela, byte marcador) {
		super();
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JLabel rotulo = (JLabel) super.getTableCellRendererComponent(table, null, isSelected, hasFocus, row, column);
		if (value instanceof ImageIcon) {
			rotulo.setIcon((ImageIcon) value);
			rotulo.setText("");
			rotulo.setHorizontalAlignment(SwingConstants.CENTER);
		} else {
			rotulo.setIcon(null);
			rotulo.setText(value == null ? "" : "<html><u>" + value + "</u></html>");
			rotulo.setHorizontalAlignment(SwingConstants.LEFT);
			if (!isSelected) {
				rotulo.setForeground(new Color(0, 74, 106));
			}
		}
		return rotulo;
	}
}
