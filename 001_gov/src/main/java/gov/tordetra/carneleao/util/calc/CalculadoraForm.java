/*
 * Builds the calculator panel and sends every input through its buttons. Each button made by botao
 * is recorded in botoes; tecla binds keystrokes, window-wide, to actions that click the showing
 * button whose command matches. setCalculadora then registers one listener on all recorded
 * buttons, so it must run after construction, and a button made later would get no listener. The
 * backspace key is not in botoes: at click time it looks up the "backspace" action in this panel's
 * action map. setModoTransporte swaps the keypad and the tape for the transport bar.
 */
package gov.tordetra.carneleao.util.calc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

import serpro.ppgd.negocio.Valor;

/**
 * The calculator's face: display, memory keys, keypad, paper tape and the transport bar. Each key
 * sends its action command to the calculator; the keyboard presses the same keys.
 */
public class CalculadoraForm extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Read row by row into the 5x4 grid, four labels per row; the arrow becomes the key from
	 * botaoBackspace, and each other label becomes both text and action command.
	 */
	private static final String[] TECLADO = { "AC", "CE", "\u2190", "/", "7", "8", "9", "X", "4", "5", "6",
			"-", "1", "2", "3", "+", "+/-", "0", ",", "=" };

	/** Every key; filled while the panels are built, so it is declared first. */
	private final List<JButton> botoes = new ArrayList<JButton>();
	private final Visor visor = new Visor();
	/**
	 * Its constructor calls the outer botao for MC, MR, M+ and M-, so these keys also get the
	 * calculator listener.
	 */
	private final PainelMemoria painelMemoria = new PainelMemoria();
	private final JTextArea historico = new JTextArea(5, 12);
	private final JPanel teclado = new JPanel(new GridLayout(5, 4, 3, 3));
	private final JScrollPane fita = new JScrollPane(historico);
	private final JPanel barraCalculo = new JPanel(new BorderLayout());
	private final JPanel barraTransporte = new JPanel(new BorderLayout(4, 4));

	public CalculadoraForm() {
		super(new BorderLayout(4, 4));
		setOpaque(false);
		JPanel topo = new JPanel(new BorderLayout(2, 2));
		topo.setOpaque(false);
		topo.add(visor, BorderLayout.NORTH);
		topo.add(painelMemoria, BorderLayout.SOUTH);
		add(topo, BorderLayout.NORTH);

		teclado.setOpaque(false);
		for (String tecla : TECLADO) {
			teclado.add(tecla.equals("\u2190") ? botaoBackspace() : botao(tecla));
		}
		add(teclado, BorderLayout.CENTER);

		historico.setEditable(false);
		historico.setFocusable(false);
		fita.setBorder(BorderFactory.createTitledBorder("Fita"));
		add(fita, BorderLayout.EAST);

		barraCalculo.setOpaque(false);
		// Transportar and Cancelar are ordinary keys: the calculator receives their text as the
		// action command.
		JButton transportar = botao("Transportar");
		transportar.setToolTipText("Leva o valor do visor a um campo de valor ou c\u00e9lula da janela principal");
		barraCalculo.add(transportar, BorderLayout.CENTER);
		barraTransporte.setOpaque(false);
		barraTransporte.add(new JLabel("<html>Clique no campo de destino.<br>Bot\u00e3o direito: cancelar.</html>"),
				BorderLayout.CENTER);
		barraTransporte.add(botao("Cancelar"), BorderLayout.EAST);
		// Hidden at start; setModoTransporte(true) shows it and hides the calculating parts.
		barraTransporte.setVisible(false);
		JPanel rodape = new JPanel(new BorderLayout());
		rodape.setOpaque(false);
		rodape.add(barraCalculo, BorderLayout.NORTH);
		rodape.add(barraTransporte, BorderLayout.SOUTH);
		add(rodape, BorderLayout.SOUTH);

		// Typed characters map to keys: digits and + - / = click the key with the same text, "."
		// and "," both click the comma key, and *, x and X all click X.
		teclas("0123456789", null);
		teclas("+-/=", null);
		teclas(".,", ",");
		teclas("*xX", "X");
		// Enter acts as =, Escape as AC and Delete as CE.
		tecla(KeyStroke.getKeyStroke("ENTER"), "=");
		tecla(KeyStroke.getKeyStroke("ESCAPE"), "AC");
		tecla(KeyStroke.getKeyStroke("DELETE"), "CE");
	}

	private JButton botao(String comando) {
		JButton b = new JButton(comando);
		b.setActionCommand(comando);
		// Not focusable, so clicking a key does not take the focus away from where it was.
		b.setFocusable(false);
		b.setMargin(new java.awt.Insets(2, 2, 2, 2));
		botoes.add(b);
		return b;
	}

	/** The backspace key runs the "backspace" action the calculator puts in the action map. */
	private JButton botaoBackspace() {
		JButton b = new JButton("\u2190");
		b.setFocusable(false);
		b.setToolTipText("Apaga o \u00faltimo d\u00edgito");
		b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Looked up on every click, so the action is found whenever it has been put in the
				// map; if it is absent, the click only returns the focus to the display.
				Action acao = getActionMap().get("backspace");
				if (acao != null) {
					acao.actionPerformed(e);
				}
				visor.grabFocus();
			}
		});
		return b;
	}

	private void teclas(String caracteres, String comando) {
		for (char c : caracteres.toCharArray()) {
			tecla(KeyStroke.getKeyStroke(c), comando == null ? String.valueOf(c) : comando);
		}
	}

	private void tecla(KeyStroke ks, final String comando) {
		// Active while any component of the window has the focus; several keystrokes share one
		// action name, e.g. "tecla X" for *, x and X.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(ks, "tecla " + comando);
		getActionMap().put("tecla " + comando, new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				for (JButton b : botoes) {
					// Only showing keys are clicked: in transport mode the keypad is hidden, so
					// typed digits and operators do nothing.
					if (comando.equals(b.getActionCommand()) && b.isShowing()) {
						b.doClick(0);
					}
				}
			}
		});
	}

	/** Makes the calculator the listener of every key. */
	public void setCalculadora(CalculadoraComValorInterno calculadora) {
		for (JButton b : botoes) {
			// Adds and never replaces: each call registers the calculator once more on every key
			// in botoes.
			b.addActionListener(calculadora);
		}
	}

	public Visor getVisor() {
		return visor;
	}

	public PainelMemoria getPainelMemoria() {
		return painelMemoria;
	}

	public JTextArea getHistorico() {
		return historico;
	}

	/** Adds one line to the paper tape. */
	public void adicionarAoHistorico(String linha) {
		historico.append(linha + "\n");
		// Moving the caret to the end scrolls the tape to the newest line.
		historico.setCaretPosition(historico.getDocument().getLength());
	}

	/** While transporting only the transport bar is shown. */
	public void setModoTransporte(boolean transporte) {
		// Hiding these parts also stops their keys from being pressed from the keyboard, since
		// tecla clicks only showing buttons.
		painelMemoria.setVisible(!transporte);
		teclado.setVisible(!transporte);
		fita.setVisible(!transporte);
		barraCalculo.setVisible(!transporte);
		barraTransporte.setVisible(transporte);
	}

	/**
	 * The display. The text is what was typed ("1234,5") or a formatted result ("1.234,50"); the
	 * content is that number formatted as a value.
	 */
	public static class Visor extends JTextField {

		private static final long serialVersionUID = 1L;

		Visor() {
			super("0");
			setEditable(false);
			setBackground(Color.WHITE);
			setHorizontalAlignment(RIGHT);
			setFont(new Font("Arial", Font.BOLD, 18));
		}

		/** Leaves the keys to the calculator's own bindings. */
		@Override
		public void updateUI() {
			super.updateUI();
			// updateUI runs again on every look-and-feel change, so the parent map is cleared each
			// time the UI is reinstalled.
			getInputMap().setParent(null);
		}

		public String getTexto() {
			return getText();
		}

		/** The number with the given decimals (rounded), e.g. "1.234,57". */
		public String getTexto(int casasDecimais) {
			Valor v = new Valor(getText());
			// The rounding is done by Valor; the display text itself is left unchanged.
			v.setCasasDecimais(casasDecimais);
			return v.getConteudoFormatado();
		}

		public void setTexto(String texto) {
			setText(texto);
		}

		public String getConteudo() {
			// Parses the text again on every call; nothing is cached.
			return new Valor(getText()).getConteudoFormatado();
		}

		public void setConteudo(String conteudo) {
			setText(conteudo);
		}
	}

	/** Memory keys and the "M" indicator shown while the memory holds a value. */
	public final class PainelMemoria extends JPanel {

		private static final long serialVersionUID = 1L;

		private final JLabel indicador = new JLabel("M");

		PainelMemoria() {
			// Five cells: the M indicator followed by the four memory keys.
			super(new GridLayout(1, 5, 3, 3));
			setOpaque(false);
			indicador.setFont(indicador.getFont().deriveFont(Font.BOLD));
			indicador.setHorizontalAlignment(JLabel.CENTER);
			indicador.setToolTipText("Mem\u00f3ria em uso");
			JPanel lugar = new JPanel(new BorderLayout());
			lugar.setOpaque(false);
			lugar.add(indicador);
			add(lugar);
			for (String m : new String[] { "MC", "MR", "M+", "M-" }) {
				add(botao(m));
			}
		}

		public JLabel getIndicador() {
			return indicador;
		}
	}
}
