/*
 * Models the identification record of a carnê-leão declaration: name, CPF, last-access date,
 * exercise year and the livro caixa usage code. The constructor registers the instance on the
 * event bus, so an ORIGEM_RENDIMENTOS_ALTERADO event reaches eventoOrigemRendimentosAlterado,
 * which rewrites the livro caixa code. The constructor also attaches the observer that reacts to
 * that code. The CPF drives both the XML storage path and equality.
 */
package gov.tordetra.carneleao.entidades;

import classes.ConfiguracaoAmbiente;

import gov.tordetra.carneleao.ObservadorNomeAlterado;
import gov.tordetra.carneleao.ValidadorNomeFormato;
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

/**
 * Acts as the declaration identifier for XML storage and as a form object whose panel is
 * PainelIdentificacao.
 */
public class IdDeclaracaoCarneLeao extends ObjetoNegocio implements IdentificadorDeclaracaoXML, ObjetoFicha {
	/**
	 * The three codes that utilizacaoLivroCaixa can hold; the event handler below only ever sets
	 * "N" or "S", while "D" must come from elsewhere.
	 */
	public static final String DEDUCAO_SEM_ESCRITURACAO = "N";
	public static final String SEM_DEDUCAO_SEM_ESCRITURACAO = "D";
	public static final String DEDUCAO_COM_ESCRITURACAO = "S";
	/**
	 * Holds one of the three codes above; the ObservadorUtilizacaoLivroCaixa attached in the
	 * constructor watches it.
	 */
	private Alfa utilizacaoLivroCaixa = new Alfa(null, "UtilizacaoLCaixa");
	private Alfa nome = new Alfa(this, "Nome", 60);	
	private CPF cpf = new CPF(this, "CPF");	
	private DataHora dataUltimoAcesso = new DataHora(this, "Data Último Acesso");
	/**
	 * Four characters wide and filled with ConstantesGlobais.EXERCICIO at construction, so every
	 * new instance carries the current exercise.
	 */
	private Alfa exercicio = new Alfa(this, "Exercício", 4);
	
	public IdDeclaracaoCarneLeao() {
		// Done first so that the @EventoOutput handler is reachable as soon as the object exists.
		BarramentoEventos.getInstancia().registraOutput(this);
		// The name gets a presence check from ValidadorNomeInformado, a non-null check with the
		// same message, and a format check.
		this.nome.addValidador(new ValidadorNomeInformado(this, "O campo \"Nome\" não foi informado."));
		this.nome.addValidador(new ValidadorNaoNulo((byte) 3, "O campo \"Nome\" não foi informado."));
		this.nome.addValidador(new ValidadorNomeFormato((byte) 3));
		this.nome.addObservador(new ObservadorNomeAlterado());
		this.getExercicio().setConteudo(ConstantesGlobais.EXERCICIO);
		this.cpf.addValidador(new ValidadorNaoNulo((byte) 3, "O campo \"CPF\" não foi informado."));
		this.cpf.addValidador(new ValidadorCPF((byte) 3));
		this.setFicha("Identificação");
		// Attached after the constructor's other setup, so it only sees code changes made after
		// construction, such as those from the event handler.
		this.getUtilizacaoLivroCaixa().addObservador(new ObservadorUtilizacaoLivroCaixa(this));
	}
	
	@EventoOutput(evento = "ORIGEM_RENDIMENTOS_ALTERADO")
	public void eventoOrigemRendimentosAlterado(Evento evento) {
		// The event data must be a Codigo, otherwise the cast throws ClassCastException.
		Codigo dados = (Codigo) evento.getDados();
		// Compares the unformatted code: "3" yields "N" (DEDUCAO_SEM_ESCRITURACAO), and any other
		// code, e.g. "1", yields "S".
		if (dados.naoFormatado().equals("3")) {
			this.getUtilizacaoLivroCaixa().setConteudo(DEDUCAO_SEM_ESCRITURACAO);
		} else {
			this.getUtilizacaoLivroCaixa().setConteudo(DEDUCAO_COM_ESCRITURACAO);
		}
	}
	
	public Alfa getUtilizacaoLivroCaixa() {
		return utilizacaoLivroCaixa;
	}
	public Alfa getNome() {
		return nome;
	}
	public CPF getCpf() {
		return cpf;
	}
	public Alfa getExercicio() {
		return exercicio;
	}
	public DataHora getDataUltimoAcesso(){
		return dataUltimoAcesso;
	}
	
	@Override
	public String getPathArquivo() {
		// Creates the per-CPF directory on demand, so calling this getter has a file-system side
		// effect; e.g. CPF "12345678909" gives diretorioBase/12345678909/12345678909.xml.
		String path = ConfiguracaoAmbiente.diretorioBase +"/"+ cpf.asString();
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();		
		}
		StringBuffer sbpath = new StringBuffer();
		sbpath.append(path);
		sbpath.append("/" + getCpf().asString());
		sbpath.append(".xml");
		return sbpath.toString();
	}

	@Override
	public boolean equals(Object obj) {
		// Two identifiers are equal when their CPF strings match; name, exercise and the other
		// fields are ignored.
		if (obj instanceof IdDeclaracaoCarneLeao && ((IdDeclaracaoCarneLeao) obj).getCpf().asString().equals(getCpf().asString())) {
			return true;
		}
		return false;
	}
	
	/**
	 * The pending-issue list holds nome and cpf.
	 */
	protected List<Informacao> recuperarListaCamposPendencia() {
		// A new list is built on each call, so callers can change it without affecting this
		// object.
		List<Informacao> campos = new ArrayList<Informacao>();
		campos.add(this.getNome());
		campos.add(this.getCpf());
		return campos;
	}
	
	public String getClasseFicha() {
		// The panel is given by its fully qualified class name, not by an instance.
		return PainelIdentificacao.class.getName();
	}
	
	public String getNomeAba() {		
		// No tab name is supplied; callers receive null.
		return null;
	}
}
