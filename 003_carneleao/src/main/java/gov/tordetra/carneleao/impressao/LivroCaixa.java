/*
 * Holds one month of the cash book for the report: the month name, the year, the list of entries
 * and a set of totals, all kept as ready-made strings, so nothing is computed or formatted here.
 * RelLivroCaixaDataSource reads each instance field by field for one report row and turns the
 * entry list into a subreport source. Three constructors cover a month without totals, given
 * either as an index or as a name, and a month with totals. The PJ totals with and without
 * withholding and the income origin are filled only through their setters.
 */
package gov.tordetra.carneleao.impressao;

import java.io.Serializable;
import java.util.ArrayList;

import serpro.ppgd.negocio.ConstantesGlobais;

public class LivroCaixa implements Serializable{

	/**
	 * Raw list of entries. RelLivroCaixaDataSource wraps it in a JRBeanCollectionDataSource, so
	 * the getters of each element supply the subreport's fields.
	 */
	private ArrayList lancamentos;
	private String mes;
	private String ano;
	private String totalPFNaoAssalariado;
	private String totalPJNaoAssalariado;
	private String totalPJSemRetencao;
	private String totalPJComRetencao;
	private String origemRendimentos;
	private String totalNaoAssalariadoExterior;
	private String totalExterior;
	private String totalLimiteMensal;
	private String despesasDedutiveis;
	private String despesasNaoDedutiveis;
	private String excessoDeducaoMesAnterior;
	private String despesasDedutiveisMes;
	private String totalExcessoEdespesasDedutiveis;
	private String excessoDeducaoMesSeguinte;
	private String valorDeducaoLivroCaixa;
	
	/**
	 * mes is used as an index into ConstantesGlobais.MESES, and the name found there is stored. It
	 * must lie inside that array's bounds or the constructor throws
	 * ArrayIndexOutOfBoundsException, and all totals stay null.
	 */
	public LivroCaixa(int mes, String ano, ArrayList lancamentos) {
		this.mes = ConstantesGlobais.MESES[mes];
		this.ano = ano;
		this.lancamentos = lancamentos;
	}

	/**
	 * Takes the month name as given, with no lookup; all totals stay null until set.
	 */
	public LivroCaixa(String mes, String ano, ArrayList lancamentos) {
		this.mes = mes;
		this.ano = ano;
		this.lancamentos = lancamentos;
		
	}
	
	/**
	 * Parameter names do not match field names one to one: outrasFontesNaoAssalariado fills
	 * totalNaoAssalariadoExterior, naoAssalariadoExposterior fills totalExterior,
	 * despesasDeducaoLimiteMensal fills despesasDedutiveis, valorDeducoesMensais fills
	 * despesasDedutiveisMes and despesasDeducaoLimite fills totalExcessoEdespesasDedutiveis.
	 * Callers must therefore pass values by this position order. totalPJSemRetencao,
	 * totalPJComRetencao and origemRendimentos are not taken here.
	 */
	public LivroCaixa(String mes, String ano, ArrayList lancamentos, String pfNaoAssalariado, String pjNaoAssalariado, String outrasFontesNaoAssalariado
		,String naoAssalariadoExposterior, String totalLimiteMensal, String despesasDeducaoLimiteMensal, String despesasNaoDedutiveis
		,String excessoDeducaoMesAnterior, String valorDeducoesMensais, String despesasDeducaoLimite
		,String excessoDeducaoMesSeguinte, String valorDeducaoLivroCaixa){
	    
		this.mes = mes;
		this.ano = ano;
		this.lancamentos = lancamentos;

		this.totalPFNaoAssalariado = pfNaoAssalariado;
		this.totalPJNaoAssalariado = pjNaoAssalariado;
		this.totalNaoAssalariadoExterior = outrasFontesNaoAssalariado;
		this.totalExterior = naoAssalariadoExposterior;
		this.totalLimiteMensal = totalLimiteMensal;
		this.despesasDedutiveis = despesasDeducaoLimiteMensal;
		this.despesasNaoDedutiveis = despesasNaoDedutiveis;
		this.excessoDeducaoMesAnterior = excessoDeducaoMesAnterior;
		this.despesasDedutiveisMes = valorDeducoesMensais;
		this.totalExcessoEdespesasDedutiveis = despesasDeducaoLimite;
		this.excessoDeducaoMesSeguinte = excessoDeducaoMesSeguinte;
		this.valorDeducaoLivroCaixa = valorDeducaoLivroCaixa;
		
		
	}

	public String getDespesasDedutiveis() {
		return despesasDedutiveis;
	}

	public void setDespesasDedutiveis(String despesasDedutiveis) {
		this.despesasDedutiveis = despesasDedutiveis;
	}

	public String getDespesasNaoDedutiveis() {
		return despesasNaoDedutiveis;
	}

	public void setDespesasNaoDedutiveis(String despesasNaoDedutiveis) {
		this.despesasNaoDedutiveis = despesasNaoDedutiveis;
	}

	public String getExcessoDeducaoMesAnterior() {
		return excessoDeducaoMesAnterior;
	}

	public void setExcessoDeducaoMesAnterior(String desp) {
		excessoDeducaoMesAnterior = desp;
	}
	
	/**
	 * Second getter for excessoDeducaoMesAnterior; it returns the same value as
	 * getExcessoDeducaoMesAnterior.
	 */
	public String getDesp() {
		return excessoDeducaoMesAnterior;
	}
	
	/**
	 * Also writes excessoDeducaoMesAnterior, so a call here replaces whatever
	 * setExcessoDeducaoMesAnterior or the full constructor stored.
	 */
	public void set(String desp) {
		excessoDeducaoMesAnterior = desp;
	}

	public String getDespesasDedutiveisMes() {
		return despesasDedutiveisMes;
	}

	public void setDespesasDedutiveisMes(String valorDeducoesMensais) {
		this.despesasDedutiveisMes = valorDeducoesMensais;
	}

	public String getTotalExcessoEdespesasDedutiveis() {
		return totalExcessoEdespesasDedutiveis;
	}

	public void setTotalExcessoEdespesasDedutiveis(String despesasDeducaoLimite) {
		this.totalExcessoEdespesasDedutiveis = despesasDeducaoLimite;
	}

	public String getExcessoDeducaoMesSeguinte() {
		return excessoDeducaoMesSeguinte;
	}

	public void setExcessoDeducaoMesSeguinte(String excessoDeducaoMesSeguinte) {
		this.excessoDeducaoMesSeguinte = excessoDeducaoMesSeguinte;
	}

	public String getValorDeducaoLivroCaixa() {
		return valorDeducaoLivroCaixa;
	}

	public void setValorDeducaoLivroCaixa(String valorDeducaoLivroCaixa) {
		this.valorDeducaoLivroCaixa = valorDeducaoLivroCaixa;
	}

	public String getTotalExterior() {
		return totalExterior;
	}

	public void setTotalExterior(String naoAssalariadoExposterior) {
		this.totalExterior = naoAssalariadoExposterior;
	}

	public String getTotalLimiteMensal() {
		return totalLimiteMensal;
	}

	public void setTotalLimiteMensal(String totalLimiteMensal) {
		this.totalLimiteMensal = totalLimiteMensal;
	}

	public String getTotalNaoAssalariadoExterior() {
		return totalNaoAssalariadoExterior;
	}

	public void setTotalNaoAssalariadoExterior(String outrasFontesNaoAssalariado) {
		this.totalNaoAssalariadoExterior = outrasFontesNaoAssalariado;
	}

	public String getTotalPFNaoAssalariado() {
		return totalPFNaoAssalariado;
	}

	public void setTotalPFNaoAssalariado(String pfNaoAssalariado) {
		this.totalPFNaoAssalariado = pfNaoAssalariado;
	}

	public String getTotalPJNaoAssalariado() {
		return totalPJNaoAssalariado;
	}

	public void setTotalPJNaoAssalariado(String totalPJNaoAssalariado) {
		this.totalPJNaoAssalariado = totalPJNaoAssalariado;
	}

	public ArrayList getLancamentos() {
		return lancamentos;
	}

	public void setLancamentos(ArrayList lancamentos) {
		this.lancamentos = lancamentos;
	}

	public String getMes() {
		return mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public String getAno() {
		return ano;
	}

	public void setAno(String ano) {
		this.ano = ano;
	}

	/**
	 * No constructor fills this total, so it is null until this setter is called.
	 */
	public void setTotalPJSemRetencao(String totalPJSemRetencao) {
		this.totalPJSemRetencao = totalPJSemRetencao;
	}

	public String getTotalPJSemRetencao() {
		return totalPJSemRetencao;
	}

	/**
	 * origemRendimentos likewise has no constructor argument and stays null unless set here.
	 */
	public void setOrigemRendimentos(String origemRendimentos) {
		this.origemRendimentos = origemRendimentos;
	}

	public String getOrigemRendimentos() {
		return origemRendimentos;
	}

	public void setTotalPJComRetencao(String totalPJComRetencao) {
		this.totalPJComRetencao = totalPJComRetencao;
	}

	public String getTotalPJComRetencao() {
		return totalPJComRetencao;
	}
}
