package gov.tordetra.carneleao.gui.demonstrativo;

import classes.GroupHeaderColumn;
import classes.GroupedColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class DeducoesHeaderColumn
    extends GroupHeaderColumn {
  private final GroupedColumnModel columns;

  DeducoesHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupedColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  /**
   * Spans the four deduction columns, 5 to 8, including the Livro Caixa detail column; the height
   * is fixed at 20.
   */
  public final Dimension computeHeaderSize(JTable table) {
    return new Dimension(columns.getColumn(5)
            .getWidth()
            + columns.getColumn(6)
                    .getWidth()
            + columns.getColumn(7)
                    .getWidth()
            + columns.getColumn(8)
                    .getWidth(),
            20);
  }
}
