/*
 * Focus adapter bound to one foreign-tax editing panel. It forwards focus loss, with that panel,
 * to PainelEdicaoImpostoPagoExterior.access$000.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ImpostoExteriorFocusLostListener extends FocusAdapter {
	
	private PainelEdicaoImpostoPagoExterior owner;
	
	ImpostoExteriorFocusLostListener(PainelEdicaoImpostoPagoExterior owner)
	{
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent e) {
			PainelEdicaoImpostoPagoExterior.access$000(owner, e);
		}
}
