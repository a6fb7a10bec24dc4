/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.persistenciagenerica;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Forwards SAX events to a DefaultTagHandler together with the current element path
 * (e.g. "/classe/copiaIdentificador"). When a path filter is given only the events of the
 * element at exactly that path are forwarded.
 */
public class XMLSaxHandler extends DefaultHandler {
	private final DefaultTagHandler tagHandler;
	private final String caminhoFiltro;
	private final StringBuilder caminho = new StringBuilder();
	private final StringBuilder texto = new StringBuilder();

	public XMLSaxHandler(DefaultTagHandler tagHandler) {
		this(tagHandler, null);
	}

	public XMLSaxHandler(DefaultTagHandler tagHandler, String caminhoFiltro) {
		this.tagHandler = tagHandler;
		this.caminhoFiltro = caminhoFiltro;
	}

	@Override
	public void startDocument() {
		caminho.setLength(0);
		texto.setLength(0);
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		caminho.append('/').append(qName);
		texto.setLength(0);
		if (aceita()) {
			tagHandler.startElement(qName, attributes);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		texto.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String path = caminho.toString();
		if (aceita()) {
			if (texto.toString().trim().length() > 0) {
				tagHandler.characters(texto.toString(), path);
			}
			tagHandler.endElement(path, qName);
		}
		texto.setLength(0);
		caminho.setLength(caminho.lastIndexOf("/"));
	}

	private boolean aceita() {
		return caminhoFiltro == null || caminhoFiltro.contentEquals(caminho);
	}
}
