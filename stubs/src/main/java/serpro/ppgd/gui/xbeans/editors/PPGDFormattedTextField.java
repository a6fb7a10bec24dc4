/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans.editors;

import javax.swing.JFormattedTextField;

import serpro.ppgd.negocio.Informacao;

/**
 * Text editor of the xbeans widgets (no formatter installed: the owning widget filters the input
 * and converts between text and content); knows the Informacao it edits.
 */
public class PPGDFormattedTextField extends JFormattedTextField {

	private Informacao informacao;

	public PPGDFormattedTextField() {
	}

	public Informacao getInformacao() {
		return informacao;
	}

	public void setInformacao(Informacao informacao) {
		this.informacao = informacao;
	}
}
