/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

/** Telephone number bound to an Alfa (digits; the mask can be switched). */
public class JEditTelefone extends JEditMascara {

	public JEditTelefone() {
		super();
		setCaracteresValidos("0123456789");
		setMascara("****-*****");
	}
}
