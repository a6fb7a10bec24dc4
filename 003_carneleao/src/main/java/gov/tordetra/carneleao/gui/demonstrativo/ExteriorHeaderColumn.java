package gov.tordetra.carneleao.gui.demonstrativo;

import classes.GroupHeaderColumn;
import classes.GroupedColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ExteriorHeaderColumn
    extends GroupHeaderColumn {
  private final GroupedColumnModel columns;

  ExteriorHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupedColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  /**
   * Spans only column 4, so its width is exactly that column's width; the height is fixed at 20.
   */
  public final Dimension computeHeaderSize(JTable table) {
    return new Dimension(columns.getColumn(4)
            .getWidth(), 20);
  }
}
