/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.repositorio.repositorioXML;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.repositorio.RepositorioException;
import serpro.ppgd.repositorio.RepositorioTabelasBasicasIf;

/**
 * Reads basic tables from XML resources on the class path (bare name, e.g. "ufssigla.xml"):
 * {@code <tabela><item><col>SP</col><col>São Paulo</col></item>...</tabela>}. Every child element
 * of the root is a row and every child element of a row is a column (0 = code, 1 = description);
 * element names are not checked. A row without columns gives an ElementoTabela of size 0.
 */
public class RepositorioTabelasBasicasXML implements RepositorioTabelasBasicasIf {
	private final Map<String, List> cache = new HashMap<String, List>();

	public RepositorioTabelasBasicasXML() {
	}

	public List recuperarObjetosTabela(String nomeArquivo, boolean usarCache) throws RepositorioException {
		if (usarCache && cache.containsKey(nomeArquivo)) {
			return cache.get(nomeArquivo);
		}
		List<ElementoTabela> linhas = ler(nomeArquivo);
		if (usarCache) {
			cache.put(nomeArquivo, linhas);
		}
		return linhas;
	}

	private static List<ElementoTabela> ler(String nomeArquivo) throws RepositorioException {
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(nomeArquivo);
		if (in == null) {
			throw new RepositorioException("Tabela não encontrada: " + nomeArquivo);
		}
		try {
			Element raiz = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			List<ElementoTabela> linhas = new ArrayList<ElementoTabela>();
			for (Node item = raiz.getFirstChild(); item != null; item = item.getNextSibling()) {
				if (!(item instanceof Element)) {
					continue;
				}
				ElementoTabela linha = new ElementoTabela();
				int coluna = 0;
				for (Node col = item.getFirstChild(); col != null; col = col.getNextSibling()) {
					if (col instanceof Element) {
						linha.setConteudo(coluna++, col.getTextContent().trim());
					}
				}
				linhas.add(linha);
			}
			return linhas;
		} catch (Exception e) {
			throw new RepositorioException("Erro ao ler a tabela " + nomeArquivo, e);
		} finally {
			try {
				in.close();
			} catch (java.io.IOException e) {
				// nothing to do
			}
		}
	}
}
