/*
 * Draws a two-row header: GroupHeaderUI walks the columns of a GroupColumnModel from left to
 * right, paints each group's title once across its columns' combined width and every column's own
 * title below it. The constructor and updateUI both install this UI, and column reordering is
 * turned off because the painter expects each group's columns to stay next to each other.
 */
package classes;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.CellRendererPane;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Table header with two rows: the titles of the column groups of a GroupColumnModel over the
 * titles of their columns. A column outside every group uses both rows for its title.
 */
public class GroupTableHeader extends JTableHeader {

	private static final long serialVersionUID = 1L;

	public GroupTableHeader(GroupColumnModel modelo) {
		super(modelo);
		setReorderingAllowed(false);
		setUI(new GroupHeaderUI());
	}

	@Override
	public void updateUI() {
		// Without this override, a look-and-feel change would swap GroupHeaderUI for the standard
		// header UI.
		setUI(new GroupHeaderUI());
	}

	/** Draws each group title once, above its columns. */
	private static final class GroupHeaderUI extends BasicTableHeaderUI {

		@Override
		public void paint(Graphics g, JComponent c) {
			JTableHeader header = (JTableHeader) c;
			// Other column models, or a header not yet attached to a table, fall back to the
			// standard single-row painting.
			if (!(header.getColumnModel() instanceof GroupColumnModel) || header.getTable() == null) {
				super.paint(g, c);
				return;
			}
			GroupColumnModel modelo = (GroupColumnModel) header.getColumnModel();
			JTable table = header.getTable();
			CellRendererPane pane = rendererPane;
			int altura = header.getHeight();
			int x = 0;
			ColumnGroup desenhado = null;
			for (int i = 0; i < modelo.getColumnCount(); i++) {
				TableColumn coluna = modelo.getColumn(i);
				int largura = coluna.getWidth();
				ColumnGroup grupo = modelo.getColumnGroup(coluna);
				int topo = 0;
				if (grupo != null) {
					Dimension tamanho = grupo.columnGroupSize(table);
					topo = tamanho.height;
					// Because a group's columns are consecutive, comparing with the last drawn
					// group paints each title once; for example, columns A and B in group G give
					// one G title at A's x, with width A+B.
					if (grupo != desenhado) {
						Component rg = grupo.getHeaderRenderer().getTableCellRendererComponent(
								table, grupo.getTitulo(), false, false, -1, i);
						pane.paintComponent(g, rg, header, x, 0, tamanho.width, topo, true);
						desenhado = grupo;
					}
				}
				TableCellRenderer r = coluna.getHeaderRenderer() != null ? coluna.getHeaderRenderer()
						: header.getDefaultRenderer();
				Component rc = r.getTableCellRendererComponent(table, coluna.getHeaderValue(), false, false, -1, i);
				Rectangle celula = new Rectangle(x, topo, largura, altura - topo);
				pane.paintComponent(g, rc, header, celula.x, celula.y, celula.width, celula.height, true);
				x += largura;
			}
		}
	}
}
