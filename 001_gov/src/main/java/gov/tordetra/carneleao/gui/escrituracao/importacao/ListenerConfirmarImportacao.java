/*
 * Forwards the Confirmar Importação button's event, unchanged, to the panel's static
 * botaoConfirmarAcionado, together with the panel given at construction; the listener keeps no
 * other state.
 */
package gov.tordetra.carneleao.gui.escrituracao.importacao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Confirmar Importação: adds the valid entries of the file read.
 */
final class ListenerConfirmarImportacao implements ActionListener {

	private final PainelImportacaoEscrituracao painel;

	ListenerConfirmarImportacao(PainelImportacaoEscrituracao painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelImportacaoEscrituracao.botaoConfirmarAcionado(painel, e);
	}
}
