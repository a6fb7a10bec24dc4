/*
 * Forwards the click to a static method of the detail panel class, passing the panel this listener
 * was built with and the event; the work happens there.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The "Incluir Novo" button of the entry detail.
 */
final class AcaoIncluirNovo implements ActionListener {

	private final PainelAbaEscrituracaoDetalhe detalhe;

	AcaoIncluirNovo(PainelAbaEscrituracaoDetalhe detalhe) {
		this.detalhe = detalhe;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		PainelAbaEscrituracaoDetalhe.incluirNovo(detalhe, evt);
	}
}
