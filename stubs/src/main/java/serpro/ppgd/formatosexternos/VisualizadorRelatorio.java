/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.formatosexternos;

import java.util.Locale;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/** Report preview window; sairAoFechar false means closing it does not end the program. */
public class VisualizadorRelatorio extends JasperViewer {
	private static final long serialVersionUID = 1L;

	public VisualizadorRelatorio(JasperPrint jasperPrint, boolean sairAoFechar) {
		super(jasperPrint, sairAoFechar);
	}

	public VisualizadorRelatorio(JasperPrint jasperPrint, boolean sairAoFechar, Locale locale) {
		super(jasperPrint, sairAoFechar, locale);
	}
}
