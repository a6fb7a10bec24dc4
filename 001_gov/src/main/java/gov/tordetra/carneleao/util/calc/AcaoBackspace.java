package gov.tordetra.carneleao.util.calc;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Backspace key of the calculator: removes the last character of the display ("0" when nothing
 * is left).
 */
final class AcaoBackspace extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final CalculadoraComValorInterno calculadora;

	AcaoBackspace(CalculadoraComValorInterno calculadora) {
		this.calculadora = calculadora;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Ignored while transporting, so the value being carried does not change.
		if (calculadora.isTransportando()) {
			return;
		}
		String texto = calculadora.form.getVisor().getTexto();
		texto = texto.length() > 1 ? texto.substring(0, texto.length() - 1) : "0";
		// Examples: "12" becomes "1", "5" becomes "0", and "-5" becomes "-", which then shows "0".
		calculadora.form.getVisor().setTexto(texto.equals("-") ? "0" : texto);
	}
}
