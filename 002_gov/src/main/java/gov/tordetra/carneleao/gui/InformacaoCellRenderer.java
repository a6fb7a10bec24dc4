/*
 * Table cell renderer that keeps the default text rendering, then aligns Informacao values by kind
 * and gives every JComponent cell the shared CellBorders border. Valor values go right, Alfa
 * values go left, and other Informacao values are centred.
 */
package gov.tordetra.carneleao.gui;

import classes.CellBorders;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

public class InformacaoCellRenderer extends DefaultTableCellRenderer {

  @Override
  public Component getTableCellRendererComponent(JTable table,
      Object value, boolean isSelected, boolean hasFocus, int row, int column) {

    Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    
    // Alignment is set only for Informacao values. Because this renderer object is reused for
    // every cell, other values keep whatever alignment the previous cell left.
    if (value instanceof Informacao) {
      if (value instanceof Valor) {
        setHorizontalAlignment(SwingConstants.RIGHT);
      } else if (value instanceof Alfa) {
        setHorizontalAlignment(SwingConstants.LEFT);
      } else {
        setHorizontalAlignment(SwingConstants.CENTER);
      }
    }
    if(c instanceof JComponent) {
    	JComponent component = (JComponent) c;
    	// The border is applied on every call, so it replaces the focus or selection border the
    	// superclass set just before.
    	component.setBorder(CellBorders.cellBorder);
    }

    return c;
  }

}
