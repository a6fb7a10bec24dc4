package classes;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

import serpro.ppgd.negocio.ElementoTabela;

/**
 * The implementation of the {@link ComboBoxEditor} which is used by the
 * auto completion combo box.
 *
 */
public final class AutoCompleteEditor implements ComboBoxEditor {
	
	private final ComboBoxEditor delegate;
	private ElementoTabela item;

	public AutoCompleteEditor(ComboBoxEditor comboBoxEditor) {
		this.delegate = comboBoxEditor;
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.ComboBoxEditor#getEditorComponent()
	 */
	public final Component getEditorComponent() {
		return delegate.getEditorComponent();
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.ComboBoxEditor#setItem(java.lang.Object)
	 */
	public final void setItem(Object anObject) {
		// Accepts only ElementoTabela or null; any other item throws ClassCastException.
		item = (ElementoTabela)anObject;
		
		if (item != null) {
			delegate.setItem(item.getConteudo(1));
		} else {
			delegate.setItem(null);
		}	
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.ComboBoxEditor#getItem()
	 */
	public final Object getItem() {
		// Gives back the stored element's text, not what the user typed into the field.
		if (null != item) {
			return item.getConteudo(1);
		} else {
			return null;
		}
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.ComboBoxEditor#selectAll()
	 */
	public final void selectAll() {
		delegate.selectAll();
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.ComboBoxEditor#addActionListener(java.awt.event.ActionListener)
	 */
	public final void addActionListener(ActionListener l) {
		delegate.addActionListener(l);
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.ComboBoxEditor#removeActionListener(java.awt.event.ActionListener)
	 */
	public final void removeActionListener(ActionListener l) {
		delegate.removeActionListener(l);
	}
}
