/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.filechooser;

/** Outcome of {@link FileChooser#showOpenDialog}. */
public enum FileChooserResponse {
	APPROVE_OPTION, CANCEL_OPTION, ERROR_OPTION
}
