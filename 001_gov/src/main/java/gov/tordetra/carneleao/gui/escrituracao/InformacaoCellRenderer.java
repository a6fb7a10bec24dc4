/*
 * Shows each Informacao cell as its formatted text and colours every cell of a row by the first
 * character of the formatted value in the column given to the constructor: green for "4", red for
 * "5", black otherwise.
 */
package gov.tordetra.carneleao.gui.escrituracao;


import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.Informacao;

public final class InformacaoCellRenderer extends gov.tordetra.carneleao.gui.InformacaoCellRenderer
{

	private int coluna = 0;
	
	public InformacaoCellRenderer(int coluna)
	{
		this.coluna = coluna;
	}
	
    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
        JLabel rotulo = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        Informacao info = ((Informacao)value);

        rotulo.setText(info.getConteudoFormatado());
        
        // The sorter turns the view row into a model row before the model is read, so the table
        // must have a TableRowSorter or this cast fails; "4000".substring(0,1) is just "4", so a
        // value such as "4123" makes the row green.
        int modelRow = ((TableRowSorter<?>)table.getRowSorter()).convertRowIndexToModel(row);
        String cod = ((Informacao)table.getModel().getValueAt(modelRow, coluna)).getConteudoFormatado();
        if(cod.startsWith("4000".substring(0,1)))
        {
        	rotulo.setForeground(new Color(50, 170, 50));
        }
        else if(cod.startsWith("5000".substring(0, 1)))
        {
        	rotulo.setForeground(Color.red);
        }
        else rotulo.setForeground(Color.black);

        return rotulo;
    }
}
