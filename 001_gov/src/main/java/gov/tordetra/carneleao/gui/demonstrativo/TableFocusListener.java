/*
 * Focus listener on the table's shared cell editor. On focus gain it records the cell being edited
 * and, if the key that led here was a digit, queues a fresh editCellAt on that cell. On focus loss
 * it calls onCellLeft for the recorded cell, which runs the Dependentes check. It reads
 * DemonstrativoTable.lastKeyCode and clears it on each focus gain.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

final class TableFocusListener extends FocusAdapter {
	/**
	 * -1 means no cell has been recorded yet, so focusLost does nothing until a focus gain has
	 * stored a column.
	 */
	private int editingRow = -1;
	private int editingColumn = -1;

	DemonstrativoTable table;

	private final class FocusEditRunnable implements Runnable {
		private final TableFocusListener ouvinte;

		private FocusEditRunnable(TableFocusListener r) {
			ouvinte = r;
		}

		@Override
		public final void run() {
			// Uses the row and column captured when focus was gained, not the table's state at the
			// time the task runs.
			table.editCellAt(ouvinte.editingRow, ouvinte.editingColumn);
		}
	}

	TableFocusListener(DemonstrativoTable tabelaDemonstrativo) {
		super();
		this.table = tabelaDemonstrativo;
	}

	// auto-edição
	@Override
	public final void focusGained(FocusEvent event) {
		// Captured now because the table's editing cell may change or be cleared before focusLost
		// arrives.
		editingRow = table.getEditingRow();
		editingColumn = table.getEditingColumn();

		// caso a entrada tenha ocorrido por dígito, iniciar campo com
		// digito
		if ((table.lastKeyCode >= KeyEvent.VK_0 && table.lastKeyCode <= KeyEvent.VK_9)
				|| (table.lastKeyCode >= KeyEvent.VK_NUMPAD0 && table.lastKeyCode <= KeyEvent.VK_NUMPAD9)
				&& table.lastKeyCode != KeyEvent.VK_COMMA) {
			// Deferred until the current focus event has finished.
			SwingUtilities.invokeLater(new FocusEditRunnable(this));
		}
		// Cleared on every focus gain, so one digit triggers at most one re-edit.
		table.lastKeyCode = 0;
	}

	// dispara evento de atualização de demonstrativo
	@Override
	public final void focusLost(FocusEvent event) {
		if (editingColumn >= 0) {
			table.onCellLeft(editingColumn, editingRow);
		}
	}
}
