/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Exercise years of this edition (2020: see the DARF due-date calendar it prints). */
public class ConstantesGlobais {

    public static final String EXERCICIO = "2020";
    public static final String EXERCICIO_ANTERIOR = "2019";
    public static final String EXERCICIO_POSTERIOR = "2021";
    public static final String ANO_BASE = "2019";

    public static final String[] MESES = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
        "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};
}
