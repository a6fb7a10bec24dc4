/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Identifies a declaration stored as an XML file. */
public interface IdentificadorDeclaracaoXML {

    String getPathArquivo();
}
