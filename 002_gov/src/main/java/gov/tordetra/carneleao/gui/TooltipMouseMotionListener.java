/*
 * Mouse-motion listener that sets the table's tooltip to the formatted content of the Informacao
 * under the pointer. The content is wrapped in bold HTML and cleared when the pointer is not over
 * a non-empty value.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.util.UtilitariosString;

final class TooltipMouseMotionListener extends MouseMotionAdapter {
	private SortableTable table;
	
	TooltipMouseMotionListener(SortableTable table)
	{
		this.table = table;
	}

	@Override
	public final void mouseMoved(MouseEvent me) {
		
		// Clearing first means that moving off any row leaves no tooltip behind.
		table.setToolTipText("");
		
		int row = table.rowAtPoint(new Point(me.getX(), me.getY()));
		
		if(row != -1) {
			// The view row is converted because getInformacaoAt reads model rows; the view column
			// is used unchanged because SortableTable forbids column reordering.
			int modelRow = ((TableRowSorter<?>)table.getRowSorter()).convertRowIndexToModel(row);
			int columnAtPoint = table.columnAtPoint(new Point(me.getX(), me.getY()));
			String toolTipText = null;
			if(columnAtPoint != -1 && modelRow != -1) {
				Informacao informacaoAt = ((AbstractInformacaoTableModel) table.getModel()).getInformacaoAt(modelRow, columnAtPoint);
				if(informacaoAt != null && !informacaoAt.isVazio()){
					// Long content is wrapped every 100 characters with <br> breaks.
					toolTipText = "<HTML><B><LEFT>" + UtilitariosString.insereQuebraDeLinha(informacaoAt.getConteudoFormatado(), 100, "<br>") + "</LEFT></B></HTML>"; 
				}
			}
			table.setToolTipText(toolTipText);
		}
	}
}
