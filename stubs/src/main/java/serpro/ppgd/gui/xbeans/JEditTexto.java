/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.negocio.Informacao;

/**
 * Common part of the text widgets (JEditAlfa, JEditValor, JEditMascara and their subclasses): a
 * text editor whose input is filtered, showing the content and committing it when the editor is
 * left or Enter is pressed.
 */
abstract class JEditTexto extends JEditCampo {

	JTextComponent texto;
	private String textoExibido;
	private boolean exibindo;
	/** Text length limit (0: none) and accepted characters (null: any). */
	int maxChars;
	String caracteresValidos;

	JEditTexto() {
		super();
	}

	JEditTexto(Informacao informacao) {
		super(informacao);
	}

	/** The editor component; a PPGDFormattedTextField unless a subclass says otherwise. */
	JTextComponent criaTexto() {
		return new PPGDFormattedTextField();
	}

	/** What is put in the widget for the editor (JEditMemo wraps it in a scroll pane). */
	JComponent envolveTexto(JTextComponent t) {
		return t;
	}

	@Override
	protected void buildComponente() {
		removeAll();
		setLayout(new BorderLayout());
		if (texto == null) {
			texto = criaTexto();
			((AbstractDocument) texto.getDocument()).setDocumentFilter(new Filtro());
			ligaEditor(texto);
		}
		add(envolveTexto(texto), BorderLayout.CENTER);
		if (getButtonMensagem() != null) {
			add(new PainelBotao(getButtonMensagem()), BorderLayout.EAST);
		}
	}

	@Override
	public JComponent getComponenteEditor() {
		return texto;
	}

	boolean aceita(char c) {
		return caracteresValidos == null || caracteresValidos.indexOf(c) >= 0;
	}

	/** The text shown for the bound content. */
	String textoDeConteudo(Informacao informacao) {
		return informacao == null ? "" : informacao.getConteudoFormatado();
	}

	/** The content to store for the typed text. */
	String conteudoDeTexto(String t) {
		return t;
	}

	@Override
	void mostraConteudo() {
		if (texto == null) {
			return;
		}
		exibindo = true;
		try {
			texto.setText(textoDeConteudo(campo));
		} finally {
			exibindo = false;
		}
		textoExibido = texto.getText();
		if (texto instanceof PPGDFormattedTextField) {
			((PPGDFormattedTextField) texto).setInformacao(campo);
		}
	}

	@Override
	void gravaConteudo() {
		if (texto == null || campo == null || !texto.isEditable() || texto.getText().equals(textoExibido)) {
			return;
		}
		grava(conteudoDeTexto(texto.getText()));
		mostraConteudo();
	}

	/** Edits the text: by default keeps the accepted characters and the length limit. */
	void edita(DocumentFilter.FilterBypass fb, int inicio, int tamanho, String novo, AttributeSet a)
			throws BadLocationException {
		StringBuilder sb = new StringBuilder();
		for (char c : novo.toCharArray()) {
			if (aceita(c)) {
				sb.append(c);
			}
		}
		if (maxChars > 0) {
			int livre = maxChars - (fb.getDocument().getLength() - tamanho);
			if (sb.length() > livre) {
				sb.setLength(Math.max(0, livre));
			}
		}
		if (sb.length() < novo.length()) {
			texto.getToolkit().beep();
		}
		fb.replace(inicio, tamanho, sb.toString(), a);
	}

	private final class Filtro extends DocumentFilter {
		@Override
		public void insertString(FilterBypass fb, int offset, String s, AttributeSet a) throws BadLocationException {
			replace(fb, offset, 0, s, a);
		}

		@Override
		public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
			replace(fb, offset, length, "", null);
		}

		@Override
		public void replace(FilterBypass fb, int offset, int length, String s, AttributeSet a) throws BadLocationException {
			if (s == null) {
				s = "";
			}
			if (exibindo) {
				fb.replace(offset, length, s, a);
			} else {
				edita(fb, offset, length, s, a);
			}
		}
	}
}
