/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.gui;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

/** Opens a URL (or a "file://" document) with the system's browser or viewer. */
public final class NavegadorHtml {

	private NavegadorHtml() {
	}

	public static void executarNavegador(String url) {
		try {
			if (Desktop.isDesktopSupported()) {
				Desktop desktop = Desktop.getDesktop();
				if (url.startsWith("file:") && desktop.isSupported(Desktop.Action.OPEN)) {
					desktop.open(new File(url.replaceFirst("^file:(//)?", "")));
					return;
				}
				if (desktop.isSupported(Desktop.Action.BROWSE)) {
					desktop.browse(new URI(url.replace(" ", "%20").replace('\\', '/')));
					return;
				}
			}
		} catch (Exception e) {
			// no desktop handler for this file or URL: the system command below is tried
		}
		try {
			String so = System.getProperty("os.name", "").toLowerCase();
			String[] comando;
			if (so.startsWith("windows")) {
				comando = new String[] { "rundll32", "url.dll,FileProtocolHandler", url };
			} else if (so.startsWith("mac")) {
				comando = new String[] { "open", url };
			} else {
				comando = new String[] { "xdg-open", url };
			}
			Runtime.getRuntime().exec(comando);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
