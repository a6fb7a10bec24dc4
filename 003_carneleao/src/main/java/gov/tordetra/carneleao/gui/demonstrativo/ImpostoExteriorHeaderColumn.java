package gov.tordetra.carneleao.gui.demonstrativo;

import classes.GroupHeaderColumn;
import classes.GroupedColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ImpostoExteriorHeaderColumn
    extends GroupHeaderColumn {
  private final GroupedColumnModel columns;

  ImpostoExteriorHeaderColumn(DemonstrativoTable table,
          TableCellRenderer rendered, String headerValue,
          GroupedColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  /**
   * Spans only column 9, the foreign-tax detail column, matching its current width; the height is
   * fixed at 20.
   */
  public final Dimension computeHeaderSize(JTable table) {
    return new Dimension(columns.getColumn(9)
            .getWidth(), 20);
  }

}
