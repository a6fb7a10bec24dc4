/*
 * Validates a ledger entry's formatted date through Validador.validarData, using the year after
 * ConstantesGlobais.EXERCICIO. On failure it replaces the message with message 200001.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.escrituracao;

import classes.Mensagens;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.Validador;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorData;

/**
 * Validador de data customizado para a classe Conta.
 */
final class ValidadorDataConta extends ValidadorData {
    ValidadorDataConta(Conta informacao, byte severidade) {
        super((byte) 3);
    }

    public RetornoValidacao validarImplementado() {
        // A null result means the date is valid, and it is returned unchanged.
        RetornoValidacao retorno = Validador.validarData(getInformacao().getConteudoFormatado(),
                Integer.parseInt(ConstantesGlobais.EXERCICIO) + 1);

        if (retorno != null) {
            retorno.setMensagemValidacao(Mensagens.getMessage("200001"));
        }

        return retorno;
    }
}
