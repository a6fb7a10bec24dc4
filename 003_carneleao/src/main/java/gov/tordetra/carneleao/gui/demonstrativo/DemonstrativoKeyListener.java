/*
 * Handles key presses on the demonstrativo table. It blocks Ctrl+C and records every other key
 * code in the table's shared lastKeyCode, which the editor focus listener reads to decide whether
 * to keep only the typed digit. Tab and arrow keys are left to the default navigation. On editable
 * cells it calls onCellChanged, and for columns 8 and 9 it then clears lastKeyCode and calls
 * onNonEditableCell.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class DemonstrativoKeyListener
    extends KeyAdapter {
  private DemonstrativoTable table = null;

  DemonstrativoKeyListener(DemonstrativoTable table) {
    this.table = table;
  }

  @Override
  public final void keyPressed(KeyEvent e) {
    // Desativa o Ctrl+C para todas as colunas.
    if (e.getKeyCode() == KeyEvent.VK_C && e.getModifiers() == 2) {
      // Reached only when the modifiers equal exactly 2, the Ctrl mask, so Ctrl+C with Shift or
      // Alt also held is not consumed.
      e.consume();
      return;
    }

    table.lastKeyCode = e.getKeyCode();
    int editingRow = table.getSelectedRow();
    int editingColumn = table.getSelectedColumn();

    if (e.getKeyCode() == KeyEvent.VK_TAB
            || e.getKeyCode() == KeyEvent.VK_UP
            || e.getKeyCode() == KeyEvent.VK_DOWN
            || e.getKeyCode() == KeyEvent.VK_RIGHT
            || e.getKeyCode() == KeyEvent.VK_LEFT) {
      return;
    }

    // All three branches call onCellChanged, which only acts for columns 8 and 9. For other
    // editable columns the method returns here without moving.
    if (table.getModel().isCellEditable(editingRow, editingColumn)) {
      if (e.getKeyCode() == KeyEvent.VK_ENTER) {
        table.onCellChanged(editingColumn, editingRow);
      } else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
        table.onCellChanged(editingColumn, editingRow);
      } else {
        table.onCellChanged(editingColumn, editingRow);
      }

      if (editingColumn != 8 && editingColumn != 9) {
        return;
      }
      // Clearing the code keeps the focus listener from cutting the editor text down to one digit
      // when a detail column is entered.
      table.lastKeyCode = 0;
    } else if ((e.getKeyCode() >= KeyEvent.VK_0 || e.getKeyCode() <= KeyEvent.VK_9)
            && (e.getKeyCode() >= KeyEvent.VK_NUMPAD0
            || e.getKeyCode() <= KeyEvent.VK_NUMPAD9
            || e.getKeyCode() == KeyEvent.VK_COMMA)) {
      return;
    }
    table.onNonEditableCell(editingRow, editingColumn);
  }
}
