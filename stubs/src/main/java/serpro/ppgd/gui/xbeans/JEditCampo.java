/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.List;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorImpeditivoDefault;

/**
 * Base of the input widgets bound to an Informacao. The widget listens to the Informacao's
 * {@code getObservadores()} and routes its property changes to the hooks; the inner editor's focus
 * events commit the edit, validate, and are passed on to the focus listeners added to the widget.
 */
public abstract class JEditCampo extends JPanel implements PropertyChangeListener {

	/** The bound Informacao (public: read and written by program listeners). */
	public Informacao campo;

	protected int incrementoTamanhoFonte;

	protected float tamanhoOriginal = -1;

	private JButtonMensagem botaoMensagem;
	private boolean observadorAtivo = true;
	private boolean focusLostAtivo = true;
	private boolean identificacaoFoco;
	private boolean selecionaTextoOnFocusGained = true;

	/** True while this widget writes into the Informacao itself (its own echo is ignored). */
	boolean gravando;

	public JEditCampo() {
		this(null);
	}

	/** Builds the components (buildComponente) before binding to {@code informacao}. */
	public JEditCampo(Informacao informacao) {
		botaoMensagem = new JButtonMensagem();
		campo = informacao;
		buildComponente();
		setInformacao(informacao);
	}

	// ---- binding -------------------------------------------------------------------------

	public Informacao getInformacao() {
		return campo;
	}

	/** Shows {@code informacao}, writes edits back to it and follows its changes. */
	public void setInformacao(Informacao informacao) {
		if (campo != null) {
			campo.getObservadores().removePropertyChangeListener(this);
			MapeamentoInformacaoEditCampo.desassocia(campo, this);
		}
		campo = informacao;
		botaoMensagem.exibe(null);
		if (campo != null) {
			campo.getObservadores().addPropertyChangeListener(this);
			MapeamentoInformacaoEditCampo.associa(campo, this);
			boolean habilitado = campo.isHabilitado();
			boolean readOnly = campo.isReadOnly();
			// The enabling hook runs first, so a disabling flag has the last word.
			if (habilitado) {
				habilitadoPropertyChange(true);
				readOnlyPropertyChange(readOnly);
			} else {
				readOnlyPropertyChange(readOnly);
				habilitadoPropertyChange(false);
			}
		}
		informacaoModificada();
	}

	/**
	 * Binds to the Informacao found by following {@code caminho} (getter names separated by dots,
	 * e.g. "declaracao.identificacao.cep") from the platform's root object.
	 */
	public void setInformacaoAssociada(String caminho) {
		Object alvo = PlataformaPPGD.getPlataforma().getObjetoRaiz();
		if (alvo == null) {
			throw new IllegalStateException("Objeto raiz não registrado na plataforma: " + caminho);
		}
		for (String parte : caminho.split("\\.")) {
			alvo = propriedade(alvo, parte);
			if (alvo == null) {
				throw new IllegalStateException("Caminho sem valor: " + caminho + " (" + parte + ")");
			}
		}
		if (!(alvo instanceof Informacao)) {
			throw new IllegalArgumentException("O caminho não leva a uma Informacao: " + caminho);
		}
		setInformacao((Informacao) alvo);
	}

	private static Object propriedade(Object alvo, String nome) {
		String sufixo = Character.toUpperCase(nome.charAt(0)) + nome.substring(1);
		try {
			Method m;
			try {
				m = alvo.getClass().getMethod("get" + sufixo);
			} catch (NoSuchMethodException e) {
				m = alvo.getClass().getMethod("is" + sufixo);
			}
			m.setAccessible(true);
			return m.invoke(alvo);
		} catch (Exception e) {
			throw new IllegalArgumentException("Propriedade '" + nome + "' não encontrada em " + alvo.getClass().getName(), e);
		}
	}

	// ---- components ----------------------------------------------------------------------

	/** Builds the child components; called by the constructor, may run again. */
	protected abstract void buildComponente();

	/** The inner editing component. */
	public JComponent getComponenteEditor() {
		return null;
	}

	/** The component that takes the focus. */
	public JComponent getComponenteFoco() {
		return getComponenteEditor();
	}

	/** The validation-message button (put in a PainelBotao by buildComponente). */
	public JButtonMensagem getButtonMensagem() {
		return botaoMensagem;
	}

	/** Optional caption label; these widgets have none. */
	public JLabel getRotulo() {
		return null;
	}

	@Override
	public void setToolTipText(String texto) {
		super.setToolTipText(texto);
		JComponent editor = getComponenteEditor();
		if (editor != null && editor != this) {
			editor.setToolTipText(texto);
		}
	}

	// ---- validation ----------------------------------------------------------------------

	/** Runs the Informacao's validators, shows the result on the message button; true if valid. */
	public boolean chamaValidacao() {
		if (campo == null) {
			return true;
		}
		campo.validar();
		botaoMensagem.exibe(campo.getPrimeiroRetornoValidacaoMaisSevero());
		return campo.isValido();
	}

	/**
	 * Runs the blocking validators against a value about to be stored. On a failure it shows the
	 * validator's popup (OK / Cancel callbacks) and returns false.
	 */
	public boolean verificaValidacoesImpeditivas(Object valorProposto) {
		if (campo == null) {
			return true;
		}
		for (Object o : (List<?>) campo.getListaValidadoresImpeditivos()) {
			ValidadorImpeditivoDefault v = (ValidadorImpeditivoDefault) o;
			RetornoValidacao r = v.validar(valorProposto);
			if (r != null && r.getSeveridade() != 0) {
				int resposta = JOptionPane.showConfirmDialog(SwingUtilities.getWindowAncestor(this),
						r.getMensagemValidacao(), v.getTituloPopup(), JOptionPane.OK_CANCEL_OPTION,
						JOptionPane.ERROR_MESSAGE);
				if (resposta == JOptionPane.OK_OPTION) {
					v.acaoOk();
				} else {
					v.acaoCancelar();
				}
				return false;
			}
		}
		return true;
	}

	// ---- state ---------------------------------------------------------------------------

	public boolean isFocusLostAtivo() {
		return focusLostAtivo;
	}

	public void setIdentificacaoFoco(boolean b) {
		this.identificacaoFoco = b;
	}

	/** false pauses the reaction to the Informacao's changes. */
	public void setObservadorAtivo(boolean ativo) {
		this.observadorAtivo = ativo;
	}

	public void setSelecionaTextoOnFocusGained(boolean b) {
		this.selecionaTextoOnFocusGained = b;
	}

	// ---- hooks ---------------------------------------------------------------------------

	public void propertyChange(PropertyChangeEvent e) {
		if (!observadorAtivo) {
			return;
		}
		String nome = e.getPropertyName();
		if (Informacao.PROP_CONTEUDO.equals(nome)) {
			if (!gravando) {
				conteudoPropertyChange(e);
			}
		} else if (Informacao.PROP_HABILITADO.equals(nome)) {
			habilitadoPropertyChange(Boolean.TRUE.equals(e.getNewValue()));
		} else if (Informacao.PROP_READONLY.equals(nome)) {
			readOnlyPropertyChange(Boolean.TRUE.equals(e.getNewValue()));
		} else {
			implementacaoPropertyChange(e);
		}
	}

	protected void readOnlyPropertyChange(boolean readOnly) {
		atualizaEditavel();
	}

	protected void habilitadoPropertyChange(boolean habilitado) {
		atualizaEditavel();
	}

	public void conteudoPropertyChange(PropertyChangeEvent e) {
		mostraConteudo();
	}

	public void implementacaoPropertyChange(PropertyChangeEvent e) {
	}

	protected void informacaoModificada() {
		mostraConteudo();
	}

	public void setEstiloFonte(int estilo) {
		JComponent editor = getComponenteEditor();
		if (editor != null) {
			editor.setFont(editor.getFont().deriveFont(estilo));
		}
	}

	public void setIncrementoTamanhoFonte(int incremento) {
		this.incrementoTamanhoFonte = incremento;
		JComponent editor = getComponenteEditor();
		if (editor != null) {
			Font f = editor.getFont();
			if (tamanhoOriginal == -1) {
				tamanhoOriginal = f.getSize2D();
			}
			editor.setFont(f.deriveFont(tamanhoOriginal + incremento));
		}
	}

	public int getIncrementoTamanhoFonte() {
		return incrementoTamanhoFonte;
	}

	// ---- plumbing for the widgets of this package ---------------------------------------

	/** Shows the Informacao's content in the editor. */
	void mostraConteudo() {
	}

	/** Writes the editor's content into the Informacao. */
	void gravaConteudo() {
	}

	/** Applies the Informacao's enabled / read-only flags to the editor. */
	void atualizaEditavel() {
		JComponent editor = getComponenteEditor();
		if (editor == null || campo == null) {
			return;
		}
		if (editor instanceof JTextComponent) {
			editor.setEnabled(campo.isHabilitado());
			((JTextComponent) editor).setEditable(!campo.isReadOnly());
		} else {
			editor.setEnabled(campo.isHabilitado() && !campo.isReadOnly());
		}
	}

	/** Writes {@code novo} into the Informacao (its own echo ignored); false if refused. */
	boolean grava(String novo) {
		if (campo == null || !campo.isHabilitado() || campo.isReadOnly()) {
			return false;
		}
		if (!campo.getListaValidadoresImpeditivos().isEmpty() && !verificaValidacoesImpeditivas(novo)) {
			return false;
		}
		gravando = true;
		try {
			if (novo.length() == 0) {
				campo.clear();
			} else {
				campo.setConteudo(novo);
			}
			return true;
		} catch (RuntimeException e) {
			getToolkit().beep();
			return false;
		} finally {
			gravando = false;
		}
	}

	/**
	 * Hooks the inner editor: leaving it commits the edit and validates; its focus events are passed
	 * on to the listeners added to this widget; Enter in a text field commits.
	 */
	void ligaEditor(final JComponent editor) {
		editor.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				if (!e.isTemporary()) {
					identificacaoFoco = true;
					if (selecionaTextoOnFocusGained && editor instanceof JTextComponent) {
						SwingUtilities.invokeLater(new Runnable() {
							public void run() {
								((JTextComponent) editor).selectAll();
							}
						});
					}
				}
				repassaFoco(e);
			}

			public void focusLost(FocusEvent e) {
				if (!e.isTemporary()) {
					identificacaoFoco = false;
					if (focusLostAtivo) {
						gravaConteudo();
						chamaValidacao();
					}
				}
				repassaFoco(e);
			}
		});
		// Commits as soon as another component asks for the focus (a button does so on the mouse press),
		// so the button's action already reads the typed value; FOCUS_LOST may come after that action.
		editor.setInputVerifier(new InputVerifier() {
			public boolean verify(JComponent c) {
				return true;
			}

			public boolean shouldYieldFocus(JComponent c) {
				if (focusLostAtivo) {
					gravaConteudo();
				}
				return true;
			}
		});
		if (editor instanceof JTextField) {
			((JTextField) editor).addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					gravaConteudo();
				}
			});
		}
	}

	private void repassaFoco(FocusEvent e) {
		FocusEvent evento = new FocusEvent(this, e.getID(), e.isTemporary(), e.getOppositeComponent());
		for (FocusListener l : getFocusListeners()) {
			if (e.getID() == FocusEvent.FOCUS_GAINED) {
				l.focusGained(evento);
			} else {
				l.focusLost(evento);
			}
		}
	}
}
