/*
 * Prints the account plan. The constructor groups plan items by code prefix into titled
 * PlanoContaCollectionDS sections, wraps the section list in an ImpressaoPlanoContaRenPF data
 * source, and keeps the report parameters and template stream. visualizar, imprimir and gerarPDF
 * each fill the template from that same stream and data source, then show, print or save the
 * result. Only printing and PDF export renumber pages, through CalendarUtil.
 */
package gov.tordetra.carneleao.impressao;

import classes.ConfiguracaoAmbiente;
import classes.CalendarUtil;

import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ColecaoPlanoContas;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

import serpro.ppgd.formatosexternos.FormatoRelatorio;
import serpro.ppgd.formatosexternos.VisualizadorRelatorio;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ConstantesGlobais;

public class ImpressaoPlanoContas {

	private ArrayList listRendPF;
	public String titulo;	
	public FormatoRelatorio relatorio;	
	private HashMap parametros;
	private String cpfcnpj;
	private String nome;
	private InputStream streamRelatorio;	
	private String caminhoRendPF;
	private ImpressaoPlanoContaRenPF pcrPF;
	private ColecaoPlanoContas plano;
	/**
	 * Set when comCartorio is "1", which swaps the 2.000 section for the 2.500 cartório section.
	 */
	private boolean rendimentosCom2500 = false;
	private String nomePdf;
	
	public ImpressaoPlanoContas(String titulo, String caminhoRelatorio, String caminhoRendPF, ColecaoPlanoContas plano, Codigo comCartorio, String cpfcnpj, String nome) 	{
		if (comCartorio.asString().equals("1")) {
			rendimentosCom2500 = true;
		}
		parametros = new HashMap();
		this.nome = nome;
		this.plano = plano;
		
		this.cpfcnpj = cpfcnpj;
		this.titulo = titulo;
		nomePdf = ConfiguracaoAmbiente.gerarNomeArquivo(this.cpfcnpj, "plano-contas", null);
		// The template stream is opened once here and handed to every later fill made by this
		// instance.
		streamRelatorio = Thread.currentThread().getContextClassLoader().getResourceAsStream(caminhoRelatorio);
		this.caminhoRendPF = caminhoRendPF;
		
		// pathRendPF passes the subreport location to the template.
		parametros.put("pathRendPF", this.caminhoRendPF);
		parametros.put("cpf", this.cpfcnpj);
		parametros.put("nome", nome);
		parametros.put("exercicio", ConstantesGlobais.EXERCICIO);

		listRendPF = preencheLista();
		this.pcrPF = new ImpressaoPlanoContaRenPF(listRendPF);
	}
 
	/**
	 * Sections go in fixed code order: 1.000, then 2.000 or 2.500, then 3.000, 4.000 and 5.000.
	 * Exactly one of the two PJ sources is non-null, so the list always holds five sections.
	 */
	private ArrayList preencheLista() {
		ArrayList lista = new ArrayList();
		PlanoContaCollectionDS rendPFDataSource = null;
		PlanoContaCollectionDS rendPJDataSource = null;
		PlanoContaCollectionDS rendPJCartorioDataSource = null;
		ArrayList list = new ArrayList();	
		rendPFDataSource = new PlanoContaCollectionDS("1.000 - Rend. PF não assalariado", list);
		
		if (rendimentosCom2500) {
			list = getContasPorTipo("2.500");
			rendPJCartorioDataSource = new PlanoContaCollectionDS("2.500 - Rend. PJ não assalariado para cartórios", list);			
		} else {
			rendPJDataSource = new PlanoContaCollectionDS("2.000 - Rend. PJ não assalariado", list);
		}
		
		list = getContasPorTipo("3.000");
		PlanoContaCollectionDS rendPFExteriorDataSource = new PlanoContaCollectionDS("3.000 - Rend. Exterior", list);

		list = getContasPorTipo("4.000");
		PlanoContaCollectionDS dedutiveisDataSource = new PlanoContaCollectionDS("4.000 - Despesas dedutíveis", list);

		list = getContasPorTipo("5.000");
		PlanoContaCollectionDS naoDedutiveisDataSource = new PlanoContaCollectionDS("5.000 - Despesas não dedutíveis", list);

		lista.add(rendPFDataSource);
		if (rendPJDataSource != null) {
			lista.add(rendPJDataSource);
		}
		if (rendPJCartorioDataSource != null) {
			lista.add(rendPJCartorioDataSource);
		}
		lista.add(rendPFExteriorDataSource);
		lista.add(dedutiveisDataSource);
		lista.add(naoDedutiveisDataSource);
		
		return lista;
	}

	
	/**
	 * Items sharing the prefix, for example "3.000", come from obterItensComMesmoPrefixo and each
	 * becomes one line "subcode - subtitle"; no match gives an empty section.
	 */
	private ArrayList<DadosImpressaoPlanoConta> getContasPorTipo(String tipo) {
		String sCodigo = "";
		ArrayList<DadosImpressaoPlanoConta> lista = new ArrayList<DadosImpressaoPlanoConta>();
		ArrayList contas = plano.obterItensComMesmoPrefixo(tipo);
		for (Iterator iter = contas.iterator(); iter.hasNext();) {
			ItemPlanoContas ipc = (ItemPlanoContas) iter.next();
			sCodigo = ipc.getSubCodigo().asString() + " - " + ipc.getSubTitulo().asString();
			lista.add(new DadosImpressaoPlanoConta(sCodigo));
		}
		return lista;
	}
	
	public void visualizar(){
		// With direct printing enabled it prints and does not open the viewer.
		if (ConfiguracaoAmbiente.isImpressaoDireta()) {
			 imprimir();
			 return;
		}
		
		try
		{
			// The viewer path names the print "planodeContas" and leaves page labels as filled.
			JasperPrint impressao =  JasperFillManager.fillReport(streamRelatorio, parametros, pcrPF);
			impressao.setName("planodeContas");
			VisualizadorRelatorio relatorio = new VisualizadorRelatorio(impressao, false);
			relatorio.setTitle(titulo);
			relatorio.setIconImage(java.awt.Frame.getFrames()[0].getIconImage());
			relatorio.setVisible(true);
			
		} catch (Exception e) {
		}
	}
	
	public void imprimir() {
		try
		{
			JasperPrint impressao =  JasperFillManager.fillReport(streamRelatorio, parametros, pcrPF);
			// Page labels are rewritten across the whole print before it is sent to the printer
			// without a dialog.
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
			// The exported bytes are saved under nomePdf, derived from cpfcnpj.
			byte[] bytes = JasperExportManager.exportReportToPdf(impressao);
			ConfiguracaoAmbiente.salvarArquivo(bytes, nomePdf);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
