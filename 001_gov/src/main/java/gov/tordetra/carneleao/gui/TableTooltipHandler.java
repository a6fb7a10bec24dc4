/*
 * On each mouse move, sets the table's tooltip to the formatted text of the cell under the
 * pointer. The first column, points outside any cell, and cells without text get a null tooltip.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class TableTooltipHandler extends MouseMotionAdapter {
    private CarneLeaoTable table;
    
    TableTooltipHandler(CarneLeaoTable table) {
        this.table = table;
    }
    
    @Override
    public final void mouseMoved (MouseEvent evento) {
        table.setToolTipText("");
        int row = table.rowAtPoint(new Point(evento.getX(), evento.getY()));
        int col = table.columnAtPoint(new Point(evento.getX(), evento.getY()));
        String text = null;
        if (col != -1 && row != -1 && col != 0) {
            text = ((CarneLeaoTableModel) table.getModel()).getDisplayText(row, col);
            if (text != null) {
                // The tags make Swing render the tooltip as HTML, for example
                // <HTML>1.234,56</HTML>.
                text = "<HTML>" + text + "</HTML>";
            }
        }
        table.setToolTipText (text);
    }
}
