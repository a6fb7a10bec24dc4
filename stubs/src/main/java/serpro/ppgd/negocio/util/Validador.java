/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import serpro.ppgd.negocio.RetornoValidacao;

/** Static checks used by the program's validators and file filters. */
public class Validador {

    /** null when {@code data} ("dd/MM/yyyy") is a real date with year <= anoMaximo; else a failure (severity 3). */
    public static RetornoValidacao validarData(String data, int anoMaximo) {
        if (data != null && data.trim().matches("\\d{2}/\\d{2}/\\d{4}")) {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            f.setLenient(false);
            try {
                Date d = f.parse(data.trim());
                Calendar c = Calendar.getInstance();
                c.setTime(d);
                if (c.get(Calendar.YEAR) <= anoMaximo) {
                    return null;
                }
            } catch (ParseException e) {
                // falls through to the failure
            }
        }
        return new RetornoValidacao("Data inválida.", (byte) 3);
    }

    public static boolean validarString(String valor, String regex) {
        return valor != null && valor.matches(regex);
    }
}
