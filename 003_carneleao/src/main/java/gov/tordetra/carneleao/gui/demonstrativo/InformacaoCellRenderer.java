package gov.tordetra.carneleao.gui.demonstrativo;

import classes.AppInfo;
import classes.CellBorders;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * This single TableCellRenderer is used for all cells containing an
 * Informacao.
 */
public final class InformacaoCellRenderer
    implements TableCellRenderer {

  /**
   * Background colour for the total row (row 12), the same colour TotalRowCellRenderer uses for
   * the label cell of that row.
   */
  private static final Color highlightBackground = new Color(234,242,251);

  @Override
  public final Component getTableCellRendererComponent(JTable table, Object value,
          boolean isSelected, boolean hasFocus, int row, int column) {
    JLabel temp = new JLabel();
    temp.setOpaque(true);
    // Assumes every value routed to this renderer is an Informacao; any other type throws a
    // ClassCastException.
    Informacao cellValue = (Informacao) value;
    temp.setText(cellValue.getConteudoFormatado());

    // In editable cells the integer part is cut down to the allowed digit count. Example: with 13
    // max digits and 2 decimals, only 11 integer digits are kept. Note that this writes back into
    // the value while rendering.
    if (table.getModel().isCellEditable(row, column)) {
      // Limita a quantidade de casas inteiras em cada célula.
      int qtdMaximaCasasInteiras = AppInfo.getMaxDigits()
              - AppInfo.getDecimalDigits();

      // Editable cells must hold a Valor, not just an Informacao, or this cast fails.
      Valor valor = (Valor) value;
      int qtdInteiros = valor.getParteInteira().length();
      if (qtdInteiros > qtdMaximaCasasInteiras) {
        valor
                .setConteudo(valor.getParteInteira().substring(0,
                        qtdMaximaCasasInteiras)
                        + "," + valor.getParteDecimal());
      }
      temp.setBackground(Color.WHITE);

      // Fonte normal em todas as cells das colunas editáveis.
      Font f = temp.getFont();
      f = f.deriveFont(Font.PLAIN);
      temp.setFont(f);
    } else if (row == 12) {
      // Cores da linha de total.
      temp.setBackground(highlightBackground);
    } else {
      // Mantém a cor de fundo padrão.
      JPanel p = new JPanel();
      temp.setBackground(p.getBackground());
    }
    temp.setHorizontalAlignment(JLabel.RIGHT);

    // The focus colours are applied last, so they override every background set above.
    if (hasFocus) {
      temp.setForeground(Color.WHITE);
      temp.setBackground(table.getSelectionBackground());
    }

    // Bordas.
    temp.setBorder(CellBorders.DEFAULT_BORDER);

    return temp;
  }
}
