/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

import java.util.logging.Logger;

/** Application log. */
public class LogPPGD {

    private static final Logger LOG = Logger.getLogger("ppgd");

    public static void erro(String mensagem) {
        LOG.severe(mensagem);
    }
}
