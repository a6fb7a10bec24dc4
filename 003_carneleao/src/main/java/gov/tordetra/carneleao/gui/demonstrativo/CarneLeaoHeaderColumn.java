/*
 * Gives the Carnê-Leão header group, over Imposto Devido and Imposto Pago, a width equal to the
 * current widths of columns 10 and 11 added together and a fixed height of 20 pixels, so the group
 * cell stays aligned above them.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class CarneLeaoHeaderColumn
    extends ColumnGroup {
  private final GroupColumnModel columns;

  CarneLeaoHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  public final Dimension columnGroupSize(JTable table) {
    return new Dimension(columns.getColumn(10)
            .getWidth()
            + columns.getColumn(11)
                    .getWidth(),
            20);
  }

}
