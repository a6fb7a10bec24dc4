/*
 * Cell editor that refuses every edit: isCellEditable is false for any event, so JTable stops
 * before asking for the null component or value.
 */
package classes;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Editor of the row-label column: the labels are never edited.
 */
public class FirstColumnCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;

	@Override
	public boolean isCellEditable(EventObject e) {
		// Key, mouse and programmatic events are all refused alike, keeping the labels read-only.
		return false;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean selecionada,
			int row, int column) {
		return null;
	}

	@Override
	public Object getCellEditorValue() {
		return null;
	}
}
