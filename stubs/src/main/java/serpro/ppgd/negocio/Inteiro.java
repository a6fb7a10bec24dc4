/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Whole-number field; content is the number's digits ("" when empty). */
public class Inteiro extends Informacao {

    public Inteiro() {
        super(null, "");
    }

    public Inteiro(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }

    @Override
    protected String normaliza(String texto) {
        String t = texto == null ? "" : texto.trim().replace(".", "");
        if (t.length() == 0) {
            return "";
        }
        try {
            return String.valueOf(Long.parseLong(t));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public void setConteudo(int v) {
        setConteudo(String.valueOf(v));
    }

    /** The value; 0 when empty. */
    public Integer asInteger() {
        return conteudo.length() == 0 ? Integer.valueOf(0) : Integer.valueOf(conteudo);
    }

    public Integer getConteudoInteiro() {
        return asInteger();
    }
}
