/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.Dimension;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

/** Small fixed-width panel holding a field's message button (so the field does not jump). */
public class PainelBotao extends JPanel {

	public PainelBotao(JButtonMensagem botao) {
		super(new GridBagLayout());
		setOpaque(false);
		setPreferredSize(new Dimension(18, 18));
		setMinimumSize(new Dimension(18, 0));
		if (botao != null) {
			add(botao);
		}
	}
}
