package gov.tordetra.carneleao.gui.identificacao;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * A double click on an occupation of the tree chooses it and closes the tree.
 */
final class TreeMouseListener extends MouseAdapter {

	private final TreeDialogOpener opener;

	TreeMouseListener(TreeDialogOpener opener) {
		this.opener = opener;
	}

	@Override
	public final void mouseClicked(MouseEvent e) {
		// Single clicks only move the selection. The tree closes only when selecionaItem returns
		// true.
		if (e.getClickCount() == 2 && TreeDialogOpener.selecionaItem(opener, opener.painel.arvore)) {
			opener.painel.dialogo.dispose();
		}
	}
}
