package gov.tordetra.carneleao.gui.identificacao;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys of the occupation tree: Enter chooses the selected occupation, Esc closes the tree.
 */
final class TreeKeyListener extends KeyAdapter {

	private final TreeDialogOpener opener;

	TreeKeyListener(TreeDialogOpener opener) {
		this.opener = opener;
	}

	@Override
	public final void keyPressed(KeyEvent e) {
		// Esc closes without choosing.
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			opener.painel.dialogo.dispose();
		} else if (e.getKeyCode() == KeyEvent.VK_ENTER
				&& TreeDialogOpener.selecionaItem(opener, opener.painel.arvore)) {
			// Enter closes only when selecionaItem returns true; otherwise the tree stays open.
			opener.painel.dialogo.dispose();
		}
	}
}
