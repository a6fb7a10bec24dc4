/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.filechooser;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/** A file chooser wrapping a JFileChooser whose open dialog answers a {@link FileChooserResponse}. */
public class FileChooser {

	private final JFileChooser chooser = new JFileChooser();

	public void setDialogTitle(String titulo) {
		chooser.setDialogTitle(titulo);
	}

	public void setApproveButtonText(String texto) {
		chooser.setApproveButtonText(texto);
	}

	public void setApproveButtonToolTipText(String dica) {
		chooser.setApproveButtonToolTipText(dica);
	}

	public void setAcceptAllFileFilterUsed(boolean b) {
		chooser.setAcceptAllFileFilterUsed(b);
	}

	public void setMultiSelectionEnabled(boolean b) {
		chooser.setMultiSelectionEnabled(b);
	}

	public void setFileFilter(FileFilter filtro) {
		chooser.setFileFilter(filtro);
	}

	/** Shows a modal open dialog. */
	public FileChooserResponse showOpenDialog(Component pai) {
		switch (chooser.showOpenDialog(pai)) {
		case JFileChooser.APPROVE_OPTION:
			return FileChooserResponse.APPROVE_OPTION;
		case JFileChooser.CANCEL_OPTION:
			return FileChooserResponse.CANCEL_OPTION;
		default:
			return FileChooserResponse.ERROR_OPTION;
		}
	}

	public File getSelectedFile() {
		return chooser.getSelectedFile();
	}
}
