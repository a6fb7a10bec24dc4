/*
 * When the combo's text field gains focus, the caret moves to the start so the beginning of long
 * text shows.
 */
package classes;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusGainedListener extends FocusAdapter
{
	private CodigoComboEditor owner;

	OwnerFocusGainedListener(CodigoComboEditor owner)
	{
		this.owner = owner;
	}

	@Override
	public final void focusGained(FocusEvent fe)
	{
		this.owner.combo.getTextField().setCaretPosition(0);
	}
}
