/*
 * Renders each Informacao cell of the statement grid as a right-aligned label with its formatted
 * content. Editable cells are white with a plain font. Read-only cells use the default panel
 * colour, or a light blue for total row 12. Selected cells take the table's selection background
 * with white text.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.AppInfo;
import classes.CellBorders;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

public final class InformacaoCellRenderer implements TableCellRenderer {

	private static final Color highlightColor = new Color(0xeaf2fb);

	@Override
	public final Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {

		// A new label is built for every cell painted, so no colour or font carries over from one
		// cell to the next.
		JLabel renderer = new JLabel();
		renderer.setOpaque(true);
		Informacao valor = (Informacao) value;
		renderer.setText(valor.getConteudoFormatado());
		if (table.getModel().isCellEditable(row, column)) {
			if (value instanceof Valor) {
				Valor valorRec = (Valor) value;
				int maxIntegerDigits = AppInfo.getMaxTotalDigits()
						- AppInfo.getDecimalPlaces();
				// On editable cells, a Valor whose integer part has more digits than AppInfo's
				// total digits minus decimal places is cut to its leading digits. The result is
				// written back into the field, so painting can change the model value.
				if (valorRec.getParteInteira().length() > maxIntegerDigits) {

					valorRec.setConteudo(valorRec.getParteInteira().substring(
							0, maxIntegerDigits)
							+ "," + valorRec.getParteDecimal());

				}

			}
			renderer.setBackground(Color.WHITE);
			renderer.setFont(renderer.getFont().deriveFont(Font.PLAIN));
		} else {
			// Row 12 is the total row.
			if (row == 12) {
				renderer.setBackground(highlightColor);
			} else {
				renderer.setBackground(new JPanel().getBackground());
			}
		}
		renderer.setHorizontalAlignment(SwingConstants.RIGHT);
		// Selection overrides whichever background was chosen above and switches the text to
		// white.
		if (isSelected) {
			renderer.setForeground(Color.WHITE);
			renderer.setBackground(table.getSelectionBackground());
		}
		renderer.setBorder(CellBorders.cellBorder);
		return renderer;
	}

}
