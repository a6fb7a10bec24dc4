/*
 * Focus adapter bound to one foreign-tax editing panel. It forwards focus loss, with that panel,
 * to PainelEdicaoImpostoPagoExterior.access$100.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ImpostoExteriorFocusListener extends FocusAdapter {
	
	private PainelEdicaoImpostoPagoExterior owner;
	
	ImpostoExteriorFocusListener(PainelEdicaoImpostoPagoExterior owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void focusLost(FocusEvent e) {
	PainelEdicaoImpostoPagoExterior.access$100(owner, e);
	}
}
