/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Failures of one run of a field's validators (returned by Informacao.validar()). */
public class RetornosValidacoes {

    private final List<RetornoValidacao> retornos;

    RetornosValidacoes(List<RetornoValidacao> retornos) {
        this.retornos = new ArrayList<RetornoValidacao>(retornos);
    }

    /** Most severe failure, first among equals; a result of severity 0 when there is none. */
    public RetornoValidacao getPrimeiroRetornoValidacaoMaisSevero() {
        RetornoValidacao maior = null;
        for (RetornoValidacao r : retornos) {
            if (maior == null || r.getSeveridade() > maior.getSeveridade()) {
                maior = r;
            }
        }
        return maior != null ? maior : new RetornoValidacao("", (byte) 0);
    }

    /** All failures in validator order. */
    public List<RetornoValidacao> getRetornos() {
        return Collections.unmodifiableList(retornos);
    }
}
