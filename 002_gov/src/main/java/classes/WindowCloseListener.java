package classes;

import gov.tordetra.carneleao.util.calc.CalculadoraComValorInterno;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the running calculator when its window starts closing.
 */
final class WindowCloseListener extends WindowAdapter {

	private final CalculadoraComValorInterno calculator;
	
	/**
	 * Construtor
	 * @param calculator calculadora em execução.
	 */
	WindowCloseListener(CalculadoraAction calculatorAction, CalculadoraComValorInterno calculator) {
		// The action argument is accepted but not stored.
		super();
		
		this.calculator = calculator;
		
	}

	/**
	 * Método chamado no fechamento da janela; repassa o fechamento à calculadora.
	 */
	@Override
	public final void windowClosing(WindowEvent event) { this.calculator.close(); }
	
}
