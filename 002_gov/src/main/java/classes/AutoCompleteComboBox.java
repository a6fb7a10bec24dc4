package classes;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.text.JTextComponent;

import serpro.ppgd.negocio.ElementoTabela;

/**
 * A autocomplete combo box implementation using a filtering algorithm.
 *
 */
public final class AutoCompleteComboBox extends JComboBox {

	/** Campo de texto da caixa combinada */
	private final JTextComponent textField = (JTextComponent) getEditor().getEditorComponent();
	
	/** Texto a ser procurado */
	private String text;
	
	/** Indica que existe um filtro a ser aplicado */
	private boolean filterPending = false;

	/**
	 * Never read or changed in the code here.
	 */
	private boolean disabled = false;
	
	/** Indica se a combo box está sendo atualizada */
	private boolean selectionUpdating = false;
	
	/** Indica se o modelo ou a seleção está sendo definido */
	private boolean settingModel = false;
	
	/** Indica que abertura do popup está pendente */
	private boolean popupPending = false;
	
	/**
	 * Construtor.
	 */
	public AutoCompleteComboBox() {
		// The model must be an ElementoComboModel; filterItems casts to it.
		super(new ElementoComboModel());
		setEditable(true);
		textField.setDocument(new AutoCompleteDocument(this));
		this.setRenderer(new ElementoCellRenderer());
		setEditor(new AutoCompleteEditor(getEditor()));
		setUI(new AutoCompleteComboBoxUI(this));
	}	

	/*
	 * (não-Javadoc)
	 * @see javax.swing.JComboBox#setModel(javax.swing.ComboBoxModel)
	 */
	@Override
	public final void setModel(ComboBoxModel aModel) {
		// Marks programmatic changes so that text the editor sets does not start a new filter
		// through the document.
		settingModel = true;
		super.setModel(aModel);
		settingModel = false;
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.JComboBox#setSelectedIndex(int)
	 */
	@Override
	public final void setSelectedIndex(int index) {
		settingModel = true;
		super.setSelectedIndex(index);
		settingModel = false;
	}

	/*
	 * (não-Javadoc)
	 * @see javax.swing.JComboBox#setSelectedItem(java.lang.Object)
	 */
	@Override
	public final void setSelectedItem(Object anObject) {
		settingModel = true;
		super.setSelectedItem(anObject);
		settingModel = false;
	}
	
	/**
	 * Filtra os itens de acordo com os dados inseridos.
	 * 
	 * @param text O texto a ser procurado.
	 */
	public final void filterItems(String text) {
		// Ignored while the model or selection is being set, which avoids filtering in a loop.
		if (!settingModel) {
			this.text = text;
			filterPending = true;
						
			// Filtering happens only once the component is shown; before that the text is only
			// stored and filterPending stays true.
			if (filterPending && isDisplayable()) {	
				// Desabilita popup
				setPopupVisible(false);		
				
				// Impede que o documento reaja às alterações feitas durante a seleção
				selectionUpdating = true;
				
				// Filtra
				((ElementoComboModel)getModel()).filter(this.text);
										
				// Faz com que o item correspondente fique selecionado
				// para evitar que a primeira da lista seja selecionada
				ElementoTabela match = ((ElementoComboModel)getModel()).findByText(this.text);
				// Selects the exact match, or clears the selection when there is none, so the
				// first item is not selected by default.
				getModel().setSelectedItem(match);
				
				// Must be cleared before the popup opens, otherwise later typing would be ignored
				// by the document.
				selectionUpdating = false;		 
				
				// Habilita popup
				if ((getModel().getSize() > 0)) {
					setPopupVisible(true);
				}
				
				popupPending = false;
				filterPending = false;						
			}
		}	
	}
	
	/**
	 * Indica se a seleção está sendo atualizada
	 * 
	 * @return <code>true</code> se a seleção está sendo atualizada; caso contrário, <code>false</code>.
	 */
	public final boolean isSelectionUpdating() {
		return selectionUpdating;
	}
	
	/** @return o Atributo textField. */
	public final JTextComponent getTextField() {
		return textField;
	}
}
