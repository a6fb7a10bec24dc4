/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.formatosexternos;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

/**
 * A report made of pages; each page is a compiled template (a .jasper class-path resource named
 * bare) filled with the shared parameters, its own parameters and an XML data source (the XML
 * file read at the raiz XPath; an empty XML name means no data). The filled pages are merged into
 * one JasperPrint.
 */
public class RelatorioFormatado {
	private final String titulo;
	private final List<String[]> paginas = new ArrayList<String[]>();
	private final List<Map<String, Object>> parametrosPaginas = new ArrayList<Map<String, Object>>();
	private final Map<String, Object> parametros = new HashMap<String, Object>();

	public RelatorioFormatado(String titulo, String relatorioJasper, String xmlDados, String raiz) {
		this.titulo = titulo;
		adicionarPagina(titulo, relatorioJasper, xmlDados, raiz);
	}

	public String getTitulo() {
		return titulo;
	}

	/** A parameter given to every page. */
	public void adicionarParametro(String nome, Object valor) {
		parametros.put(nome, valor);
	}

	/** A parameter given to one page (0-based). */
	public void adicionarParametroPagina(String nome, Object valor, int pagina) {
		parametrosPaginas.get(pagina).put(nome, valor);
	}

	public void adicionarPagina(String titulo, String relatorioJasper, String xmlDados, String raiz) {
		paginas.add(new String[] { relatorioJasper, xmlDados, raiz });
		parametrosPaginas.add(new HashMap<String, Object>());
	}

	/** The shared parameter map (live). */
	public Map<String, Object> obterParametros() {
		return parametros;
	}

	/** XML data file of the first page. */
	public String obterXml() {
		return paginas.get(0)[1];
	}

	public void visualizar() {
		try {
			VisualizadorRelatorio visualizador = new VisualizadorRelatorio(preencher(), false);
			visualizador.setTitle(titulo);
			visualizador.setVisible(true);
		} catch (JRException e) {
			mostrarErro(e);
		}
	}

	public void imprimir() {
		try {
			JasperPrintManager.printReport(preencher(), true);
		} catch (JRException e) {
			mostrarErro(e);
		}
	}

	/** Fills every page and merges them into the first one. */
	protected JasperPrint preencher() throws JRException {
		JasperPrint resultado = null;
		for (int i = 0; i < paginas.size(); i++) {
			String[] pagina = paginas.get(i);
			Map<String, Object> valores = new HashMap<String, Object>(parametros);
			valores.putAll(parametrosPaginas.get(i));
			JRDataSource dados = pagina[1] == null || pagina[1].length() == 0 ? new JREmptyDataSource()
					: new JRXmlDataSource(new File(pagina[1]), pagina[2]);
			JasperPrint impresso = JasperFillManager.fillReport(modelo(pagina[0]), valores, dados);
			if (resultado == null) {
				resultado = impresso;
			} else {
				for (JRPrintPage p : impresso.getPages()) {
					resultado.addPage(p);
				}
			}
		}
		return resultado;
	}

	private static InputStream modelo(String nome) throws JRException {
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(nome);
		if (in == null) {
			throw new JRException("Modelo de relatório não encontrado: " + nome);
		}
		return in;
	}

	protected void mostrarErro(Exception e) {
		e.printStackTrace();
		JOptionPane.showMessageDialog(null, "Não foi possível gerar o relatório: " + e.getMessage(), titulo,
				JOptionPane.ERROR_MESSAGE);
	}
}
