/* Stand-in for the serpro.ppgd framework (not served by any registry): written from this program's callers. */
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** Fails when a filled CPF does not have 11 digits with correct check digits; passes when empty. */
public class ValidadorCPF extends ValidadorDefault {

    public ValidadorCPF(byte severidade) {
        super(severidade);
        setMensagemValidacao("CPF inválido.");
    }

    @Override
    public RetornoValidacao validarImplementado() {
        if (getInformacao() == null || getInformacao().isVazio()) {
            return null;
        }
        return cpfValido(getInformacao().naoFormatado()) ? null
                : new RetornoValidacao(getMensagemValidacao(), getSeveridade());
    }

    static boolean cpfValido(String texto) {
        String cpf = texto.replaceAll("[^0-9]", "");
        if (cpf.length() != 11 || cpf.matches("(\\d)\\1{10}")) {
            return false;
        }
        for (int n = 9; n <= 10; n++) {
            int soma = 0;
            for (int i = 0; i < n; i++) {
                soma += (cpf.charAt(i) - '0') * (n + 1 - i);
            }
            int dv = 11 - soma % 11;
            if (dv >= 10) {
                dv = 0;
            }
            if (dv != cpf.charAt(n) - '0') {
                return false;
            }
        }
        return true;
    }
}
