package gov.tordetra.carneleao.gui;

import classes.CampoCellEditor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.UIManager;

/**
 * Like TableTypeToEditHandler, but with no F12 popup, and key input is filtered only for editable
 * cells.
 */
final class TableEnterKeyHandler extends KeyAdapter {
    private CarneLeaoTable table;
    
    TableEnterKeyHandler(CarneLeaoTable table) {
        this.table = table;
    }
    
    /**
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    final public void keyPressed(KeyEvent evento) {
        table.setSurrendersFocusOnKeystroke(true);
        // Pega a linha e a coluna selecionadas
        
        int linha = table.getSelectedRow();
        int coluna = table.getSelectedColumn();
        
        // Ignora as operacoes na primeira coluna de labels de linhas.
        if (coluna == 0) {
            return;
        }
        
        //check enter key pressing
        if (evento.getKeyCode() == KeyEvent.VK_ENTER)  {
            table.setSurrendersFocusOnKeystroke(true);
            // Enter with no selection is reported as a non-editable cell at (0,0).
            if (linha == -1 || coluna == -1) {
                table.onNonEditableCell(0, 0);
                return;
            }
            if (!table.isCellEditable(linha, coluna)) {
                // Callback method to let subclasses know
                // that a non-editable cell was met
                table.onNonEditableCell(linha, coluna);
                return;
            } else {
                table.editCellAndFocus(linha, coluna);
            }
        }
        
        // Ignora as teclas Delete e F1
        if ((evento.getKeyCode() == KeyEvent.VK_DELETE) ||
            (evento.getKeyCode() == KeyEvent.VK_F1)) {
            return;
        }
        
        // Continua caso seja inclusao de texto atraves do teclado
        int tecla = evento.getKeyCode();
        boolean ignorarTecla = (tecla == KeyEvent.VK_TAB) ||
            (tecla == KeyEvent.VK_ENTER) ||
            (tecla == KeyEvent.VK_BACK_SPACE) ||
            (tecla == KeyEvent.VK_DELETE) ||
            (tecla == KeyEvent.VK_LEFT) ||
            (tecla == KeyEvent.VK_RIGHT) ||
            (tecla == KeyEvent.VK_UP) ||
            (tecla == KeyEvent.VK_DOWN) ||
            (tecla == KeyEvent.VK_SHIFT) ||
            (tecla == KeyEvent.VK_ALT) ||
            (tecla == KeyEvent.VK_BACK_SPACE) ||
            evento.isAltDown() ||
            evento.isShiftDown() ||
            evento.isAltGraphDown() ||
            evento.isControlDown();
        
        if (!ignorarTecla) {
            // Faz as alteracoes referentes a forma de tratamento do
            // evento de clique de teclas
            if ((linha != -1 && coluna != -1) && (table.isCellEditable(linha, coluna))) {
                CampoCellEditor editor = (CampoCellEditor)
                    table.getCellEditor(linha, coluna);
                //check if the character does belong to the decimal
                boolean acceptedChar = ((Character.isDigit(evento.getKeyChar())) || (evento.getKeyChar() == '-') || (evento.getKeyChar() == ',')) || (evento.getKeyCode() == (KeyEvent.VK_ENTER)) ;
                if (!acceptedChar) {
                    rejectKeyInput(evento, editor);
                    return;
                }
                //clear cell first
                table.setValueAt("", linha, coluna);
                //preserve key character
                table.pendingKey = evento.getKeyChar();
            } else { return;}
        } else {
            table.setSurrendersFocusOnKeystroke(false);
            return;
        }
    }
    
    private void rejectKeyInput(KeyEvent evento, CampoCellEditor editor) {
        table.setSurrendersFocusOnKeystroke(false);
        evento.setKeyChar(KeyEvent.CHAR_UNDEFINED); //sem nada;
        evento.consume();
        UIManager.getLookAndFeel().provideErrorFeedback(editor.getCampo().getComponenteFoco());
        //notifyAll observers
        editor.getCampo().getInformacao().disparaObservadores();
    }
}
