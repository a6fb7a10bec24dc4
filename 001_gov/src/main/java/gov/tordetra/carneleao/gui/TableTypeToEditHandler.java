package gov.tordetra.carneleao.gui;

import classes.CampoCellEditor;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.UIManager;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Starts editing on a printable key. Digits, '-' and ',' are accepted; other keys get error
 * feedback.
 */
final class TableTypeToEditHandler extends KeyAdapter {
    private CarneLeaoTable table;
    
    TableTypeToEditHandler(CarneLeaoTable table) {
        this.table = table;
    }
    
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
        
        //check if F12: show the row and column of the selected cell
        if (evento.getKeyCode() == KeyEvent.VK_F12)  {
            if (linha == -1 || coluna == -1) {
                return;
            }
            String introMensagemErro = null;
            
            if (table.rowLabels != null) {
                // An empty row label falls back to the 1-based row number, so row 0 shows "Linha
                // 1".
                String linhasAnterioresFormatado = ("".equals(table.rowLabels[linha])) ? (String.valueOf((linha + 1)))
                :table.rowLabels[linha];
                
                introMensagemErro = "Linha "+linhasAnterioresFormatado;
            } else {
                introMensagemErro = "Linha "+String.valueOf((linha + 1));
            }
            
            String descricaoErro = null;
            if (table.columnLabels != null) {
                descricaoErro = ("".equals(table.columnLabels[coluna])) ? ""
                : table.columnLabels[coluna];
                introMensagemErro+=". Coluna "+descricaoErro;
            }
            
            if (!"".equals(introMensagemErro)) {
                // The popup builds and shows itself in its constructor, so the result needs no
                // reference.
                new TransientPopup(table, introMensagemErro);
            }
            return;
            
        }
        
        //check enter key pressing
        if (evento.getKeyCode() == KeyEvent.VK_ENTER)  {
            table.setSurrendersFocusOnKeystroke(true);
            // After a successful editCellAndFocus, Enter still goes through the checks below,
            // where it is filtered out as an ignored key.
            if (linha != -1 && coluna != -1) {
                // Edita a celula
                if (!table.isCellEditable(linha, coluna)) {
                    table.onNonEditableCell(linha, coluna);
                    return;
                } else {
                    table.editCellAndFocus(linha, coluna);
                }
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
            evento.isAltDown() ||
            evento.isShiftDown() ||
            evento.isAltGraphDown() ||
            evento.isControlDown();
        
        if (!ignorarTecla) {
            // Faz as alteracoes referentes a forma de tratamento do
            // evento de clique de teclas
            if (linha != -1 && coluna != -1) {
                // Assumes every editor in the table is a CampoCellEditor; column 0 never reaches
                // here because of the early return.
                CampoCellEditor editor = (CampoCellEditor)
                    table.getCellEditor(linha, coluna);
                //check if we have JEditValor in front
                if (editor.getCampo() instanceof JEditValor) {
                    //this is a case where we need to check if charecter does belong to the decimal
                    boolean acceptedChar = ((Character.isDigit(evento.getKeyChar())) || (evento.getKeyChar() == '-') || (evento.getKeyChar() == ',')) || (evento.getKeyCode() == (KeyEvent.VK_ENTER)) ;
                    if (!acceptedChar) {
                        rejectKeyInput(evento, editor);
                        return;
                    }
                }
                //clear cell first
                table.setValueAt("", linha, coluna);
                //preserve key character
                table.pendingKey = evento.getKeyChar();
            } else { 
                // With no selection, input is rejected against the editor of cell (0,0) as long as
                // it is a CampoCellEditor.
                if (!(table.getCellEditor(0,0) instanceof CampoCellEditor)) return;
                CampoCellEditor editor = (CampoCellEditor)
                    table.getCellEditor(0, 0);
                rejectKeyInput(evento, editor);
                return;
            }
        } else {
            table.setSurrendersFocusOnKeystroke(false);
            return;
        }
    }
    
    private void rejectKeyInput(KeyEvent evento, CampoCellEditor editor) {
        table.setSurrendersFocusOnKeystroke(false);
        // Clearing the char and consuming the event keep the rejected key out of any editor.
        evento.setKeyChar(KeyEvent.CHAR_UNDEFINED); //sem nada;
        evento.consume();
        UIManager.getLookAndFeel().provideErrorFeedback(editor.getCampo().getComponenteFoco());
        //notifyAll observers
        editor.getCampo().getInformacao().disparaObservadores();
    }
}
