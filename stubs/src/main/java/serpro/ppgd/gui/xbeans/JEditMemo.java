/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.JTextComponent;

/** Multi-line text bound to an Alfa (editor and focus component: a JTextArea in a scroll pane). */
public class JEditMemo extends JEditAlfa {

	public JEditMemo() {
		super();
	}

	@Override
	JTextComponent criaTexto() {
		JTextArea area = new JTextArea(3, 20);
		area.setLineWrap(true);
		area.setWrapStyleWord(true);
		return area;
	}

	@Override
	JComponent envolveTexto(JTextComponent t) {
		return new JScrollPane(t, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
	}
}
