/*
 * When the cancel button of the download panel is pressed, closes the window holding that panel
 * through IconLoader.fecharJanela; nothing else happens here.
 */
package gov.tordetra.carneleao.gui.update;

import classes.IconLoader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener do botão "Cancelar" do download.
 * 
 *
 */

final class CancelarListener implements ActionListener {
	
	private PainelDownloadAtualizacoes painel;
	
	CancelarListener(PainelDownloadAtualizacoes painelDownloadAtualizacoes) {
		this.painel = painelDownloadAtualizacoes;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		IconLoader.fecharJanela(painel);
	}
}
