/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

/** CPF field bound to a CPF (digits typed in ###.###.###-##). */
public class JEditCPF extends JEditMascara {

	public JEditCPF() {
		super();
		setCaracteresValidos("0123456789");
		setMascara("***.***.***-**");
	}
}
