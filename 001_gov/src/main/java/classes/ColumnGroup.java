package classes;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A title drawn above a run of adjacent columns in a GroupTableHeader.
 */
public class ColumnGroup {

	private final TableCellRenderer renderer;
	private final String titulo;
	/**
	 * Columns are kept in the order added. GroupTableHeader expects them to be adjacent in the
	 * table.
	 */
	private final List<TableColumn> colunas = new ArrayList<TableColumn>();

	public ColumnGroup(TableCellRenderer renderer, String titulo) {
		this.renderer = renderer;
		this.titulo = titulo;
	}

	public void addColumn(TableColumn coluna) {
		colunas.add(coluna);
	}

	public boolean contains(TableColumn coluna) {
		// TableColumn does not override equals, so only the same column instance matches.
		return colunas.contains(coluna);
	}

	public TableCellRenderer getHeaderRenderer() {
		return renderer;
	}

	public String getTitulo() {
		return titulo;
	}

	/** Width of the group's columns and the height of its title; subclasses may fix either. */
	public Dimension columnGroupSize(JTable table) {
		int largura = 0;
		for (TableColumn coluna : colunas) {
			// Current widths are used, so the title follows resizing. For example, columns of 80
			// and 120 give 200.
			largura += coluna.getWidth();
		}
		// Row -1 marks a header cell. Only the title's preferred height is taken.
		Component c = renderer.getTableCellRendererComponent(table, titulo, false, false, -1, -1);
		return new Dimension(largura, c.getPreferredSize().height);
	}
}
