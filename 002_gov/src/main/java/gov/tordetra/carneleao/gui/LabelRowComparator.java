/*
 * Orders table cells for sorting. JPanel cells are compared by the text of their last child when
 * that child is a JLabel, and String cells by natural string order. Among panels, a label child
 * sorts before any other child, and a null label text sorts before any text. Any other pairing of
 * types returns -1.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Component;
import java.util.Comparator;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Comparator para a linha da tabela que contém objetos JLabel.
 * 
 */
final class LabelRowComparator implements Comparator<Object> {

  LabelRowComparator(DeclaracaoTable declaracaoTable) {
    super();
  }

  @Override
  public final int compare(Object obj1, Object obj2) {
    if(obj1 instanceof JPanel) {
      JPanel c1 = (JPanel) obj1;
      JPanel c2 = (JPanel) obj2;

      // This is the index of the last child; for a panel with no children it stays 0.
      int c1Id = c1.getComponentCount() > 0 ? c1.getComponentCount() - 1 : c1.getComponentCount();
      int c2id = c2.getComponentCount() > 0 ? c2.getComponentCount() - 1 : c2.getComponentCount();

      Component codeComponent1 = c1.getComponent(c1Id);
      Component codeComponent2 = c2.getComponent(c2id);

      if(codeComponent1 instanceof JLabel && codeComponent2 instanceof JLabel) {
        JLabel label1 = (JLabel) codeComponent1;
        JLabel label2 = (JLabel) codeComponent2;
        String labelStr1 = label1.getText();
        String labelStr2 = label2.getText();

        if(labelStr1 != null && labelStr2 != null) {
          // Example: "Ana" against "Bruno" gives a negative result, so Ana's row comes first in
          // ascending order.
          return labelStr1.compareTo(labelStr2);
        } else if(labelStr1 == null && labelStr2 == null) {
          return 0;
        } else if(labelStr1 == null) {
          return -1;
          // labelStr2 == null
        } else {
          return 1;
        }
      } else if(codeComponent1 instanceof JLabel && !(codeComponent2 instanceof JLabel)) {
        // A panel ending in a label sorts before one whose last child is something else.
        return (-1);
      } else if(!(codeComponent1 instanceof JLabel) && codeComponent2 instanceof JLabel) {  // codeComponent1 != JLabel, codeComponent2 == JLabel
        return (1);
      } else {
        // Two panels that both lack a trailing label are treated as equal.
        return (0);
      }
    } else if(obj1 instanceof String && obj2 instanceof String) {
      String textoSemFormatacao1 = (String)obj1;
      String textoSemFormatacao2 = (String)obj2;

      if(textoSemFormatacao1 != null && textoSemFormatacao2 != null) {
        return textoSemFormatacao1.compareTo(textoSemFormatacao2);
      } else if(textoSemFormatacao1 == null && textoSemFormatacao2 == null) {
        return 0;
      } else if(textoSemFormatacao1 == null) {
        return -1;
        // textoSemFormatacao2 == null
      } else {
        return 1;
      }
    } else {
      // For mixed or other types the first argument is always reported as the smaller.
      return (-1);
    }
  }
}
