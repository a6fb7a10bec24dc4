package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Focus listener of the value editor: inserts the pending typed key
 * and selects the text of the cell being edited.
 */
final class CellFocusListener extends FocusAdapter {
    boolean replacedText = false;
    CarneLeaoTable table;
    
    CellFocusListener(CarneLeaoTable table) {
        this.table = table;
    }
    
    private int linhaEdicao = -1;
    private int colunaEdicao = -1;
    
    @Override
    final public void focusGained(FocusEvent e) {
        // The position is stored because the table no longer reports an editing cell after editing
        // stops.
        linhaEdicao = table.getEditingRow();
        colunaEdicao = table.getEditingColumn();
        // Insere o caractere se a pessoa tiver digitado, ao inves de Enter
        if (table.pendingKey != ' ') {
            ((JTextField) table.getValueEditor().getComponent()).
                setText(String.valueOf(table.pendingKey));
            table.pendingKey = ' ';
            replacedText = true;
        }
        // Seleciona o texto da celula em edicao tao logo
        // gere um FocusGained
        String texto =
            ((JTextField) table.getValueEditor().getComponent()).getText().trim();
        // Deferred so the selection is applied after Swing finishes its own focus handling.
        SwingUtilities.invokeLater(new SelectTextRunnable(this, texto));
    }
    
    @Override
    final public void focusLost(FocusEvent e) {
        if (colunaEdicao >= 0) {
            // Forca parada de edicao
            table.getColumnModel().getColumn(colunaEdicao).getCellEditor().
                stopCellEditing();
            // Arguments are passed as (column, row), while onCellLeft declares (row, col).
            table.onCellLeft(colunaEdicao, linhaEdicao);
        }
    }
}
