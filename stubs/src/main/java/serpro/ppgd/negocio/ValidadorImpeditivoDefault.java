/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio;

/**
 * Blocking validator: editors run it with ValidadorDefault.validar(Object) against the value about
 * to be stored and do not commit it when it fails, showing a popup titled getTituloPopup().
 */
public abstract class ValidadorImpeditivoDefault extends ValidadorDefault {

    public ValidadorImpeditivoDefault(String mensagem) {
        super((byte) 5);
        setMensagemValidacao(mensagem);
    }

    public String getTituloPopup() {
        return "Aviso";
    }

    public void acaoOk() {
    }

    public void acaoCancelar() {
    }
}
