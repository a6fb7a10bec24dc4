/*
 * Prints the income received from individuals. preencheLista goes month by month, keeps each entry
 * with account code "1000", adjusts its CPF texts and sorts it, and the per-month lists feed a
 * RendimentosRecebidosPFCollectionDS. visualizar, imprimir and gerarPDF fill the classpath
 * template with that source and the fixed parameters, then show, print or save the result.
 * Printing and PDF export also renumber pages.
 */
package gov.tordetra.carneleao.impressao;

import classes.ConfiguracaoAmbiente;
import classes.CalendarUtil;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import serpro.ppgd.formatosexternos.FormatoRelatorio;
import serpro.ppgd.formatosexternos.VisualizadorRelatorio;
import serpro.ppgd.negocio.ConstantesGlobais;

public class ImpressaoRendimentosRecebidosPF {

	/**
	 * One inner list per month with at least one matching entry; months without entries are left
	 * out, so an index here is not a month number.
	 */
	private List<List<Lancamento>> listRendPF;
	public String titulo;	
	public FormatoRelatorio relatorio;	
	private Map<String, String> parametros = new HashMap<String, String>();
	private String cpfcnpj;
	private String nome;
	private InputStream streamRelatorio;	
	private String caminhoRendPF;
	private RendimentosRecebidosPFCollectionDS pcrPF;
	private Escrituracao escrituracao;
	private String nomePdf;
	
	public ImpressaoRendimentosRecebidosPF(String titulo, String caminhoRelatorio, String caminhoRendPF, Escrituracao escrituracao, String cpfcnpj, String nome) 	{
		this.nome = nome;
		this.escrituracao = escrituracao;
		this.cpfcnpj = cpfcnpj;
		this.titulo = titulo;
		// Used by gerarPDF as the saved file name, built from cpfcnpj.
		this.nomePdf = ConfiguracaoAmbiente.gerarNomeArquivo(cpfcnpj, "rendimentos-recebidos-pf", null);
		streamRelatorio = Thread.currentThread().getContextClassLoader().getResourceAsStream(caminhoRelatorio);
		this.caminhoRendPF = caminhoRendPF;
		
		parametros.put("pathRendPF", this.caminhoRendPF);
		parametros.put("cpf", this.cpfcnpj);
		parametros.put("nome", nome);
		parametros.put("exercicio", ConstantesGlobais.EXERCICIO);

		listRendPF = preencheLista();
		this.pcrPF = new RendimentosRecebidosPFCollectionDS(listRendPF);
	}
 
	private List<List<Lancamento>> preencheLista() {
		List<List<Lancamento>> lista = new ArrayList<List<Lancamento>>();

		// Months are looked up by number from 1 to 12, so each of them must exist in escrituracao.
		for (int i=1; i<=12; i++) {
			List<Lancamento> lancamentos = new ArrayList<Lancamento>();
			MesEscrituracao mesEscrituracao = escrituracao.obterMesEscrituracaoPorNumeroMes(i);
			for (Object obj : mesEscrituracao.itens()) {
				Conta c = (Conta) obj;
				// Only entries whose formatted code is "1000" are kept, and their sequence number
				// is left empty.
				if (c.getCodTipoContaSelecao().formatado().equals("1000")) {
					Lancamento lancamento = new Lancamento("", c.getData().formatado(), c.getCodTipoContaSelecao().formatado(), c.getHistorico().naoFormatado(), c.getValor().formatado(), c.getCpfTitularPagamento().formatado(), c.getCpfBeneficiarioServico().formatado());
					
					// A formatted payer CPF that contains a space is shown as "não informado".
					if (c.getCpfTitularPagamento().formatado().indexOf(" ") != -1) {
						lancamento.setCpfTitularPagamento("não informado");
					}
					
					// The no-CPF flag "1" takes precedence; only without it does a beneficiary CPF
					// containing a space become "não informado".
					if (c.getIndBeneficiarioNaoPossuiCPF().formatado().equals("1")) {
						lancamento.setCpfBeneficiario("CPF não informado");
					} else if (c.getCpfBeneficiarioServico().formatado().indexOf(" ") != -1) {
						lancamento.setCpfBeneficiario("não informado");
					}
					
					lancamentos.add(lancamento);
				}
			}

			Collections.sort(lancamentos, new Comparator<Lancamento>() {
				@Override
				public int compare(Lancamento l1, Lancamento l2) {
					// The first two characters of the formatted date are read as the day and the
					// next two as the month key, so the first two must be digits or
					// Integer.valueOf throws NumberFormatException. Entries with equal month keys
					// are ordered by day.
					Integer d1 = Integer.valueOf(l1.getData().substring(0,2));
					String m1 = l1.getData().substring(2,4);
					Integer d2 = Integer.valueOf(l2.getData().substring(0,2));
					String m2 = l2.getData().substring(2,4);
					
					if (m1.equals(m2)){
						return (d1.compareTo(d2));
					}
					return -1;
				}
			});			

			// Empty months are dropped; for example, entries only in months 3 and 7 give a
			// two-element list.
			if (!lancamentos.isEmpty()) {
				lista.add(lancamentos);
			}
		}
		return lista;
	}	
	
	public void visualizar(){
		if (ConfiguracaoAmbiente.isImpressaoDireta()) {
			 imprimir();
			 return;
		}
		
		try
		{
			JasperPrint impressao =  JasperFillManager.fillReport(streamRelatorio, parametros, pcrPF);
			// The viewer path names the print "rendimentos" and does not renumber pages.
			impressao.setName("rendimentos");
			VisualizadorRelatorio relatorio = new VisualizadorRelatorio(impressao, false);
			relatorio.setTitle(titulo);
			relatorio.setIconImage(java.awt.Frame.getFrames()[0].getIconImage());
			relatorio.setVisible(true);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void imprimir() {
		try
		{
			JasperPrint impressao =  JasperFillManager.fillReport(streamRelatorio, parametros, pcrPF);
			// Page labels are rewritten before the print is sent without a dialog.
			CalendarUtil.renumeraPaginas(impressao);
			JasperPrintManager.printReport(impressao, false);
		} catch (JRException e) {
			e.printStackTrace();
		}
	}
	
	public void gerarPDF() {
		try
		{
			JasperPrint impressao =  JasperFillManager.fillReport(streamRelatorio, parametros, pcrPF);
			CalendarUtil.renumeraPaginas(impressao);
			// The exported bytes are saved under nomePdf.
			byte[] bytes = JasperExportManager.exportReportToPdf(impressao);
			ConfiguracaoAmbiente.salvarArquivo(bytes, nomePdf);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
