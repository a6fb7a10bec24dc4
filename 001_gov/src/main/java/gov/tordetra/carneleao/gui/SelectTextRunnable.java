/*
 * Runs later on the event thread to set the caret or selection in the table's value editor after
 * it gains focus. If a typed key just replaced the text, the caret lands after that single
 * character; otherwise the text is selected from 0 to its trimmed length.
 */
package gov.tordetra.carneleao.gui;

import javax.swing.JTextField;

final class SelectTextRunnable implements Runnable {
    private CellFocusListener focusListener;
    private final String text;
    
    SelectTextRunnable(CellFocusListener focusListener, String text) {
        this.focusListener = focusListener;
        this.text = text;
    }
    
    @Override
    public final void run() {
        // The text was trimmed when focus arrived, so for "12,50" the selection ends at 5.
        int tamanho = text.length();
        if (focusListener.replacedText) {
            ((JTextField) focusListener.table.
                    getValueEditor().getComponent()).
                setSelectionStart(1);
            ((JTextField) focusListener.table.
                    getValueEditor().getComponent()).
                    setSelectionEnd(1);
            // The flag is cleared so that the next focus selects the whole text again.
            focusListener.replacedText = false;
            return;
        }
        ((JTextField) focusListener.table.
                getValueEditor().getComponent()).
                setSelectionStart(0);
        ((JTextField) focusListener.table.
                getValueEditor().getComponent()).
                setSelectionEnd(tamanho);
    }
}
