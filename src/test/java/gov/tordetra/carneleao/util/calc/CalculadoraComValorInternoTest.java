/*
 * Checks the calculator's key arithmetic and the transport of its result into a value field. Setup
 * installs a proxy main window whose getJanelaPrincipal returns a plain JFrame, then builds the
 * calculator. Teardown clears that window and disposes of the frame. teclas feeds action commands
 * as if the keys were pressed and returns the display text. The transport test puts two value
 * fields in the frame and clicks them through the glass pane that the calculator shows while
 * transporting.
 */
package gov.tordetra.carneleao.util.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Valor;

/** Ferramentas › Calculadora: the keys' arithmetic and the transport of the result. */
public class CalculadoraComValorInternoTest {

	private JFrame janela;
	private CalculadoraComValorInterno calculadora;

	@Before
	public void abreCalculadora() {
		janela = new JFrame();
		// The proxy answers getJanelaPrincipal with the test frame and every other method with
		// null. The transport test relies on that frame's glass pane.
		PlataformaPPGD.getPlataforma().setJanelaPrincipal((JanelaPrincipalPPGD) Proxy.newProxyInstance(
				getClass().getClassLoader(), new Class<?>[] { JanelaPrincipalPPGD.class },
				(proxy, metodo, args) -> metodo.getName().equals("getJanelaPrincipal") ? janela : null));
		// Built after the main window is set.
		calculadora = new CalculadoraComValorInterno();
	}

	@After
	public void fecha() {
		// Cleared so that no later test sees a frame that is about to be disposed.
		PlataformaPPGD.getPlataforma().setJanelaPrincipal(null);
		janela.dispose();
	}

	/**
	 * The calculator's state carries across calls within a test, so a group that needs a fresh
	 * start begins with "AC".
	 */
	private String teclas(String... teclas) {
		for (String t : teclas) {
			calculadora.actionPerformed(new ActionEvent(calculadora, ActionEvent.ACTION_PERFORMED, t));
		}
		return calculadora.form.getVisor().getTexto();
	}

	@Test
	public void contas() {
		// 12,5 × 4 = 50, shown with two decimals.
		assertEquals("50,00", teclas("1", "2", ",", "5", "X", "4", "="));
		assertEquals("2,50", teclas("AC", "1", "0", "/", "4", "="));
		// 7 − 9 = −2, and +/- then flips the shown result to 2,00.
		assertEquals("-2,00", teclas("AC", "7", "-", "9", "="));
		assertEquals("2,00", teclas("+/-"));
		// a second operator first works out the pending step
		assertEquals("5,00", teclas("AC", "2", "+", "3", "+"));
		// The pending 5 plus 4 gives 9.
		assertEquals("9,00", teclas("4", "="));
		// the result keeps the operands' extra decimals
		assertEquals("0,250", teclas("AC", "0", ",", "1", "2", "5", "X", "2", "="));
		// at most 11 digits; backspace removes the last one
		assertEquals("11111111111", teclas("AC", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1"));
		// Backspace is reached through the form's action map, since it has no key command.
		calculadora.form.getActionMap().get("backspace").actionPerformed(null);
		assertEquals("1111111111", calculadora.form.getVisor().getTexto());
		// memory
		teclas("AC", "5", "M+", "AC", "3", "M+", "AC");
		assertTrue(calculadora.form.getPainelMemoria().getIndicador().isVisible());
		assertEquals("8,00", teclas("MR"));
		// a digit after MR starts a new number
		assertEquals("3", teclas("3"));
		// MC empties the memory and hides its indicator.
		teclas("MC");
		assertFalse(calculadora.form.getPainelMemoria().getIndicador().isVisible());
	}

	@Test
	public void transportaParaCampoDeValor() {
		Valor destino = new Valor();
		Valor bloqueado = new Valor();
		bloqueado.setReadOnly(true);
		JEditValor campo = new JEditValor(destino);
		JEditValor campoBloqueado = new JEditValor(bloqueado);
		janela.getContentPane().add(campo, BorderLayout.NORTH);
		janela.getContentPane().add(campoBloqueado, BorderLayout.SOUTH);
		janela.pack();

		// 1500,25 is typed and then Transportar starts the transport.
		teclas("1", "5", "0", "0", ",", "2", "5", "Transportar");
		assertTrue(calculadora.isTransportando());
		// The glass pane is up and catches the next click in place of the fields.
		assertTrue(janela.getGlassPane().isVisible());
		// a read-only field refuses the value and the transport goes on
		clica(campoBloqueado, MouseEvent.BUTTON1);
		assertTrue(calculadora.isTransportando());
		// The read-only value stays at zero.
		assertEquals("0,00", bloqueado.getConteudoFormatado());
		clica(campo, MouseEvent.BUTTON1);
		assertFalse(calculadora.isTransportando());
		assertFalse(janela.getGlassPane().isVisible());
		// The value is stored and then formatted with a thousands separator, and the field's
		// editor shows the same text.
		assertEquals("1.500,25", destino.getConteudoFormatado());
		assertEquals("1.500,25", ((javax.swing.text.JTextComponent) campo.getComponenteEditor()).getText());

		// the right button cancels
		teclas("AC", "7", "Transportar");
		clica(campo, MouseEvent.BUTTON3);
		assertFalse(calculadora.isTransportando());
		assertEquals("1.500,25", destino.getConteudoFormatado());
	}

	/** A click on the glass pane over the field's editor. */
	private void clica(JEditValor alvo, int botao) {
		// The point (5, 5) inside the field's editor is mapped into glass-pane coordinates. Only a
		// press is sent, with the mask that matches the button.
		Component vidro = janela.getGlassPane();
		Point p = SwingUtilities.convertPoint(alvo.getComponenteEditor(), 5, 5, vidro);
		int mascara = botao == MouseEvent.BUTTON3 ? InputEvent.BUTTON3_DOWN_MASK : InputEvent.BUTTON1_DOWN_MASK;
		vidro.dispatchEvent(new MouseEvent(vidro, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), mascara, p.x, p.y,
				1, false, botao));
	}
}
