package classes;

import de.muntjak.tinylookandfeel.TinyComboBoxUI;

import javax.swing.plaf.basic.ComboPopup;

/**
 * An UI for the auto-completing combo box.
 *
 */
public final class AutoCompleteComboBoxUI extends TinyComboBoxUI {

	/**
	 * Contrutor.
	 */
	public AutoCompleteComboBoxUI(AutoCompleteComboBox autoCompleteComboBox) {
	}

	/*
	 * (não-Javadoc)
	 * @see de.muntjak.tinylookandfeel.TinyComboBoxUI#createPopup()
	 */
	@Override
	protected final ComboPopup createPopup() {
		// Uses the popup whose height follows the rendered rows and allows for a horizontal
		// scrollbar.
		return new AutoCompletePopup(this, comboBox);
	}
}
