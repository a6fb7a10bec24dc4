/*
 * Implements a calculator panel driven by action commands. Digits and the comma build the display
 * text. An operator stores the display as the first operand in the accumulator and marks an
 * operation pending; "=" or a further operator then computes with the display as the second
 * operand. A separate memory value serves MC, MR, M+ and M-. "Transportar" puts the main window's
 * glass pane in front with the mouse listener attached, and the package-private methods then act
 * on campoAtivo as the target. cancelarTransporte undoes that setup.
 */
package gov.tordetra.carneleao.util.calc;

import classes.CampoCellEditor;
import classes.DialogUtils;

import gov.tordetra.carneleao.ValorNaoNegativo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.dnd.DragSource;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

public class CalculadoraComValorInterno extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	private JDialog dialog = null;

	CalculadoraForm form = null;

	private Acumulador acumulador = new Acumulador();

	private Valor memoria = null;

	private String operador = null;

	/**
	 * True between an operator press and the calculation that consumes it.
	 */
	private boolean operacaoPendente = false;

	/**
	 * When true, the next digit or comma clears the display before being entered, so a shown
	 * result is replaced rather than extended.
	 */
	private boolean novaEntrada = false;

	/**
	 * Reset to false when transport starts and set to true by isCelulaDestinoValida;
	 * transportarValor lets a negative value into a ValorNaoNegativo only while it is true.
	 */
	boolean transporteNegativoPermitido;

	/** Trata os eventos do mouse durante o transporte do valor. */
	private TransporteMouseListener mouseHandler;

	/** Indica se o valor está sendo transportado. */
	private boolean transportando = false;


	private PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
    	
	JComponent contentPane;
	private Component glassPane;

	JMenuBar menuBar;

	/** Componente de destino do transporte. */
	Component campoAtivo;

	public CalculadoraComValorInterno() {
		super(new BorderLayout());
		setBackground(new Color(220, 236, 244));

		form = new CalculadoraForm();
		form.setCalculadora(this);
		// The binding applies whenever the form's window is focused, not only when the form itself
		// has focus.
		form.getInputMap(WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("BACK_SPACE"), "backspace");
		form.getActionMap().put("backspace", new AcaoBackspace(this));
		memoria = new Valor(null, "Memória");
		form.getPainelMemoria().getIndicador().setVisible(false);
		menuBar = plataforma.getJanelaPrincipal().getJMenuBar();

		contentPane = (JComponent)plataforma.getJanelaPrincipal().getContentPane();
		add(form, BorderLayout.CENTER);

		mouseHandler = new TransporteMouseListener(this);

		// Starts the display at "0", which digit entry replaces instead of appending to.
		limparVisor();
	}

	@Override
	public void actionPerformed(ActionEvent e) {

		// Counts the display's characters minus any comma, so with "1234567890,1" the count is 11
		// and further digits are refused unless a new entry is starting.
		int length = form.getVisor().getTexto().length();
		if (form.getVisor().getTexto().indexOf(',') != -1) {
			length--;
		}

		String actionCommand = e.getActionCommand();
		if ((novaEntrada || length < 11) && "0123456789".indexOf(actionCommand) >= 0) {
			if (novaEntrada) {
				novaEntrada = false;
				limparVisor();
			}
			String valor = form.getVisor().getTexto();
			// Replacing a lone "0" avoids leading zeros, while "0," still takes appended digits.
			if (valor.equals("0")) {
				form.getVisor().setTexto(actionCommand);
			} else {
				form.getVisor().setTexto(form.getVisor().getTexto() + actionCommand);
			}
		} else if ((novaEntrada || length < 11) && actionCommand.equals(",")) {
			if (novaEntrada) {
				novaEntrada = false;
				limparVisor();
			}
			// apenas uma vírgula é aceita no visor
			if (form.getVisor().getTexto().indexOf(',') == -1) {
				form.getVisor().setTexto(form.getVisor().getTexto() + ",");
			}
		}

		// /operadores
		if ("+-X/".indexOf(actionCommand) >= 0) {
			// Chains operations: for 2 + 3 +, the second "+" first computes 5, and 5 then becomes
			// the new first operand.
			if (operacaoPendente) {
				calcularResultado();
			}
			// The accumulator receives the operator as a single character, so the key label X
			// becomes "*".
			if (actionCommand.equals("X")) {
				operador = "*";
			} else {
				operador = actionCommand;
			}
			acumulador.setPrimeiroOperando(form.getVisor().getConteudo());

			operacaoPendente = true;
			novaEntrada = true;
			this.form.adicionarAoHistorico(this.form.getVisor().getConteudo());
			this.form.adicionarAoHistorico(operador);
		} else if ("=".equals(actionCommand) && operador != null) {
			this.form.adicionarAoHistorico(this.form.getVisor().getConteudo());
			this.form.adicionarAoHistorico("=");
			calcularResultado();
			this.form.adicionarAoHistorico(this.form.getVisor().getConteudo());
		}
		// /atalhos
		else if ("AC".equals(actionCommand)) {
			limparVisor();
			operador = null;
			acumulador.limpar();
			operacaoPendente = false;
			this.form.getHistorico().setText("");
		} else if ("CE".equals(actionCommand)) {
			limparVisor();
		} else if ("+/-".equals(actionCommand)) {
			Valor vAux = new Valor(form.getVisor().getTexto());
			vAux.append('*', "-1");
			form.getVisor().setTexto(vAux.getConteudoFormatado());
			// /memorias
		} else if ("MC".equals(actionCommand)) {
			memoria = new Valor(null, "Memória");
			form.getPainelMemoria().getIndicador().setVisible(false);
		} else if ("MR".equals(actionCommand)) {
			form.getVisor().setTexto(memoria.getConteudoFormatado());
			novaEntrada = true;
		} else if ("M+".equals(actionCommand)) {
			Valor vAux = new Valor(form.getVisor().getTexto());
			// Widens memory to the display's decimal places before adding; M- below does not do
			// this.
			if (vAux.getCasasDecimais() > memoria.getCasasDecimais()) {
				memoria.converteQtdCasasDecimais(vAux.getCasasDecimais());
			}
			memoria.append('+', vAux);
			form.getPainelMemoria().getIndicador().setVisible(true);
		} else if ("M-".equals(actionCommand)) {
			memoria.append('-', form.getVisor().getTexto());
			form.getPainelMemoria().getIndicador().setVisible(true);
		} else if ("Transportar".equals(actionCommand)) {
			// Transport is refused while the display shows a minus sign.
			if (form.getVisor().getTexto().indexOf("-") == -1) {
				transporteNegativoPermitido = false;
				// Without a dialog from setDialog, only the glass pane is prepared.
				if (dialog != null) {
					form.setModoTransporte(true);
					dialog.pack();
				}
				updateUI();
				glassPane = plataforma.getJanelaPrincipal().getGlassPane();
				glassPane.setVisible(true);
				glassPane.addMouseMotionListener(mouseHandler);
				glassPane.addMouseListener(mouseHandler);
				transportando = true;
			} else {
				DialogUtils.showWarning("transporte_negativo");
			}
		} else if ("Cancelar".equals(actionCommand)) {
			cancelarTransporte();
		}
		// Focus returns to the display after every command, so keyboard input keeps reaching it.
		form.getVisor().grabFocus();
	}

	/**
	 * Efetua o cálculo com o operador armazenado, usando o valor do visor
	 * como segundo operando, e exibe o resultado no visor.
	 */
	private void calcularResultado() {
		// The second operand is taken from the display text, while the first was taken from its
		// content.
		acumulador.setSegundoOperando(form.getVisor().getTexto());
		Valor res = acumulador.calcular(operador.charAt(0));
		form.getVisor().setConteudo(res.getConteudoFormatado());

		operador = null;
		operacaoPendente = false;
		novaEntrada = true;
	}

	private void limparVisor() {
		form.getVisor().setTexto("0");
	}
	
	public final void cancelarTransporte() {
		// Does nothing unless a transport is active, which also keeps glassPane set before it is
		// used and lets close call this at any time.
		if (transportando) {
			if (dialog != null) {
				form.setModoTransporte(false);
				dialog.getPreferredSize();
				dialog.getSize();
				dialog.pack();
			}
			glassPane.removeMouseMotionListener(mouseHandler);
			glassPane.removeMouseListener(mouseHandler);
			glassPane.setVisible(false);
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getDefaultCursor());
			setCursor(Cursor.getDefaultCursor());
			transportando = false;
		}		
	}

	/**
	 * Determina se a calculadora está sendo transportada.
	 * @return booliano indicando se a calculadora está sendo transportada
	 */
	public final boolean isTransportando() {
		return transportando;
	}

	public final void setDialog(final JDialog dialog) {
		this.dialog = dialog;
	}

	/** Called when the calculator's window closes: ends a transport still running. */
	public final void close() {
		cancelarTransporte();
	}

	/**
	 * Copia o valor do visor para o campo de destino, se este aceitar o valor,
	 * e encerra o transporte.
	 */
	void transportarValor() {
		// Targets other than formatted fields are ignored and the transport stays active.
		if (campoAtivo instanceof PPGDFormattedTextField) {
			PPGDFormattedTextField campo = (PPGDFormattedTextField) campoAtivo;
			Informacao informacao = campo.getInformacao();
			// A disabled, read-only or unset target also leaves the transport running.
			if (campoAtivo.isEnabled() && informacao != null && informacao.isHabilitado() && !informacao.isReadOnly()) {
				if (informacao instanceof Valor) {
					Valor valorDestino = (Valor) campo.getInformacao();
					int casasDecimais = valorDestino.getCasasDecimais();
					// The display text is rendered with the target's decimal places.
					String texto = form.getVisor().getTexto(casasDecimais);
					// Turns the display text into a number by dropping thousands dots and swapping
					// the comma: "-1.234,56" becomes -1234.56.
					if (Double.valueOf(texto.replaceAll("\\.", "").replace(',', '.')) < 0.0
							&& informacao instanceof ValorNaoNegativo && !transporteNegativoPermitido) {
						DialogUtils.showWarning("ErroDeTentativaDeTrasnporteDeValorNegativo");
					} else {
						valorDestino.clear();
						valorDestino.setConteudo(form.getVisor().getTexto(casasDecimais));
						campoAtivo.requestFocusInWindow();
					}
				}
				// The transport ends for any enabled, editable field, including after the warning
				// or when the information is not a Valor.
				cancelarTransporte();
			}
		}
	}

	void mostrarCursorTransporte() {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Verifica se a célula da tabela de destino pode receber o valor transportado.
	 */
	boolean isCelulaDestinoValida(int linha, int coluna) {
		// Set before any check, so it is true even when the cell turns out to be invalid.
		transporteNegativoPermitido = true;
		// Assumes campoAtivo is a JTable; negative or non-editable coordinates fail at once.
		if (linha >= 0 && coluna >= 0 && ((JTable) campoAtivo).isCellEditable(linha, coluna)) {
			((JTable) campoAtivo).editCellAt(linha, coluna);
			// Only cells edited through a field widget can take the value.
			Object editor = ((JTable) campoAtivo).getCellEditor(linha, coluna);
			// Only a CampoCellEditor exposes a field; any other editor leaves campo null and the
			// cell is rejected.
			JEditCampo campo = editor instanceof CampoCellEditor ? ((CampoCellEditor) editor).getCampo() : null;
			if (campo != null && campo.getInformacao() instanceof Valor
					&& campo.getInformacao().isHabilitado() && !campo.getInformacao().isReadOnly()) {
				return true;
			}
		}
		return false;
	}

	void mostrarCursorProibido() {
		// Shows the no-drop cursor over a target that cannot take the value.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(DragSource.DefaultCopyNoDrop);
	}
}
