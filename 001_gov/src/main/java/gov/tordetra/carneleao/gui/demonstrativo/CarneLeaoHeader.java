/*
 * Column-group header over grid columns 10 and 11, the last two labels in DemonstrativoTable. Its
 * width is read from both columns on each call, so it follows resizing, and its height is fixed at
 * 20 pixels.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class CarneLeaoHeader extends ColumnGroup {

	private final GroupColumnModel columnModel;

	CarneLeaoHeader(DemonstrativoTable tbl, TableCellRenderer renderer,
			String title, GroupColumnModel cm) {
		super(renderer, title);
		columnModel = cm;
	}

	public final Dimension columnGroupSize(JTable table) {
		int w = columnModel.getColumn(10).getWidth();
		w = w + columnModel.getColumn(11).getWidth();

		int h = 20; // Header Height
		return new Dimension(w, h);
	}
}
