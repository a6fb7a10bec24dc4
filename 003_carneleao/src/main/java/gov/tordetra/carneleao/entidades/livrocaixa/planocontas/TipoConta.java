/*
 * Holds an account type with a code, a name, a selectable field and a count of uses. Types sort by
 * the numeric value of their formatted code and are equal when their code strings match.
 */
package gov.tordetra.carneleao.entidades.livrocaixa.planocontas;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.ObjetoNegocio;

public class TipoConta extends ObjetoNegocio implements Comparable {
    private Alfa codigo = new Alfa(this, "<html><font color=#33669A>" + "Código: " + "</font></html>", 5);

    private Alfa descricao = new Alfa(this, "<html><font color=#33669A>" + "Nome: " + "</font></html>", 70);

    private Inteiro qtdUtilizacoes = new Inteiro(this, "qtdUtilizacoes");

    private Alfa selecionavel = new Alfa(this, "");

    public TipoConta() {
        // The counter starts at zero so that incrementaUtilizacao and decrementaUtilizacao have a
        // number to add to or subtract from.
        this.qtdUtilizacoes.setConteudo(0);
    }

    public void incrementaUtilizacao() {
        this.qtdUtilizacoes.setConteudo(this.qtdUtilizacoes.asInteger() + 1);
    }

    public void decrementaUtilizacao() {
        this.qtdUtilizacoes.setConteudo(this.qtdUtilizacoes.asInteger() - 1);
    }

    public Alfa getCodigo() {
        return codigo;
    }

    public void setCodigo(Alfa newCodigo) {
        codigo = newCodigo;
    }

    public Alfa getDescricao() {
        return descricao;
    }

    public Alfa getSelecionavel() {
        return selecionavel;
    }

    public Inteiro getQtdUtilizacoes() {
        return qtdUtilizacoes;
    }

    @Override
    public int compareTo(Object tipoContaComparado) {
        TipoConta tipoContaCorrente = this;
        // Codes are parsed as numbers, so "10" sorts after "9". A code that is not numeric makes
        // parseDouble throw NumberFormatException.
        double compCodigoCorrente = Double.parseDouble(tipoContaCorrente.getCodigo().getConteudoFormatado());
        double compCodigoInformado = Double.parseDouble(((TipoConta) tipoContaComparado).getCodigo().getConteudoFormatado());
        if (compCodigoCorrente > compCodigoInformado) {
            return 1;
        }
        if (compCodigoCorrente < compCodigoInformado) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean equals(Object anObject) {
        if (anObject != null && anObject instanceof TipoConta) {
            // compareTo parses getConteudoFormatado as a number, while this compares asString
            // text, so the two need not agree for codes such as "05" and "5".
            return this.getCodigo().asString().equals(((TipoConta) anObject).getCodigo().asString());
        }
        return false;
    }
}
