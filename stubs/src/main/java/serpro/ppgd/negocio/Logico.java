/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** Yes/no indicator; indicator fields hold SIM ("1") or NAO ("0"). */
public class Logico extends Informacao {

    public static final String SIM = "1";
    public static final String NAO = "0";

    public Logico(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo);
    }
}
