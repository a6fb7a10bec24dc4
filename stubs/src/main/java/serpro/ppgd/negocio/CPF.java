/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/** CPF: 11 digits, formatted "999.999.999-99". Check digits are tested by ValidadorCPF. */
public class CPF extends NI {

    public CPF(ObjetoNegocio dono, String nomeCampo) {
        super(dono, nomeCampo, "###.###.###-##");
    }
}
