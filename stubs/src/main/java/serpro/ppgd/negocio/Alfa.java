/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Plain text field; formatted and unformatted contents are the same text. */
public class Alfa extends Informacao {

    public Alfa() {
        super(null, "");
    }

    /** Owner-less value starting with {@code conteudo}. */
    public Alfa(String conteudo) {
        super(null, "");
        this.conteudo = normaliza(conteudo);
    }

    public Alfa(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }

    /** The maximum length is enforced by the editors, not here. */
    public Alfa(ObjetoNegocio dono, String nomeCampo, int tamanhoMaximo) {
        super(dono, nomeCampo);
    }
}
