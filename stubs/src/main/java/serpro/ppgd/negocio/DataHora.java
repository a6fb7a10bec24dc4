/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Date and time field; content "dd/MM/yyyy HH:mm:ss" ("" when empty). */
public class DataHora extends Informacao {

    private static final String FORMATO = "dd/MM/yyyy HH:mm:ss";

    public DataHora(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }

    @Override
    protected String normaliza(String texto) {
        Date d = interpreta(texto);
        if (d != null) {
            return new SimpleDateFormat(FORMATO).format(d);
        }
        return texto == null ? "" : texto.trim();
    }

    private static Date interpreta(String texto) {
        if (texto == null) {
            return null;
        }
        for (String formato : new String[] {FORMATO, "dd/MM/yyyy HH:mm", "dd/MM/yyyy"}) {
            SimpleDateFormat f = new SimpleDateFormat(formato);
            f.setLenient(false);
            try {
                return f.parse(texto.trim());
            } catch (ParseException e) {
                // try the next format
            }
        }
        return null;
    }

    public void setConteudo(Date d) {
        setConteudo(d == null ? "" : new SimpleDateFormat(FORMATO).format(d));
    }

    /** Stored date-time, or null when empty. */
    public Date asDate() {
        return interpreta(conteudo);
    }
}
