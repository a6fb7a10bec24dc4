/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** CNPJ: 14 digits, formatted "99.999.999/9999-99". */
public class CNPJ extends NI {

    public CNPJ(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo, "##.###.###/####-##");
    }
}
