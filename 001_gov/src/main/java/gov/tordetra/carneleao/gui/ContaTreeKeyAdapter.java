/*
 * Handles keys on the account tree: Escape closes the dialog, and Enter writes the selected
 * account's code into the owning field when that node is a valid selection.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.tree.DefaultMutableTreeNode;

final class ContaTreeKeyAdapter extends KeyAdapter {
	
	private ContaTreeAction contaTreeAction;

	ContaTreeKeyAdapter(final ContaTreeAction contaTreeAction) {
		super();
		this.contaTreeAction = contaTreeAction;
	}
	
	@Override
	public final void keyReleased(final KeyEvent e) {
		super.keyReleased(e);
		switch (e.getKeyCode()) {
		case KeyEvent.VK_ESCAPE:
			this.contaTreeAction.owner.dialogoLista.dispose();
			break;
		case KeyEvent.VK_ENTER:
			DefaultMutableTreeNode node = null;

			boolean selecionado = false;
			if ((node = (DefaultMutableTreeNode) this.contaTreeAction.owner.arvoreContas
					.getLastSelectedPathComponent()) != null) {
				String nodeInfo = (String) node.getUserObject();
				int primeiroHifen = nodeInfo.indexOf('-');
				// Only text whose first hyphen sits at index 4 is accepted, so a node such as
				// 1234-Descricao splits into code 1234 and description Descricao.
				if (primeiroHifen == 4) {
					String codigo = nodeInfo.substring(0, primeiroHifen);

					String descricao = nodeInfo.substring(primeiroHifen + 1,
							nodeInfo.length());
					this.contaTreeAction.owner.setObservadorAtivo(false);
					// Level 2 restricts the choice to account nodes under a type node, and Conta
					// must also accept the code before the field, label, validation and accessible
					// name are updated.
					if (node.getLevel() == 2
							    && Conta.isCodTipoContaSelecaoValido(codigo)) {
						this.contaTreeAction.owner.getInformacao()
								.setConteudo(codigo);
						this.contaTreeAction.owner.campoCodigo.setText(codigo);
						this.contaTreeAction.owner.rotuloDescricao.setText(descricao);
						selecionado = true;
						this.contaTreeAction.owner.chamaValidacao();
						this.contaTreeAction.owner.setObservadorAtivo(true);
						this.contaTreeAction.owner.definirNomeAcessivel(codigo, descricao);

					}
				}
			}
			// When nothing was accepted the dialog stays open.
			if (selecionado) {
				this.contaTreeAction.owner.dialogoLista.dispose();
			}
			break;
		default:
			break;
		}
	}

}
