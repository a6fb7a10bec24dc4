/*
 * Sizes the untitled header group over column 4, Exterior, to that column's current width and 20
 * pixels high, so the blank top cell lines up with it.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ExteriorHeaderColumn
    extends ColumnGroup {
  private final GroupColumnModel columns;

  ExteriorHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  public final Dimension columnGroupSize(JTable table) {
    return new Dimension(columns.getColumn(4)
            .getWidth(), 20);
  }
}
