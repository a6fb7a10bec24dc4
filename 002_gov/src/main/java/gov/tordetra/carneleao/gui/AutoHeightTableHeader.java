/*
 * Table header whose preferred height is the tallest header cell that the column renderers would
 * draw, plus 3 pixels. The width still comes from the standard header. The maximum is measured
 * lazily and kept in cachedHeight, and adding or removing a column resets that cache so the next
 * layout measures again.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.event.TableColumnModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

final class AutoHeightTableHeader extends JTableHeader {

  /**
   * A value of -1 marks the cache as stale; any other value is the tallest header cell measured so
   * far.
   */
  private int cachedHeight = -1;

  AutoHeightTableHeader(SortableTable sortableTable, TableColumnModel arg1) {
    super(arg1);
  }

  private int computeHeaderHeight() {
    if (cachedHeight == -1) {
      cachedHeight = 0;
      TableColumnModel columnModel = getColumnModel();

      /* Find maximum column header height */
      for (int columnAt = 0; columnAt < columnModel.getColumnCount(); columnAt++) {
        TableColumn aColumn = getColumnModel().getColumn(columnAt);
        TableCellRenderer renderer = aColumn.getHeaderRenderer();

        // Columns without their own header renderer are measured with the header's default
        // renderer.
        if (renderer == null) {
          renderer = getDefaultRenderer();
        }

        /* Fetch default renderer component for given column */
        Object headerValue = aColumn.getHeaderValue();
        Component headerComponent = renderer.getTableCellRendererComponent(
            getTable(), headerValue, false, false, -1, columnAt);
        int columnHdrHeight = headerComponent.getPreferredSize().height;

        /* Update maximum header height if required */
        cachedHeight = Math.max(cachedHeight, columnHdrHeight);
      }
    }

    // Example: header cells of 18 and 32 pixels give a preferred height of 32 + 3 = 35.
    return cachedHeight + 3;
  }

  @Override
  public final Dimension getPreferredSize() {
    return new Dimension(super.getPreferredSize().width, computeHeaderHeight());
  }

  @Override
  public final void columnAdded(TableColumnModelEvent arg0) {
    // Resetting before delegating means the next getPreferredSize measures the new column set.
    cachedHeight = -1;
    super.columnAdded(arg0);
  }

  @Override
  public final void columnRemoved(TableColumnModelEvent arg0) {
    cachedHeight = -1;
    super.columnRemoved(arg0);
  }
}
