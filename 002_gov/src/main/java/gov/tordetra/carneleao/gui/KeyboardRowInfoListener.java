package gov.tordetra.carneleao.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * F12 opens a dialog with the selected row and column, using rowLabels and columnLabels when set.
 */
final class KeyboardRowInfoListener extends KeyAdapter {
    private SortableTable table;
    
    KeyboardRowInfoListener(SortableTable table){
    	super();
		this.table = table;
    }
    
    @Override
    public final void keyPressed(KeyEvent keyEvent) {
      // Set on every key press, not only for F12.
      table.setSurrendersFocusOnKeystroke(true);
      
      int actualRow = table.getSelectedRow();
      int actualColumn = table.getSelectedColumn();
      
      // F12 mostra a linha e a coluna selecionadas
      if (keyEvent.getKeyCode() == 123) {
        String infoStr = "Linha ";

        if(table.rowLabels != null) {
          // With no selection the row is -1, which makes the name lookup throw; an empty name
          // falls back to the 1-based row number.
          infoStr += ("".equals(table.rowLabels[actualRow]) ? String.valueOf(actualRow + 1) : table.rowLabels[actualRow]);
        } else {
          infoStr += (String.valueOf(actualRow + 1));
        }

        if (table.columnLabels != null) {
          infoStr += ". Coluna " + ("".equals(table.columnLabels[actualColumn]) ? "" : table.columnLabels[actualColumn]);
        }

        // Never false, since infoStr always starts with "Linha ".
        if (!"".equals(infoStr)) {
          new TransientPopup(table, infoStr);
        }
      }
    }
  }
