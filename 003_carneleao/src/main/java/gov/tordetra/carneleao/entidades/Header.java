/*
 * Holds the header fields of the carnê-leão file (system tag, IRPF exercise, filling year, CPF and
 * text version) and fills them in one step via atualizar. The fields stay empty until atualizar
 * runs, which pulls the values from AppInfo and the CPF from the owning declaration.
 */
package gov.tordetra.carneleao.entidades;

import classes.AppInfo;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.ObjetoNegocio;

public class Header extends ObjetoNegocio {
    /**
     * Width 8; atualizar stores "CLEAO", which fits.
     */
    private Alfa sistema = new Alfa(this, "Header_sistema", 8);

    private Alfa exercicioIRPF = new Alfa(this, "Header_exercicio_irpf", 4);

    private Alfa anoPreenchumento = new Alfa(this,
            "Header_ano_preenchimento", 4);

    /**
     * Unlike the Alfa fields, this CPF gets a null owner.
     */
    private CPF cpf = new CPF(null, "header_cpf");

    private Alfa versaoTxt = new Alfa(this, "Header_versao_txt", 3);

    /**
     * Weak, so the header does not keep the declaration alive; atualizar needs it still reachable,
     * since get() would then return null.
     */
    private WeakReference<DeclaracaoCarneLeao> declaracaoAtividadeRural;

    public Header(DeclaracaoCarneLeao dar) {
        this.declaracaoAtividadeRural = new WeakReference<DeclaracaoCarneLeao>(dar);
    }

    public Alfa getSistema() {
        return this.sistema;
    }

    public Alfa getExercicioIRPF() {
        return this.exercicioIRPF;
    }

    public Alfa getAnoPreenchimento() {
        return this.anoPreenchumento;
    }

    public CPF getCpf() {
        return this.cpf;
    }

    public Alfa getVersaoTxt() {
        return this.versaoTxt;
    }

    public void atualizar() {
        this.sistema.setConteudo("CLEAO");
        // The exercise written is one past AppInfo's exercise number: for an exercise number N the
        // field holds the string of N + 1.
        this.exercicioIRPF.setConteudo(String.valueOf(AppInfo.getExercicioNumber() + 1));
        this.anoPreenchumento.setConteudo(AppInfo.getAnoPreenchimento());
        this.cpf.setConteudo(this.declaracaoAtividadeRural.get().getIdentificadorDeclaracao().getCpf());
        this.versaoTxt.setConteudo(AppInfo.getVersao());
    }
}
