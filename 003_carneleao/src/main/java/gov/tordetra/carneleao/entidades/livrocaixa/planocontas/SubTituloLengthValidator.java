/*
 * Checks the length of the formatted subtitle of one plan-of-accounts item. It returns an error at
 * level 3 when the subtitle is empty, shorter than 3 characters or longer than 70, and returns
 * null otherwise.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.planocontas;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Valida o tamanho do subtítulo de um item do plano de contas.
 */
final class SubTituloLengthValidator extends ValidadorNaoNulo {
    private ItemPlanoContas item;

    SubTituloLengthValidator(ItemPlanoContas item, byte nivelDeValidacao) {
        super((byte) 3);
        this.item = item;
    }

    @Override
    public final RetornoValidacao validarImplementado() {

        if (item.getSubTitulo().getConteudoFormatado().length() <= 0) {
            return new RetornoValidacao(Mensagens.getMessage("300010"), (byte) 3);
        } else {
            // Only lengths 1 and 2 reach this branch, because length 0 was handled above.
            if (item.getSubTitulo().getConteudoFormatado().length() < 3) {
                return new RetornoValidacao(Mensagens.getMessage("300011"), (byte) 3);
            } else {
                if (item.getSubTitulo().getConteudoFormatado().length() > 70) {
                    return new RetornoValidacao(Mensagens.getMessage("300012"), (byte) 3);
                }
            }
        }

        // Null means all three checks passed, as for a subtitle of 10 characters.
        return null;
    }

}
