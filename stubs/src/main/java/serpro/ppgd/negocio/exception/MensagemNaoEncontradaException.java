/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.exception;

/** A key that the message table does not hold. */
public class MensagemNaoEncontradaException extends Exception {

    public MensagemNaoEncontradaException(String chave) {
        super("Mensagem não encontrada: " + chave);
    }
}
