package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorImpeditivoDefault;

/**
 * Blocking validator that fails when the field's pending content is null or an empty string.
 */
final class RequiredFieldValidator
        extends ValidadorImpeditivoDefault {
    RequiredFieldValidator(IdDeclaracaoCarneLeao id,
            String message) {
        super(message);
    }

    @Override
    public final RetornoValidacao validarImplementado() {
        // Only a truly empty string fails; whitespace such as " " passes, since isEmpty does not
        // trim.
        if ((getProximoConteudo() == null)
                || (getProximoConteudo().toString().isEmpty())) {
            setTipoExibicao((byte) 0);
            setSeveridade((byte) 5);
            // On failure the display type is set to 0 and severity to 5 before returning the
            // message; returning null means the value passes.
            return new RetornoValidacao(getMensagemValidacao());
        }
        return null;
    }

    @Override
    public final String getTituloPopup() {
        return "Erro";
    }

    @Override
    public final void acaoOk() {
    }

    @Override
    public final void acaoCancelar() {
    }
}
