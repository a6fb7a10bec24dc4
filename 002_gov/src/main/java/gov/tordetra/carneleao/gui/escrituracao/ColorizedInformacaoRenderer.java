/*
 * Draws Informacao table cells with their formatted content and colours the text by the first
 * character of one fixed model column of the same row. The text is green for "4", red for "5" and
 * black otherwise, so every cell of a row shares that row's colour.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import gov.tordetra.carneleao.gui.InformacaoCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.Informacao;

public final class ColorizedInformacaoRenderer extends InformacaoCellRenderer {

	private int indiceColunaValor = 0;

	public ColorizedInformacaoRenderer(int indiceColunaValor) {
		this.indiceColunaValor = indiceColunaValor;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table,
			Object value, boolean isSelected, boolean hasFocus, int row,
			int column) {
		JLabel comp = (JLabel) super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
		comp.setText(((Informacao) value).getConteudoFormatado());
		// The view row is mapped to the model row so the colour follows the entry after sorting.
		// This requires a TableRowSorter on the table.
		int linhaModelo = (((TableRowSorter) table.getRowSorter()))
				.convertRowIndexToModel(row);
		Informacao informacao = (Informacao) table.getModel().getValueAt(
				linhaModelo, indiceColunaValor);
		String valor = informacao.getConteudoFormatado();
		// Cor da linha conforme o primeiro dígito do código da conta
		if (valor.startsWith("4000".substring(0, 1))) {
			comp.setForeground(new Color(50, 170, 50));
		} else if (valor.startsWith("5000".substring(0, 1))) {
			comp.setForeground(Color.red);
		} else {
			comp.setForeground(Color.black);
		}
		return comp;
	}
}
