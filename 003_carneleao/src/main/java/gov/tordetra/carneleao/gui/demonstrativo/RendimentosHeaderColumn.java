/*
 * Sizes the Rendimentos Carnê-Leão header group to the summed current widths of columns 1, 2 and 3
 * at a fixed 20-pixel height, matching the three columns DemonstrativoTable adds to it.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class RendimentosHeaderColumn
    extends ColumnGroup {
  private final GroupColumnModel columns;

  RendimentosHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  public final Dimension columnGroupSize(JTable table) {
    return new Dimension(columns.getColumn(1)
            .getWidth()
            + columns.getColumn(2)
                    .getWidth()
            + columns.getColumn(3)
                    .getWidth(),
            20);
  }
}
