/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

import serpro.ppgd.negocio.Informacao;

/**
 * Masked text bound to an Alfa. In the mask '*' is one editable position and any other character
 * is a literal; typing overwrites the editable positions from the caret, or from the first free one
 * when that comes earlier, and skips the literals. The content is the typed characters without the
 * literals (trimmed).
 */
public class JEditMascara extends JEditTexto {

	String mascara;

	public JEditMascara() {
		super();
	}

	/** Sets (or switches) the mask and shows the content through it. */
	public void setMascara(String mascara) {
		this.mascara = mascara == null || mascara.length() == 0 ? null : mascara;
		if (texto instanceof JTextField) {
			((JTextField) texto).setColumns(this.mascara == null ? 0 : this.mascara.length());
		}
		mostraConteudo();
	}

	public void setCaracteresValidos(String caracteres) {
		this.caracteresValidos = caracteres;
	}

	private boolean editavel(int i) {
		return mascara.charAt(i) == '*';
	}

	/** The content placed in the mask. */
	String fonte(Informacao informacao) {
		return informacao.naoFormatado();
	}

	@Override
	String textoDeConteudo(Informacao informacao) {
		String c = informacao == null ? "" : fonte(informacao);
		return mascara == null ? c : aplica(c);
	}

	/**
	 * Puts {@code c} in the mask: position by position when it already has the mask's shape,
	 * otherwise its accepted characters fill the editable positions from the left.
	 */
	String aplica(String c) {
		char[] r = mascara.toCharArray();
		boolean posicional = c.length() == r.length;
		for (int i = 0; posicional && i < r.length; i++) {
			posicional = editavel(i) || c.charAt(i) == r[i];
		}
		int k = 0;
		for (int i = 0; i < r.length; i++) {
			if (!editavel(i)) {
				continue;
			}
			if (posicional) {
				r[i] = c.charAt(i);
			} else {
				while (k < c.length() && (c.charAt(k) == ' ' || !aceita(c.charAt(k)))) {
					k++;
				}
				r[i] = k < c.length() ? c.charAt(k++) : ' ';
			}
		}
		return new String(r);
	}

	/** Shows the content; the caret goes to the first position so typing fills the mask. */
	@Override
	void mostraConteudo() {
		super.mostraConteudo();
		if (mascara != null && texto != null) {
			texto.setCaretPosition(0);
		}
	}

	/** The characters typed in the editable positions ("" when none). */
	String digitado(String t) {
		if (mascara == null || t.length() != mascara.length()) {
			return t.trim();
		}
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.length(); i++) {
			if (editavel(i)) {
				sb.append(t.charAt(i));
			}
		}
		return sb.toString().trim();
	}

	@Override
	String conteudoDeTexto(String t) {
		return digitado(t);
	}

	@Override
	void edita(DocumentFilter.FilterBypass fb, int inicio, int tamanho, String novo, AttributeSet a)
			throws BadLocationException {
		if (mascara == null) {
			super.edita(fb, inicio, tamanho, novo, a);
			return;
		}
		int n = mascara.length();
		String atual = fb.getDocument().getText(0, fb.getDocument().getLength());
		char[] r = (atual.length() == n ? atual : aplica("")).toCharArray();
		for (int i = inicio; i < Math.min(n, inicio + tamanho); i++) {
			if (editavel(i)) {
				r[i] = ' ';
			}
		}
		// Typing never starts past the first free position: a click anywhere in a blank mask fills it in order.
		int livre = 0;
		while (livre < n && !(editavel(livre) && r[livre] == ' ')) {
			livre++;
		}
		int pos = Math.min(inicio, livre);
		boolean recusou = false;
		for (char c : novo.toCharArray()) {
			if (pos < n && !editavel(pos) && c == r[pos]) {
				pos++;
				continue;
			}
			while (pos < n && !editavel(pos)) {
				pos++;
			}
			if (pos >= n) {
				recusou = true;
				break;
			}
			if (!aceita(c)) {
				recusou = true;
				continue;
			}
			r[pos++] = c;
		}
		if (novo.length() > 0) {
			while (pos < n && !editavel(pos)) {
				pos++;
			}
		}
		if (recusou) {
			texto.getToolkit().beep();
		}
		fb.replace(0, fb.getDocument().getLength(), new String(r), a);
		texto.setCaretPosition(Math.min(pos, n));
	}
}
