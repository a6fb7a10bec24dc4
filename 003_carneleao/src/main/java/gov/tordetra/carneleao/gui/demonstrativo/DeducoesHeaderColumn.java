/*
 * Sizes the deductions header group to the summed current widths of columns 5 through 8, at 20
 * pixels high. These indexes must match the four columns DemonstrativoTable adds to this group, or
 * the header cell drifts from its columns.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class DeducoesHeaderColumn
    extends ColumnGroup {
  private final GroupColumnModel columns;

  DeducoesHeaderColumn(DemonstrativoTable table, TableCellRenderer rendered,
          String headerValue, GroupColumnModel columns) {
    super(rendered, headerValue);
    this.columns = columns;
  }

  public final Dimension columnGroupSize(JTable table) {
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
