package gov.tordetra.carneleao.util.calc;

import classes.CampoCellEditor;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;
import javax.swing.table.TableCellEditor;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * Mouse of the main window's glass pane while the calculator transports its value: finds the
 * field or table cell under the pointer (hand cursor where the value can go, no-drop cursor
 * elsewhere), a left click puts the value there, a right click cancels.
 */
final class TransporteMouseListener extends MouseInputAdapter {

	private final CalculadoraComValorInterno calculadora;

	private JTable tabela;
	private int linha = -1;
	private int coluna = -1;
	private boolean celulaValida;

	TransporteMouseListener(CalculadoraComValorInterno calculadora) {
		this.calculadora = calculadora;
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		localiza(e);
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		localiza(e);
	}

	@Override
	public void mousePressed(MouseEvent e) {
		if (SwingUtilities.isRightMouseButton(e)) {
			calculadora.cancelarTransporte();
			// tabela is cleared so the next move checks the cell again from scratch.
			tabela = null;
			return;
		}
		localiza(e);
		if (tabela != null) {
			if (celulaValida) {
				// A click on a cell that cannot take the value does nothing and transport
				// continues.
				transportaParaCelula();
			}
		} else {
			// Outside tables the calculator decides, using campoAtivo set by localiza.
			calculadora.transportarValor();
		}
		if (!calculadora.isTransportando()) {
			// The cached cell survives only while transport goes on; after it ends, the next
			// transport starts with no cached table.
			tabela = null;
		}
	}

	/** Sets the calculator's target to the component under the pointer and shows the cursor. */
	private void localiza(MouseEvent e) {
		// The glass pane covers the window, so the real target is searched in the content pane at
		// the converted point.
		Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), calculadora.contentPane);
		Component alvo = SwingUtilities.getDeepestComponentAt(calculadora.contentPane, p.x, p.y);
		JTable t = alvo instanceof JTable ? (JTable) alvo
				: (JTable) SwingUtilities.getAncestorOfClass(JTable.class, alvo);
		if (t != null) {
			Point pt = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), t);
			int l = t.rowAtPoint(pt);
			int c = t.columnAtPoint(pt);
			// the check puts the cell into editing, so it is done once per cell
			if (t != tabela || l != linha || c != coluna) {
				tabela = t;
				linha = l;
				coluna = c;
				calculadora.campoAtivo = t;
				celulaValida = calculadora.isCelulaDestinoValida(l, c);
			}
			mostraCursor(celulaValida);
		} else {
			// Leaving a table forgets the cell, so returning to the same cell runs the check
			// again.
			tabela = null;
			linha = -1;
			coluna = -1;
			calculadora.campoAtivo = alvo;
			mostraCursor(aceitaValor(alvo));
		}
	}

	private void mostraCursor(boolean aceita) {
		if (aceita) {
			calculadora.mostrarCursorTransporte();
		} else {
			calculadora.mostrarCursorProibido();
		}
	}

	/** The same test transportarValor makes on a field. */
	private static boolean aceitaValor(Component c) {
		// The field must be enabled, hold a Valor, and that Valor must be enabled and not
		// read-only.
		if (!(c instanceof PPGDFormattedTextField) || !c.isEnabled()) {
			return false;
		}
		Informacao informacao = ((PPGDFormattedTextField) c).getInformacao();
		return informacao instanceof Valor && informacao.isHabilitado() && !informacao.isReadOnly();
	}

	private void transportaParaCelula() {
		// The validity check may already have started editing this cell; editing starts again only
		// for a different cell.
		if (!tabela.isEditing() || tabela.getEditingRow() != linha || tabela.getEditingColumn() != coluna) {
			tabela.editCellAt(linha, coluna);
		}
		TableCellEditor editor = tabela.getCellEditor();
		if (editor instanceof CampoCellEditor) {
			Valor destino = (Valor) ((CampoCellEditor) editor).getCampo().getInformacao();
			destino.clear();
			// Rounded to the target's decimals, e.g. a display of "1234,567" put into a 2-decimal
			// value gives "1.234,57".
			destino.setConteudo(calculadora.form.getVisor().getTexto(destino.getCasasDecimais()));
			// stopCellEditing commits the value to the table.
			editor.stopCellEditing();
		}
		// Transport ends after any cell click that got this far, even when the editor is not a
		// CampoCellEditor and nothing was written.
		calculadora.cancelarTransporte();
	}
}
