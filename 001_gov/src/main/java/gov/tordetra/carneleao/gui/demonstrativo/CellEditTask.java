package gov.tordetra.carneleao.gui.demonstrativo;

/**
 * Edits a cell of the statement again, after a refused value (DemonstrativoTable.validateCell).
 */
final class CellEditTask implements Runnable {

	private final DemonstrativoTable table;
	private final int column;
	private final int row;

	CellEditTask(DemonstrativoTable table, int column, int row) {
		this.table = table;
		this.column = column;
		this.row = row;
	}

	@Override
	public final void run() {
		// Selects before editing; note that selectCell takes the column first, while
		// editCellAndFocus takes the row first.
		table.selectCell(column, row);
		table.editCellAndFocus(row, column);
	}
}
