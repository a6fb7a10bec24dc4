/*
 * Reacts to a change of the income-origin code by removing bookkeeping entries of the codes that
 * no longer apply, through removerEscrituracoes on the declaration.
 */
package gov.tordetra.carneleao.entidades;

import serpro.ppgd.negocio.Observador;

final class OrigemRendimentosObserver
        extends Observador {
    private DeclaracaoCarneLeao declaracao;

    OrigemRendimentosObserver(DeclaracaoCarneLeao dec) {
        this.declaracao = dec;
    }

    @Override
    public final void notifica(Object source, String name, Object oldValue, Object newValue) {
        System.out.println("orig rendimentos mudou");
        // Moving to "1" from "2" or "0" drops entries of code "2000"; moving from "1" to "2" or
        // "0" drops "2501" and "2502". Any other pair, such as "0" to "2", removes nothing. Both
        // values are compared through toString, so neither may be null.
        if (oldValue.toString().equals("2") && newValue.toString().equals("1")) {
            this.declaracao.removerEscrituracoes("2000");
        }

        if (oldValue.toString().equals("0") && newValue.toString().equals("1")) {
            this.declaracao.removerEscrituracoes("2000");
        }

        if (oldValue.toString().equals("1") && newValue.toString().equals("2")) {
            this.declaracao.removerEscrituracoes("2501");
            this.declaracao.removerEscrituracoes("2502");
        }

        if (oldValue.toString().equals("1") && newValue.toString().equals("0")) {
            this.declaracao.removerEscrituracoes("2501");
            this.declaracao.removerEscrituracoes("2502");
        }
    }
}
