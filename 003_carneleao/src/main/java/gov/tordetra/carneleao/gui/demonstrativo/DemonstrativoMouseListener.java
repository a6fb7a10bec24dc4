/*
 * Handles mouse presses inside the cell editor. It collapses the text selection at position 1,
 * then for editable columns 8 and 9 runs the same onCellChanged and onNonEditableCell pair the key
 * listener uses. It always clears lastKeyCode, so a digit typed earlier does not make the focus
 * listener trim the editor text.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;

final class DemonstrativoMouseListener
    extends MouseAdapter {
  private DemonstrativoTable table = null;

  DemonstrativoMouseListener(DemonstrativoTable table) {
    super();
    this.table = table;
  }

  @Override
  public final void mousePressed(MouseEvent e) {
    ((JTextField) table.getDefaultEditor()
            .getComponent()).setSelectionStart(1);
    ((JTextField) table.getDefaultEditor()
            .getComponent()).setSelectionEnd(1);
    int editingRow = table.getEditingRow();
    int editingColumn = table.getEditingColumn();

    if (table.getModel().isCellEditable(editingRow, editingColumn)) {
      if (editingColumn == 8 || editingColumn == 9) {
        table.onCellChanged(editingColumn, editingRow);
        table.onNonEditableCell(editingRow, editingColumn);
      }
    }
    table.lastKeyCode = 0;
  }
}
