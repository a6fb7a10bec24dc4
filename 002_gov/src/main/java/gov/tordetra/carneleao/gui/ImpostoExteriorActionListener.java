/*
 * Action listener bound to one foreign-tax editing panel. It forwards each event, with that panel,
 * to PainelEdicaoImpostoPagoExterior.access$300.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImpostoExteriorActionListener implements ActionListener {
	private PainelEdicaoImpostoPagoExterior owner;
	
	ImpostoExteriorActionListener(PainelEdicaoImpostoPagoExterior owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelEdicaoImpostoPagoExterior.access$300(owner, e);
	}
}
