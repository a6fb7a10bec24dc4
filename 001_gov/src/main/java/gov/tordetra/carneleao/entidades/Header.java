/*
 * Holds the header fields of a Carnê-Leão declaration (sistema, exercício, fill year, CPF and text
 * version), which atualizar fills from AnoExercicioUtil and from the owning declaration's
 * identifier.
 */
package gov.tordetra.carneleao.entidades;

import classes.AnoExercicioUtil;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.ObjetoNegocio;

public class Header extends ObjetoNegocio {
	/**
	 * Weak reference to the owning declaration. get returns null once that declaration has been
	 * garbage-collected, so atualizar relies on it still being referenced.
	 */
	private WeakReference<DeclaracaoCarneLeao> declaracaoAtividadeRural;
	private Alfa sistema;
	private Alfa exercicioIRPF;
	private Alfa anoPreenchumento;
	private CPF cpf;
	private Alfa versaoTxt;

	public Header(DeclaracaoCarneLeao declaracaoAtividadeRural) {
		super();
		this.declaracaoAtividadeRural = new WeakReference<DeclaracaoCarneLeao>(
				declaracaoAtividadeRural);
		this.sistema = new Alfa(this, "Header_sistema", 8);
		this.exercicioIRPF = new Alfa(this, "Header_exercicio_irpf", 4);
		this.anoPreenchumento = new Alfa(this, "Header_ano_preenchimento", 4);
		this.cpf = new CPF(null, "header_cpf");
		this.versaoTxt = new Alfa(this, "Header_versao_txt", 3);
	}

	public Alfa getSistema() {
		return sistema;
	}

	public Alfa getExercicioIRPF() {
		return exercicioIRPF;
	}

	public Alfa getAnoPreenchimento() {
		return anoPreenchumento;
	}

	public CPF getCpf() {
		return cpf;
	}

	public Alfa getVersaoTxt() {
		return versaoTxt;
	}

	/**
	 * Executa as operações de atualização do header
	 */
	public void atualizar() {
		sistema.setConteudo("CLEAO");
		// Exercício is the base year plus one, so a base year N is stored as the text of N + 1.
		exercicioIRPF.setConteudo(String.valueOf(AnoExercicioUtil
				.obterAnoBase() + 1));
		anoPreenchumento.setConteudo(AnoExercicioUtil.obterAnoPreenchimento());
		// Takes the CPF field of the declaration's live identifier, not of its copy.
		cpf.setConteudo(declaracaoAtividadeRural.get()
				.getIdentificadorDeclaracao().getCpf());
		versaoTxt.setConteudo(AnoExercicioUtil.obterVersao());
	}
}
