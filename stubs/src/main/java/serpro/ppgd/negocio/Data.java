/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date field. Content is "dd/MM/yyyy", with spaces for the parts not typed ("" when nothing is);
 * naoFormatado() gives the digits only ("ddMMyyyy" when complete).
 */
public class Data extends Informacao {

    private static final String VAZIA = "  /  /    ";

    public Data(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }

    @Override
    protected String normaliza(String texto) {
        if (texto == null || texto.trim().length() == 0) {
            return "";
        }
        String dia;
        String mes;
        String ano;
        if (texto.indexOf('/') >= 0) {
            String[] p = texto.split("/", -1);
            dia = p[0];
            mes = p.length > 1 ? p[1] : "";
            ano = p.length > 2 ? p[2] : "";
        } else {
            String t = texto.replace("-", "").replace(".", "");
            dia = parte(t, 0, 2);
            mes = parte(t, 2, 4);
            ano = parte(t, 4, 8);
        }
        String r = ajusta(dia, 2) + "/" + ajusta(mes, 2) + "/" + ajusta(ano, 4);
        return r.equals(VAZIA) ? "" : r;
    }

    private static String parte(String t, int de, int ate) {
        return t.length() <= de ? "" : t.substring(de, Math.min(ate, t.length()));
    }

    private static String ajusta(String s, int n) {
        StringBuilder sb = new StringBuilder(s.length() > n ? s.substring(0, n) : s);
        while (sb.length() < n) {
            sb.append(' ');
        }
        return sb.toString();
    }

    @Override
    public String getConteudoFormatado() {
        return conteudo.length() == 0 ? VAZIA : conteudo;
    }

    @Override
    public String naoFormatado() {
        return conteudo.replaceAll("[^0-9]", "");
    }

    public String getDia() {
        return getConteudoFormatado().substring(0, 2);
    }

    public String getMes() {
        return getConteudoFormatado().substring(3, 5);
    }

    public String getAno() {
        return getConteudoFormatado().substring(6, 10);
    }

    /** The date, or null when empty, incomplete or not a real date. */
    public Date asDate() {
        if (!getConteudoFormatado().matches("\\d{2}/\\d{2}/\\d{4}")) {
            return null;
        }
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        f.setLenient(false);
        try {
            return f.parse(conteudo);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Also false while the content is not a complete, real date. */
    @Override
    public boolean isValido() {
        return super.isValido() && asDate() != null;
    }
}
