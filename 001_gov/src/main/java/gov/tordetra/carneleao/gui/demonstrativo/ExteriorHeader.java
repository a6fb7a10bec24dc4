/*
 * Column-group header over the single column 9. Its width mirrors that column's current width,
 * read on each call, and its height is fixed at 20 pixels like the other group headers.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class ExteriorHeader extends ColumnGroup {

	private final GroupColumnModel columnModel;

	ExteriorHeader(DemonstrativoTable tbl, TableCellRenderer renderer,
			String title, GroupColumnModel cm) {
		super(renderer, title);
		columnModel = cm;
	}

	public final Dimension columnGroupSize(JTable table) {
		int w = columnModel.getColumn(9).getWidth();

		int h = 20; // Header Height
		return new Dimension(w, h);
	}
}
