package gov.tordetra.carneleao.gui.demonstrativo;

import classes.GroupHeaderColumn;
import classes.GroupedColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class RendimentosHeaderColumn
    extends GroupHeaderColumn {
  private final GroupedColumnModel columns;

  RendimentosHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupedColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  /**
   * The group header spans columns 1 to 3, the income columns, and its width follows their current
   * widths; the height is fixed at 20.
   */
  public final Dimension computeHeaderSize(JTable table) {
    return new Dimension(columns.getColumn(1)
            .getWidth()
            + columns.getColumn(2)
                    .getWidth()
            + columns.getColumn(3)
                    .getWidth(),
            20);
  }
}
