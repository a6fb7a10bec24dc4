package gov.tordetra.carneleao.gui.demonstrativo;

import classes.GroupHeaderColumn;
import classes.GroupedColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class CarneLeaoHeaderColumn
    extends GroupHeaderColumn {
  private final GroupedColumnModel columns;

  CarneLeaoHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupedColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  /**
   * Spans columns 10 and 11, the tax due and tax paid columns; the width is their sum and the
   * height is fixed at 20.
   */
  public final Dimension computeHeaderSize(JTable table) {
    return new Dimension(columns.getColumn(10)
            .getWidth()
            + columns.getColumn(11)
                    .getWidth(),
            20);
  }

}
