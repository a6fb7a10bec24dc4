/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

/** Text field bound to an Alfa (its editor and focus component are a JTextField). */
public class JEditAlfa extends JEditTexto {

	public JEditAlfa() {
		super();
	}

	/** Limits the text length. */
	public void setMaxChars(int n) {
		this.maxChars = n;
	}
}
