package gov.tordetra.carneleao.gui.demonstrativo;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * This TableCellRenderer is used for cells containing a JPanel; the background
 * depends on whether the JLabel inside the panel contains "TOTAL".
 */
public final class TotalRowCellRenderer
    implements TableCellRenderer {
  /**
   * Label-column colours: a panel whose label contains "TOTAL" in any letter case gets the light
   * colour, and every other panel gets the dark one.
   */
  private static final Color normalBackground = new Color(66,126,176);
  private static final Color totalBackground = new Color(234,242,251);

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int column) {

    // The value must be a JComponent, or this cast fails before the JPanel check runs.
    JComponent comp = (JComponent) value;

    if (value instanceof JPanel) {
      // Define a cor de fundo do JPanel conforme o texto do JLabel contido.
      Component[] labels = ((JPanel) value).getComponents();
      // With several labels in one panel, the last label decides the colour. A panel with no
      // labels keeps its previous background.
      for (int i = 0; i < labels.length; i++) {
        if (labels[i] instanceof JLabel) {
          String texto = ((JLabel) labels[i]).getText();
          if (texto.toUpperCase().contains("TOTAL")) {
            comp.setBackground(totalBackground);
          } else {
            comp.setBackground(normalBackground);
          }
        }
      }
    }

    // Selection overrides the colour chosen above. Because the renderer changes the cell component
    // itself, that colour stays on the component after it is deselected, until the next render
    // resets it.
    if (isSelected) {
      comp.setBackground(table.getSelectionBackground());
      comp.setForeground(table.getSelectionForeground());

      if (value instanceof JPanel) {
        // Aplica a cor de seleção ao texto dos JLabels contidos.
        Component[] labels = ((JPanel) value).getComponents();
        for (int i = 0; i < labels.length; i++) {
          if (labels[i] instanceof JLabel) {
            ((JComponent) labels[i]).setForeground(table
                    .getSelectionForeground());
          }
        }
      }
    }

    return comp;
  }
}
