/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.negocio.Valor;

/**
 * Money field bound to a Valor: a right-aligned PPGDFormattedTextField accepting digits, '-', ','
 * and '.', showing the Brazilian format ("1.234,56"); an empty text clears the Valor.
 */
public class JEditValor extends JEditTexto {

	public JEditValor() {
		super();
	}

	public JEditValor(Valor valor) {
		super(valor);
	}

	@Override
	JTextComponent criaTexto() {
		caracteresValidos = "0123456789-,.";
		PPGDFormattedTextField t = new PPGDFormattedTextField();
		t.setHorizontalAlignment(JTextField.RIGHT);
		t.setColumns(10);
		return t;
	}

	/** A value without decimals (a count) takes no decimal comma. */
	@Override
	boolean aceita(char c) {
		return super.aceita(c) && !(c == ',' && campo instanceof Valor && ((Valor) campo).getCasasDecimais() == 0);
	}

	@Override
	String conteudoDeTexto(String t) {
		return t.trim();
	}
}
