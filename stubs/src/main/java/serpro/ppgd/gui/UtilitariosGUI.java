/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.UIManager;

/** Small Swing helpers. */
public final class UtilitariosGUI {

	private UtilitariosGUI() {
	}

	/** Makes the component's font {@code incremento} points larger. */
	public static void aumentaFonte(JComponent componente, int incremento) {
		Font f = componente.getFont();
		if (f != null) {
			componente.setFont(f.deriveFont(f.getSize2D() + incremento));
		}
	}

	/**
	 * A new file chooser with the dialog title, the "look in" label text, the approve button text
	 * and its tooltip. The label text is kept when the caller later changes the dialog type.
	 */
	public static JFileChooser setFileChooserProperties(String titulo, final String rotuloProcurarEm,
			String textoBotaoAprovar, String dicaBotaoAprovar) {
		final JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(titulo);
		chooser.setApproveButtonText(textoBotaoAprovar);
		chooser.setApproveButtonToolTipText(dicaBotaoAprovar);
		if (rotuloProcurarEm != null) {
			aplicaRotulo(chooser, rotuloProcurarEm);
			chooser.addPropertyChangeListener(new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					String p = e.getPropertyName();
					if (JFileChooser.DIALOG_TYPE_CHANGED_PROPERTY.equals(p) || "UI".equals(p)) {
						aplicaRotulo(chooser, rotuloProcurarEm);
					}
				}
			});
		}
		return chooser;
	}

	/** Sets the text of the chooser's "look in" label (the label of the folder combo box). */
	private static void aplicaRotulo(Container c, String texto) {
		String procurar = UIManager.getString("FileChooser.lookInLabelText");
		String salvar = UIManager.getString("FileChooser.saveInLabelText");
		String tipos = UIManager.getString("FileChooser.filesOfTypeLabelText");
		for (Component filho : c.getComponents()) {
			if (filho instanceof JLabel) {
				JLabel l = (JLabel) filho;
				String t = l.getText();
				if (t != null && !t.equals(tipos) && (l.getLabelFor() instanceof JComboBox || t.equals(procurar) || t.equals(salvar))) {
					l.setText(texto);
				}
			} else if (filho instanceof Container) {
				aplicaRotulo((Container) filho, texto);
			}
		}
	}
}
