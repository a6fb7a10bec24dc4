/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import javax.swing.JPanel;

/** Panel grouping check boxes (laid out by the caller; the boxes stay independent). */
public class JButtonGroupPanel extends JPanel {

	public JButtonGroupPanel() {
	}
}
