/*
 * On an action event from an editor's text field, commits the cell being edited and then calls
 * onNonEditableCell with its row and column. It does nothing when no edit is active.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EditCommitListener implements ActionListener {
    private CarneLeaoTable table;
    
    EditCommitListener(CarneLeaoTable table) {
        this.table = table;
    }
    
    /**
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    final public void actionPerformed(ActionEvent e) {
        if (table.isEditing()) {
            // Row and column are read before stopping, because ending the edit resets the table's
            // editing row and column.
            int row = table.getEditingRow();
            int col = table.getEditingColumn();
            table.getColumnModel().getColumn(col).
                getCellEditor().stopCellEditing();
            table.onNonEditableCell(row, col);
        }
    }
}
