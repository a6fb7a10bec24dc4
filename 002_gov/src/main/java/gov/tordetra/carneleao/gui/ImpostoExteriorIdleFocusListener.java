/*
 * Focus adapter for the foreign-tax panel whose focus-lost handler does nothing, so attaching it
 * leaves the panel unaffected.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ImpostoExteriorIdleFocusListener extends FocusAdapter {
	
	private PainelEdicaoImpostoPagoExterior owner;
	
	ImpostoExteriorIdleFocusListener(PainelEdicaoImpostoPagoExterior owner)
	{
		this.owner = owner;
	}
	
@Override
public final void focusLost(FocusEvent e) {
		
	}

}
