package gov.tordetra.carneleao.gui.demonstrativo;

import javax.swing.JTextField;

/**
 * Tarefa para apresentar caractere inserido previamente para edição num campo
 * editor de celula da tabela.
 */
final class EditorLastCharTask
    implements Runnable {
  private DemonstrativoFocusListener listener = null;

  EditorLastCharTask(DemonstrativoFocusListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    // Runs later, once the editor has received the typed character, and keeps only the last
    // character. Empty text is left as it is.
    String selectedText = ((JTextField) listener.table.getDefaultEditor()
            .getComponent()).getText();
    if (selectedText.length() > 0) {
      String s = selectedText.substring(selectedText.length() - 1);
      ((JTextField) listener.table.getDefaultEditor()
              .getComponent()).setText(s);
    }
  }
}
