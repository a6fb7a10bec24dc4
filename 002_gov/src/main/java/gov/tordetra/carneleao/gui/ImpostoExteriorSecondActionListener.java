/*
 * Action listener bound to one foreign-tax editing panel. It forwards each event, with that panel,
 * to PainelEdicaoImpostoPagoExterior.access$200.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ImpostoExteriorSecondActionListener implements ActionListener {
	
	private PainelEdicaoImpostoPagoExterior owner;
	
	ImpostoExteriorSecondActionListener(PainelEdicaoImpostoPagoExterior owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		PainelEdicaoImpostoPagoExterior.access$200(owner, e);
	}

}
