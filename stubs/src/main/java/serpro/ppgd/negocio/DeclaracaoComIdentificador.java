/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** A declaration that knows its identifier. */
public interface DeclaracaoComIdentificador {

    IdentificadorDeclaracaoXML getIdentificador();
}
