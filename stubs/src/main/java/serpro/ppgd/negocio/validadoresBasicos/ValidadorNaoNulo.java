/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** Fails when the field is empty. */
public class ValidadorNaoNulo extends ValidadorDefault {

    public ValidadorNaoNulo(byte severidade) {
        super(severidade);
    }

    public ValidadorNaoNulo(byte severidade, String mensagem) {
        super(severidade);
        setMensagemValidacao(mensagem);
    }

    @Override
    public RetornoValidacao validarImplementado() {
        if (getInformacao() != null && getInformacao().isVazio()) {
            String msg = getMensagemValidacao();
            if (msg.length() == 0) {
                msg = "O campo \"" + getInformacao().getNomeCampo() + "\" não foi informado.";
            }
            return new RetornoValidacao(msg, getSeveridade());
        }
        return null;
    }
}
