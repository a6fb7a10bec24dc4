package gov.tordetra.carneleao.gui.componente;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Dialog that hosts one panel (DialogUtils puts the panel in its content pane, sizes, centres and
 * shows it).
 */
public class PanelDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	public PanelDialog(Frame dono, String titulo, boolean modal, boolean redimensionavel) {
		super(dono, titulo, modal);
		// The owner may be a frame or another dialog, so a dialog can be opened from a dialog;
		// resizing is chosen per dialog.
		setResizable(redimensionavel);
	}

	public PanelDialog(Dialog dono, String titulo, boolean modal, boolean redimensionavel) {
		super(dono, titulo, modal);
		setResizable(redimensionavel);
	}
}
