/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.persistenciagenerica;

import org.xml.sax.Attributes;

/** Receives the SAX events of a declaration file, already reduced by XMLSaxHandler to element names and paths. */
public abstract class DefaultTagHandler {

	public abstract void startElement(String elementName, Attributes attrs);

	public abstract void endElement(String path, String elementName);

	public abstract void characters(String texto, String path);
}
