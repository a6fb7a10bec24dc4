/*
 * Key listener on the table. It records each key in lastKeyCode, blocks Ctrl+C and leaves Tab and
 * the arrow keys to JTable. On editable cells it calls onCellChanged, so columns 8 and 9 open
 * their dialogs, and after those two columns it moves on with onNonEditableCell.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class TableKeyListener extends KeyAdapter {
	private DemonstrativoTable table;

	TableKeyListener(DemonstrativoTable tabelaDemonstrativo) {
		super();
		this.table = tabelaDemonstrativo;
	}

	@Override
	public final void keyPressed(KeyEvent e) {

		// Ignora as teclas de CTRL + C
		if (e.getKeyCode() == KeyEvent.VK_C && e.getModifiers() == 2) {
			// A modifiers value of 2 is the Control mask; consuming the event stops the copy.
			e.consume();
			return;
		}

		// Stored before the checks below, so TableFocusListener can tell that a digit started the
		// edit.
		table.lastKeyCode = e.getKeyCode();

		// Se estiver editando o cálculo do livro caixa abre a tela de
		// configuração das deduções
		int selectedRow = table.getSelectedRow();
		int selectedColumn = table.getSelectedColumn();

		// Tab and the arrow keys return early and keep JTable's default navigation.
		if (e.getKeyCode() == KeyEvent.VK_TAB
				|| e.getKeyCode() == KeyEvent.VK_UP
				|| e.getKeyCode() == KeyEvent.VK_DOWN
				|| e.getKeyCode() == KeyEvent.VK_RIGHT
				|| e.getKeyCode() == KeyEvent.VK_LEFT) {
			return;
		}

		// onCellChanged runs for every editable column but acts only on 8 and 9. For those two,
		// lastKeyCode is cleared so the key does not restart editing, and focus moves on. Other
		// columns return and leave the key to the editor.
		if (table.getModel().isCellEditable(selectedRow, selectedColumn)) {
			// Informação Complementar/Livro Caixa ou Informação
			// Complementar/Carnê-Leão(Rend. Ex.)?
			table.onCellChanged(selectedColumn, selectedRow);
			if (selectedColumn == 8 || selectedColumn == 9) {
				table.lastKeyCode = 0;
			} else {
				return;
			}
		} else if ((e.getKeyCode() >= KeyEvent.VK_0 || e.getKeyCode() <= KeyEvent.VK_9)
				&& (e.getKeyCode() >= KeyEvent.VK_NUMPAD0 || e.getKeyCode() <= KeyEvent.VK_NUMPAD9
						|| e.getKeyCode() == KeyEvent.VK_COMMA)) {
			return;
		}

		// Moves past the cell whose dialog has just been handled.
		table.onNonEditableCell(selectedRow, selectedColumn);
	}
}
