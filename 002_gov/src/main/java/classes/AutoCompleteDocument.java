package classes;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Implements a document which supports the auto completion feature. Use within
 * the {@link AutoCompleteComboBox} only!
 *
 */
@SuppressWarnings("serial")
public final class AutoCompleteDocument extends PlainDocument {

	private AutoCompleteComboBox owner;

	public AutoCompleteDocument(AutoCompleteComboBox autoCompleteComboBox) {
		super();
		this.owner = autoCompleteComboBox;
	}

	@Override
	public final void insertString(int off, String str, AttributeSet attSet) throws BadLocationException {
		// Não atualiza durante a alteração de um item
		if (owner.isSelectionUpdating()) {
			return;
		}
		
		// Não permite espaços em branco no início do texto
		if (off == 0) {
			StringBuilder tmp = new StringBuilder();
			
			boolean textoDigitado = false;
			for (int i = 0; i < str.length(); i++) {
				char ch = str.charAt(i);				
								
				if (ch != ' ') {
					textoDigitado = true;
				}				
				
				if (textoDigitado || ch != ' ') {
					tmp.append(ch);
				}
			}
			
			str = tmp.toString();
		}		
		
		super.insertString(off, str, attSet);

		// Filters on the whole document text, not only the inserted part.
		owner.filterItems(getText(0, getLength()));
	}

	@Override
	public final void remove(int off, int len) throws BadLocationException {
		// Não atualiza durante a alteração de um item
		if (owner.isSelectionUpdating()) {
			return;
		}
		
		super.remove(off, len);
		
		// Não permite espaços em branco no início do texto
		if (off == 0) {
			String text = getText(0, getLength());
			
			int i = 0;
			
			while (i < text.length()) {
				char ch = text.charAt(i);
				
				if (ch != ' ') {
					break;
				}
				
				i++;
			}
			
			if (i > 0) { 
				// Calls the superclass on purpose so the trim does not filter a second time; the
				// single filter call follows.
				super.remove(off, i);
			}
		}
		
		owner.filterItems(getText(0, getLength()));
	}
}
