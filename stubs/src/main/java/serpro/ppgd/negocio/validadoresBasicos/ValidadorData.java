/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.validadoresBasicos;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** Fails when a filled date is not a real "dd/MM/yyyy" date; passes when empty. */
public class ValidadorData extends ValidadorDefault {

    public ValidadorData(byte severidade) {
        super(severidade);
        setMensagemValidacao("Data inválida.");
    }

    @Override
    public RetornoValidacao validarImplementado() {
        if (getInformacao() == null || getInformacao().isVazio()) {
            return null;
        }
        String d = getInformacao().getConteudoFormatado();
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        f.setLenient(false);
        try {
            if (d.matches("\\d{2}/\\d{2}/\\d{4}")) {
                f.parse(d);
                return null;
            }
        } catch (ParseException e) {
            // falls through to the failure
        }
        return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
    }
}
