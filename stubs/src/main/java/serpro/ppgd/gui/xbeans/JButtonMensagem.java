/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.xbeans;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Small button beside a field that shows its validation message: hidden while the field is valid,
 * a round "!" icon (orange for warnings, red for errors) with the message as tooltip otherwise; a
 * click shows the message.
 */
public class JButtonMensagem extends JButton {

	private RetornoValidacao retorno;

	public JButtonMensagem() {
		setFocusable(false);
		setBorderPainted(false);
		setContentAreaFilled(false);
		setMargin(new java.awt.Insets(0, 0, 0, 0));
		setIcon(new Icone());
		setVisible(false);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (retorno != null) {
					JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(JButtonMensagem.this),
							retorno.getMensagemValidacao(), "Mensagem",
							retorno.getSeveridade() >= 3 ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE);
				}
			}
		});
	}

	/** Shows {@code r} (null or severity 0: nothing to show). */
	void exibe(RetornoValidacao r) {
		retorno = r == null || r.getSeveridade() == 0 ? null : r;
		setToolTipText(retorno == null ? null : retorno.getMensagemValidacao());
		setVisible(retorno != null);
		repaint();
	}

	private final class Icone implements Icon {
		public int getIconWidth() {
			return 14;
		}

		public int getIconHeight() {
			return 14;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			Graphics2D g2 = (Graphics2D) g.create();
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			boolean erro = retorno == null || retorno.getSeveridade() >= 3;
			g2.setColor(erro ? new Color(204, 0, 0) : new Color(230, 140, 0));
			g2.fillOval(x, y, 14, 14);
			g2.setColor(Color.WHITE);
			g2.fillRect(x + 6, y + 3, 2, 5);
			g2.fillRect(x + 6, y + 10, 2, 2);
			g2.dispose();
		}
	}
}
