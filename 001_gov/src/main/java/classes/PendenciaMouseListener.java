package classes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import serpro.ppgd.gui.pendencia.TableModelPendencia;

/**
 * A click on a pending issue opens its ficha and puts the focus on its field.
 */
final class PendenciaMouseListener extends MouseAdapter {

	private final PendenciaNavigationTable tabela;

	PendenciaMouseListener(PendenciaNavigationTable tabela) {
		this.tabela = tabela;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		int linha = tabela.rowAtPoint(e.getPoint());
		// rowAtPoint gives -1 below the last row, so a click on empty space does nothing.
		if (linha >= 0) {
			// The view row is converted so a sorted table opens the issue that was clicked.
			tabela.selecionaPendencia(((TableModelPendencia) tabela.getModel())
					.getPendencia(tabela.convertRowIndexToModel(linha)));
		}
	}
}
