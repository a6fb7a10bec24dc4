/*
 * Opens a calculator in a new non-modal dialog owned by the platform's main window, so the main
 * window stays usable while it is open; each call builds a fresh dialog and calculator.
 */
package classes;

import gov.tordetra.carneleao.util.calc.CalculadoraComValorInterno;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public final class CalculadoraAction extends GuardedAction
{
	private static final long serialVersionUID = 1L;

	@Override
	public final void executar()
	{
		JFrame janelaPrincipal = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
		JDialog jd = new JDialog(janelaPrincipal, "Calculadora", false);

		CalculadoraComValorInterno c = new CalculadoraComValorInterno();
		c.setDialog(jd);
		c.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		jd.getContentPane().add(c);
		jd.pack();
		// pack has already fixed the size before placement; e.g. a main window at (100, 50) puts
		// the dialog at (170, 120).
		jd.setLocation(janelaPrincipal.getLocation().x + 70,
										janelaPrincipal.getLocation().y + 70);
		jd.addWindowListener(new WindowCloseListener(this, c));
		jd.setVisible(true);
	}
}
