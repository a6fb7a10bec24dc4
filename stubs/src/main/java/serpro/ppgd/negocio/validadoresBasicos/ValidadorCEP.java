/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** Fails when a filled CEP does not have exactly 8 digits (other than 00000000); passes when empty. */
public class ValidadorCEP extends ValidadorDefault {

    public ValidadorCEP(byte severidade) {
        super(severidade);
        setMensagemValidacao("CEP inválido.");
    }

    @Override
    public RetornoValidacao validarImplementado() {
        if (getInformacao() == null || getInformacao().isVazio()) {
            return null;
        }
        String t = getInformacao().naoFormatado().trim();
        String cep = t.replaceAll("[^0-9]", "");
        boolean ok = cep.length() == 8 && t.replaceAll("[0-9.\\- ]", "").length() == 0 && !cep.equals("00000000");
        return ok ? null : new RetornoValidacao(getMensagemValidacao(), getSeveridade());
    }
}
