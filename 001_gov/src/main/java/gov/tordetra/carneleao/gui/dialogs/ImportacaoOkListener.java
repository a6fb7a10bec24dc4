/*
 * Forwards the Ok click to the result panel's instance handler, event unchanged; the listener
 * keeps only the panel given at construction.
 */
package gov.tordetra.carneleao.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK of the previous-year import result panel: closes it.
 */
final class ImportacaoOkListener implements ActionListener {

	private final PainelResultadoImportacaoAnoAnterior painel;

	ImportacaoOkListener(PainelResultadoImportacaoAnoAnterior painel) {
		this.painel = painel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		painel.okButtonActionPerformed(e);
	}
}
