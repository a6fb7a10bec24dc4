package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Focus listener of the default editor (the value editor has CellFocusListener): puts the key
 * typed on the cell into the editor, selects the text, and on leaving stops the edit and calls
 * onCellLeft.
 */
final class EditorFocusListener extends FocusAdapter {

	private final CarneLeaoTable table;
	private int linhaEdicao = -1;
	private int colunaEdicao = -1;

	EditorFocusListener(CarneLeaoTable table) {
		this.table = table;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		linhaEdicao = table.getEditingRow();
		colunaEdicao = table.getEditingColumn();
		final JTextField campo = (JTextField) table.getDefaultEditor().getComponent();
		// A space in pendingKey means no key is waiting, so a typed space is treated as no key and
		// never starts the text.
		final boolean digitou = table.pendingKey != ' ';
		if (digitou) {
			campo.setText(String.valueOf(table.pendingKey));
			table.pendingKey = ' ';
		}
		// Deferred to a later event so it runs after the focus change; typed text keeps the caret
		// at its end instead of being selected and overwritten.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				if (digitou) {
					campo.setCaretPosition(campo.getText().length());
				} else {
					campo.selectAll();
				}
			}
		});
	}

	@Override
	public final void focusLost(FocusEvent e) {
		// Uses the cell saved when focus was gained; -1 means focus was never gained, and then
		// nothing is done.
		if (colunaEdicao >= 0 && table.isEditing()) {
			table.getColumnModel().getColumn(colunaEdicao).getCellEditor().stopCellEditing();
			table.onCellLeft(colunaEdicao, linhaEdicao);
		}
	}
}
