/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui.filechooser;

/** Creates {@link FileChooser}s. */
public class FileChooserFactory {

	private static final FileChooserFactory instancia = new FileChooserFactory();

	public static FileChooserFactory getInstance() {
		return instancia;
	}

	public FileChooser createFileChooser() {
		return new FileChooser();
	}
}
