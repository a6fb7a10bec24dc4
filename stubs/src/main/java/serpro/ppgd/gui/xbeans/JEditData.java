/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import serpro.ppgd.negocio.Informacao;

/**
 * Date field bound to a Data, typed as dd/mm/aaaa. A mask with a fixed month and year leaves only
 * the day to type; the content is the whole text, or empty when nothing was typed.
 */
public class JEditData extends JEditMascara {

	public JEditData() {
		super();
		setCaracteresValidos("0123456789");
		setMascara("**/**/****");
	}

	@Override
	String fonte(Informacao informacao) {
		return informacao.getConteudoFormatado();
	}

	@Override
	String conteudoDeTexto(String t) {
		return digitado(t).length() == 0 ? "" : t;
	}
}
