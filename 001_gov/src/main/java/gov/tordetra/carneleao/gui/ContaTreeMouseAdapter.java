/*
 * Applies on a double click the same selection that Enter applies in the key adapter: the tree's
 * last selected node is parsed and, if accepted, stored in the owner's field and the dialog is
 * closed.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.DefaultMutableTreeNode;

final class ContaTreeMouseAdapter extends MouseAdapter {
	
	private ContaTreeAction contaTreeAction;

	ContaTreeMouseAdapter(final ContaTreeAction contaTreeAction) {
		super();
		this.contaTreeAction = contaTreeAction;
	}
	
	@Override
	public final void mousePressed(final MouseEvent e) {
		// Only the second press of a double click acts, and the current selection is read rather
		// than the node under the pointer.
		if (e.getClickCount() == 2) {
			DefaultMutableTreeNode node = null;

			boolean selecionado = false;
			if ((node = (DefaultMutableTreeNode) this.contaTreeAction.owner.arvoreContas
					.getLastSelectedPathComponent()) != null) {
				String nodeInfo = (String) node.getUserObject();
				int primeiroHifen = nodeInfo.indexOf('-');
				if (primeiroHifen == 4) {
					String codigo = nodeInfo.substring(0, primeiroHifen);

					String descricao = nodeInfo.substring(primeiroHifen + 1,
							nodeInfo.length());

					// The owner's observer is switched off while the information, text field and
					// label are changed, then switched on again after validation runs.
					this.contaTreeAction.owner.setObservadorAtivo(false);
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
			if (selecionado) {
				this.contaTreeAction.owner.dialogoLista.dispose();
			}
		}
	}

}
