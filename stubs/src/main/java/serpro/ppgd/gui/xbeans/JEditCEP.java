/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

/** CEP field bound to an Alfa (8 digits typed in #####-###). */
public class JEditCEP extends JEditMascara {

	public JEditCEP() {
		super();
		setCaracteresValidos("0123456789");
		setMascara("*****-***");
	}
}
