/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.CardLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

/** Shows one of two components in the same place (a CardLayout with cards "A" and "B"). */
public class JFlipComponentes extends JPanel {

	private final CardLayout cartoes = new CardLayout();
	private JComponent componenteA;
	private JComponent componenteB;
	private String exibido = "A";

	public JFlipComponentes() {
		setLayout(cartoes);
		setOpaque(false);
	}

	public void setComponenteA(JComponent a) {
		componenteA = troca(componenteA, a, "A");
	}

	public void setComponenteB(JComponent b) {
		componenteB = troca(componenteB, b, "B");
	}

	private JComponent troca(JComponent antigo, JComponent novo, String nome) {
		if (antigo != novo) {
			if (antigo != null) {
				remove(antigo);
			}
			if (novo != null) {
				add(novo, nome);
			}
			cartoes.show(this, exibido);
			revalidate();
			repaint();
		}
		return novo;
	}

	public void exibeComponenteA() {
		exibe("A");
	}

	public void exibeComponenteB() {
		exibe("B");
	}

	private void exibe(String nome) {
		exibido = nome;
		cartoes.show(this, nome);
		revalidate();
		repaint();
	}
}
