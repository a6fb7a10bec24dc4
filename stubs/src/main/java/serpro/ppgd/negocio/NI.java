/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Identification number (CPF, CNPJ): content is the digits only, shown through a mask. */
public abstract class NI extends Informacao {

    private final String mascara;

    protected NI(ObjetoNegocio dono, String nomeCampo, String mascara) {
        super(dono, nomeCampo);
        this.mascara = mascara;
    }

    private int maxDigitos() {
        return mascara.replaceAll("[^#]", "").length();
    }

    @Override
    protected String normaliza(String texto) {
        String d = texto == null ? "" : texto.replaceAll("[^0-9]", "");
        return d.length() > maxDigitos() ? d.substring(0, maxDigitos()) : d;
    }

    /** Digits placed in the mask from the left; missing digits are spaces. */
    @Override
    public String getConteudoFormatado() {
        StringBuilder sb = new StringBuilder();
        int k = 0;
        for (char c : mascara.toCharArray()) {
            if (c == '#') {
                sb.append(k < conteudo.length() ? conteudo.charAt(k) : ' ');
                k++;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
