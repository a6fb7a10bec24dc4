/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

/** Reports a system error and returns. */
public interface TrataErroSistemicoIf {

    void trataErroSistemico(Exception e);
}
