/*
 * CampoCellEditor for a JEditValor; getCampo returns that widget already typed as JEditValor.
 */
package classes;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Cell editor for money values.
 */
public class ValorCellEditor extends CampoCellEditor {

	private static final long serialVersionUID = 1L;

	public ValorCellEditor(JEditValor campo) {
		super(campo);
	}

	@Override
	public JEditValor getCampo() {
		return (JEditValor) super.getCampo();
	}
}
