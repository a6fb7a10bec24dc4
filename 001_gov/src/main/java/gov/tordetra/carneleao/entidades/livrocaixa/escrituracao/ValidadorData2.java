package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
* Valida o dia e o mês e o ano informados
*/
final class ValidadorData2 extends ValidadorNaoNulo {

    private Conta conta;

    /**
     * The validator is always built with severity 3.
     */
    ValidadorData2(Conta informacao, byte severidade) {
        super((byte) 3);
        this.conta = (Conta) informacao;
    }

    /**
     * Passes when the unformatted date has at least 8 characters and a non-blank day. Otherwise it
     * returns message 200002.
     */
    @Override
    public RetornoValidacao validarImplementado() {
        // valida Dia, Mês e Ano
        if (conta.data.naoFormatado().length() >= 8 && !conta.data.getDia().trim().isEmpty()) {
            return null;
        }

        RetornoValidacao retorno = new RetornoValidacao(Mensagens.getMessage("200002"), getSeveridade());

        return retorno;
    }
}
