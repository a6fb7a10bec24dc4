/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

/** Background work started once the main container opens; this program registers none. */
public class ProcessosAssincronos {

    private static final ProcessosAssincronos INSTANCIA = new ProcessosAssincronos();

    public static ProcessosAssincronos getInstancia() {
        return INSTANCIA;
    }

    public void inicia() {
    }
}
