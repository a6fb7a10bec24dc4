package classes;

import gov.tordetra.carneleao.gui.CarneLeaoTableModel;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import serpro.ppgd.gui.xbeans.JEditCampo;

/**
 * Cell editor that edits through a field widget: for each cell the widget is bound to the cell's
 * Informacao (CarneLeaoTableModel.getInformacaoAt), so the widget itself writes the typed value.
 */
public class CampoCellEditor extends AbstractCellEditor implements TableCellEditor {

	private static final long serialVersionUID = 1L;

	private final JEditCampo campo;
	/**
	 * By default one click starts editing from the mouse.
	 */
	private int clickCountToStart = 1;

	public CampoCellEditor(JEditCampo campo) {
		this.campo = campo;
	}

	public JEditCampo getCampo() {
		return campo;
	}

	/** The inner editor (a text field for the text widgets). */
	public Component getComponent() {
		return campo.getComponenteEditor();
	}

	public void setClickCountToStart(int cliques) {
		clickCountToStart = cliques;
	}

	@Override
	public boolean isCellEditable(EventObject e) {
		// Events that are not mouse events, such as typing, F2 or a null event, always start
		// editing.
		return !(e instanceof MouseEvent) || ((MouseEvent) e).getClickCount() >= clickCountToStart;
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean selecionada,
			int row, int column) {
		// With any other model the widget keeps its previous binding.
		if (table.getModel() instanceof CarneLeaoTableModel) {
			// View indexes are converted so a sorted or rearranged table binds the Informacao of
			// the cell actually shown.
			campo.setInformacao(((CarneLeaoTableModel) table.getModel()).getInformacaoAt(
					table.convertRowIndexToModel(row), table.convertColumnIndexToModel(column)));
		}
		JComponent editor = campo.getComponenteEditor();
		// Without a border the editor fits inside the cell.
		editor.setBorder(null);
		return editor;
	}

	@Override
	public Object getCellEditorValue() {
		// The bound Informacao itself is returned, since the widget has already written the typed
		// value into it.
		return campo.getInformacao();
	}
}
