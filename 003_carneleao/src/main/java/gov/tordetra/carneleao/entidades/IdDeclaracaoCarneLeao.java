/*
 * Identifies a carnê-leão declaration by taxpayer name and CPF, validates both, derives the
 * per-CPF XML file path and tracks the cash-book usage flag. The constructor registers the object
 * on the event bus so eventoOrigemRendimentosAlterado receives ORIGEM_RENDIMENTOS_ALTERADO events;
 * that handler sets utilizacaoLivroCaixa, whose observer in turn posts
 * UTILIZACAO_LIVRO_CAIXA_ALTERADO. Equality and the file path both rest on the CPF string, and
 * name plus CPF are the fields listed as pending.
 */
package gov.tordetra.carneleao.entidades;

import classes.ScreenUtil;

import gov.tordetra.carneleao.NameChangeObserver;
import gov.tordetra.carneleao.ValidadorNome;
import gov.tordetra.carneleao.gui.identificacao.PainelIdentificacao;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.infraestrutura.eventos.BarramentoEventos;
import serpro.ppgd.infraestrutura.eventos.Evento;
import serpro.ppgd.infraestrutura.eventos.EventoOutput;
import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.IdentificadorDeclaracaoXML;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoFicha;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCPF;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class IdDeclaracaoCarneLeao extends ObjetoNegocio
        implements IdentificadorDeclaracaoXML, ObjetoFicha {

    /**
     * Values for utilizacaoLivroCaixa; the event handler below sets only "N" or "S", never "D".
     */
    public final static String DEDUCAO_SEM_ESCRITURACAO = "N";
    public final static String SEM_DEDUCAO_SEM_ESCRITURACAO = "D";
    public final static String DEDUCAO_COM_ESCRITURACAO = "S";

    private Alfa utilizacaoLivroCaixa;
    private Alfa nome = new Alfa(this, "Nome", 60);

    private CPF cpf = new CPF(this, "CPF");

    private DataHora dataUltimoAcesso = new DataHora(this, "Data Último Acesso");

    private Alfa exercicio;

    public IdDeclaracaoCarneLeao() {
        this.utilizacaoLivroCaixa = new Alfa(null, "UtilizacaoLCaixa");
        // Must run for the @EventoOutput handler to be called.
        BarramentoEventos.getInstancia().registraOutput(this);

        // Three validators on the name: an empty check, a non-null check and ValidadorNome's
        // format rule.
        this.nome.addValidador(new RequiredFieldValidator(this,
                "O campo \"Nome\" não foi informado."));
        this.nome.addValidador(new ValidadorNaoNulo((byte) 3,
                "O campo \"Nome\" não foi informado."));
        this.nome.addValidador(new ValidadorNome((byte) 3));

        this.nome.addObservador(new NameChangeObserver());

        this.exercicio = new Alfa(this, "Exercício", 4);
        this.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);

        this.cpf.addValidador(new ValidadorNaoNulo((byte) 3,
                "O campo \"CPF\" não foi informado."));
        this.cpf.addValidador(new ValidadorCPF((byte) 3));

        this.setFicha("Identificação");

        // Added last, so the setConteudo calls above do not reach it; later changes post an event
        // on the bus.
        this.utilizacaoLivroCaixa
                .addObservador(new UtilizacaoLivroCaixaObserver(this));
    }

    @EventoOutput(evento = "ORIGEM_RENDIMENTOS_ALTERADO")
    public void eventoOrigemRendimentosAlterado(Evento evento) {
        Codigo valor = (Codigo) evento.getDados();
        // Origin code "3" selects deduction without bookkeeping ("N"); any other code, such as
        // "1", selects deduction with bookkeeping ("S").
        if (valor.naoFormatado().equals("3")) {
            this.getUtilizacaoLivroCaixa().setConteudo(DEDUCAO_SEM_ESCRITURACAO);
        } else {
            this.getUtilizacaoLivroCaixa().setConteudo(DEDUCAO_COM_ESCRITURACAO);
        }
    }

    public Alfa getUtilizacaoLivroCaixa() {
        return this.utilizacaoLivroCaixa;
    }

    public Alfa getNome() {
        return this.nome;
    }

    public CPF getCpf() {
        return this.cpf;
    }

    public Alfa getExercicio() {
        return this.exercicio;
    }

    public DataHora getDataUltimoAcesso() {
        return this.dataUltimoAcesso;
    }

    /**
     * Builds dataPath/CPF/CPF.xml, creating the CPF folder first if it is missing; for CPF string
     * X the result is dataPath/X/X.xml.
     */
    public String getPathArquivo() {
        String path = ScreenUtil.dataPath + "/" + this.cpf.asString();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        StringBuffer arquivo;
        arquivo = new StringBuffer();
        arquivo.append(path);
        arquivo.append("/" + this.cpf.asString());
        arquivo.append(".xml");
        return arquivo.toString();

    }

    /**
     * Two identifiers are equal when their CPF strings match; name and other fields are not
     * compared.
     */
    public boolean equals(Object obj) {
        if (obj instanceof IdDeclaracaoCarneLeao) {
            if (((IdDeclaracaoCarneLeao) obj).getCpf().asString().equals(
                    this.getCpf().asString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected List<Informacao> recuperarListaCamposPendencia() {
        List<Informacao> listaCampos = new ArrayList<Informacao>();
        listaCampos.add(this.getNome());
        listaCampos.add(this.getCpf());
        return listaCampos;
    }

    @Override
    public String getClasseFicha() {
        return PainelIdentificacao.class.getName();
    }

    @Override
    public String getNomeAba() {
        // Returns null: no tab name is given for this form.
        return null;
    }
}
