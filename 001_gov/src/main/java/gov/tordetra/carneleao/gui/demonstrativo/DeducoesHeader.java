/*
 * Column-group header over the four deduction columns 5 to 8 of DemonstrativoTable. It keeps the
 * shared column model so it can sum their widths whenever the header asks for its size.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;

import java.awt.Dimension;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

final class DeducoesHeader extends ColumnGroup {

	private final GroupColumnModel columnModel;

	DeducoesHeader(DemonstrativoTable tbl, TableCellRenderer renderer,
			String title, GroupColumnModel cm) {
		super(renderer, title);
		columnModel = cm;
	}

	/**
	 * The width is recomputed on every call from the current widths of columns 5, 6, 7 and 8, so
	 * the group follows column resizing. The height stays at 20 pixels, like the other group
	 * headers.
	 */
	public final Dimension columnGroupSize(JTable table) {
		int w = columnModel.getColumn(5).getWidth();
		w = w + columnModel.getColumn(6).getWidth();
		w = w + columnModel.getColumn(7).getWidth();
		w = w + columnModel.getColumn(8).getWidth();

		int h = 20; // Header Height
		return new Dimension(w, h);
	}
}
