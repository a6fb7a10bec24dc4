package classes;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Column model that also holds the column groups drawn by GroupTableHeader.
 */
public class GroupColumnModel extends DefaultTableColumnModel {

	private static final long serialVersionUID = 1L;

	/**
	 * Groups are kept in the order added. A column placed in two groups is drawn under the first.
	 */
	private final List<ColumnGroup> grupos = new ArrayList<ColumnGroup>();

	public void addColumnGroup(ColumnGroup grupo) {
		grupos.add(grupo);
	}

	/** The first group holding the column, or null. */
	public ColumnGroup getColumnGroup(TableColumn coluna) {
		// This is a linear scan, and the header calls it for every column on each paint.
		for (ColumnGroup grupo : grupos) {
			if (grupo.contains(coluna)) {
				return grupo;
			}
		}
		return null;
	}
}
