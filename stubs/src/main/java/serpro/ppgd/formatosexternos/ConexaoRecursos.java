/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.formatosexternos;

import java.io.File;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

/** Report data source over an XML file: one record per node selected by the XPath. */
public class ConexaoRecursos extends JRXmlDataSource {

	public ConexaoRecursos(String caminhoXml, String xpath) throws JRException {
		super(new File(caminhoXml), xpath);
	}
}
