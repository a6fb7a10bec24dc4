/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/** A non-modal "busy" dialog with a message; may be opened and closed from any thread. */
public class DialogoOcupado {

	private final String mensagem;
	private JDialog dialogo;
	private boolean finalizado;

	private DialogoOcupado(String mensagem) {
		this.mensagem = mensagem;
	}

	public static DialogoOcupado exibeDialogo(String mensagem) {
		final DialogoOcupado d = new DialogoOcupado(mensagem);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				d.abre();
			}
		});
		return d;
	}

	private void abre() {
		if (finalizado) {
			return;
		}
		dialogo = new JDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal());
		dialogo.setModal(false);
		dialogo.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialogo.setTitle("Aguarde");
		JPanel painel = new JPanel(new BorderLayout(0, 10));
		painel.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));
		painel.add(new JLabel(mensagem), BorderLayout.NORTH);
		JProgressBar barra = new JProgressBar();
		barra.setIndeterminate(true);
		painel.add(barra, BorderLayout.CENTER);
		dialogo.setContentPane(painel);
		dialogo.pack();
		dialogo.setLocationRelativeTo(dialogo.getOwner());
		dialogo.setVisible(true);
	}

	/** Closes the dialog. */
	public void finaliza() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				finalizado = true;
				if (dialogo != null) {
					dialogo.dispose();
				}
			}
		});
	}
}
