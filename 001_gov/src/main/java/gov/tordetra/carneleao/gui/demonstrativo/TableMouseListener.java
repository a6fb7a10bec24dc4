/*
 * Mouse listener on the shared cell editor. Each press puts the caret after the first character.
 * When the cell being edited is an editable column 8 or 9, it also opens that column's dialog and
 * moves to the next cell. lastKeyCode is cleared on every press.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

final class TableMouseListener extends MouseAdapter {
	private DemonstrativoTable table;

	TableMouseListener(DemonstrativoTable tabelaDemonstrativo) {
		super();
		this.table = tabelaDemonstrativo;
	}

	//posiciona texto do formattedtextfield do formattedtextbundle
	@Override
	public final void mousePressed(MouseEvent event) {
		((JTextField) table.getDefaultEditor().getComponent())
				.setSelectionStart(1);
		((JTextField) table.getDefaultEditor().getComponent())
				.setSelectionEnd(1);
		// The editing cell is used rather than the selection, because the press lands on the
		// editor component.
		int selectedRow = table.getEditingRow();
		int selectedColumn = table.getEditingColumn();
		if (table.getModel().isCellEditable(selectedRow, selectedColumn)
				&& (selectedColumn == 8 || selectedColumn == 9)) {
			// The dialog comes first; onNonEditableCell then moves focus off the cell.
			table.onCellChanged(selectedColumn, selectedRow);
			table.onNonEditableCell(selectedRow, selectedColumn);
		}
		// Cleared so a digit pressed earlier does not make TableFocusListener re-edit the cell.
		table.lastKeyCode = 0;
	}
}
