/*
 * Checks and commits the combo's typed text when its text field loses focus to another component.
 */
package classes;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;

final class OwnerFocusLostListener extends FocusAdapter
{
	private CodigoComboEditor owner;

	OwnerFocusLostListener(CodigoComboEditor owner)
	{
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent fe)
	{
		int idx;
		// Nothing is done when focus leaves for no component, such as another window, or when the
		// owner has focus-lost handling turned off.
		if (fe.getOppositeComponent() == null || !this.owner.isFocusLostAtivo())
		{
			return;
		}
		// se nao esta vazio e o texto não bate com a seleção.
		else if (!this.owner.combo.getTextField().getText().isEmpty() && this.owner.combo.getSelectedIndex() == -1)
		{
			// se só tem um item na lista, preenche automaticamente.
			if (this.owner.combo.getItemCount() == 1)
			{
				this.owner.combo.setSelectedIndex(0);
			}
			else
			{
				this.owner.combo.getTextField().setText("");
				this.owner.campo.setConteudo("");
				this.owner.combo.setPopupVisible(false);
			}
		}
		if (!this.owner.getInformacao().getListaValidadoresImpeditivos().isEmpty())
		{
			idx = this.owner.combo.getSelectedIndex();
			Codigo cod;
			// With blocking validators, the field is committed only when the element at the
			// selected index passes verificaValidacoesImpeditivas; otherwise the method returns
			// before chamaValidacao.
			ElementoTabela elem = (cod =((Codigo) this.owner.getInformacao())).getElementoTabela(idx);

			if (!this.owner.verificaValidacoesImpeditivas(elem))
			{
				return;
			}
			else
			{
				this.owner.commitSelection();
			}
		}// fim if(!this.getInformacao().getListaValidadoresImpeditivos().isEmpty())

		this.owner.chamaValidacao();

		idx = this.owner.combo.getSelectedIndex();

		// Moves the caret back so a selected element's text is shown from its beginning.
		if (idx != -1)
		{
			this.owner.combo.getTextField().setCaretPosition(0);
		}
	}
}
