/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** A business object shown by one panel (class name) and tab (or null). */
public interface ObjetoFicha {

    String getClasseFicha();

    String getNomeAba();
}
