package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Listener de foco do editor de células da tabela.
 */
final class DemonstrativoFocusListener
    extends FocusAdapter {

  DemonstrativoTable table = null;
  private int lastRow = -1;
  private int lastColumn = -1;

  DemonstrativoFocusListener(DemonstrativoTable demonstrativoTable) {
    this.table = demonstrativoTable;
  }

  @Override
  public final void focusGained(FocusEvent e) {
    // The cell being edited is remembered so that focusLost validates that cell, not whatever cell
    // is selected by then.
    lastRow = this.table.getEditingRow();
    lastColumn = this.table.getEditingColumn();

    /*
     * Faz com que apenas a tecla numérica digitada seja apresentada no editor
     * de celula da tabela.
     */
    if ((table.lastKeyCode >= KeyEvent.VK_0 && table.lastKeyCode <= KeyEvent.VK_9)
            || (table.lastKeyCode >= KeyEvent.VK_NUMPAD0
            && table.lastKeyCode <= KeyEvent.VK_NUMPAD9 && table.lastKeyCode != KeyEvent.VK_COMMA)) {
      SwingUtilities.invokeLater(new EditorLastCharTask(this));
    }
    // Reset after each use, so a single keystroke affects only one focus event.
    table.lastKeyCode = 0;
  }

  @Override
  public final void focusLost(FocusEvent e) {
    // -1 means focus has never been gained, so there is no cell to validate.
    if (lastColumn >= 0) {
      table.validateCell(lastColumn, lastRow);
    }
  }
}
