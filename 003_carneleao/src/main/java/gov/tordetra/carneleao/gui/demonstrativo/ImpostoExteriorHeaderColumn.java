/*
 * Sizes the untitled header group over column 9, Imposto Pago no Exterior a Compensar, to that
 * column's current width and a fixed 20-pixel height.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ImpostoExteriorHeaderColumn
    extends ColumnGroup {
  private final GroupColumnModel columns;

  ImpostoExteriorHeaderColumn(DemonstrativoTable table,
          TableCellRenderer rendered, String headerValue,
          GroupColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  public final Dimension columnGroupSize(JTable table) {
    return new Dimension(columns.getColumn(9)
            .getWidth(), 20);
  }

}
