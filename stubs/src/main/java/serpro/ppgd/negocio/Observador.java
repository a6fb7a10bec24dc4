/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Told after a field or collection changes; for fields the values are the old/new formatted contents. */
public abstract class Observador {

    public Observador() {
    }

    public void notifica(Object origem, String nomePropriedade, Object valorAntigo, Object valorNovo) {
    }
}
