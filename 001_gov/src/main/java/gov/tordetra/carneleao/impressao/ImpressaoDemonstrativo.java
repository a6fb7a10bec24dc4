/*
 * Prepares the yearly demonstrative report. The constructor stores the title, template, XML
 * source, directory and taxpayer data, derives the PDF name, and builds a RelatorioDemonstrativo
 * with the exercise, cpf and nome parameters. visualizar and imprimir delegate to that object.
 * gerarPDF instead fills the template itself with JasperReports, reading the XML and the
 * parameters back from relatorio.
 */
package gov.tordetra.carneleao.impressao;

import classes.ScreenUtil;

import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRXmlDataSource;

import serpro.ppgd.formatosexternos.RelatorioDemonstrativo;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ImpressaoDemonstrativo {
	public String titulo;
    public String relatorioJasper;
    public String raiz;
    public String xml;
    public String nomePdf;
    public RelatorioDemonstrativo relatorio;
    
	// XML utilizado como fonte dos dados
	public String xmlDados;
	public String cpf;
	public String nome;

	public ImpressaoDemonstrativo(String titulo, String relatorioJasper, String xmlDados, String dir, String cpf, String nome) {
		this.titulo = titulo;
		this.relatorioJasper = relatorioJasper;
		this.xmlDados = xmlDados;
		this.raiz = dir;
		this.cpf = cpf;
		this.nome = nome;
		this.nomePdf = ScreenUtil.buildPdfFileName(cpf, "demonstrativo", null);
		this.montarRelatorio();
	}

    public void visualizar() {
    	
    	// When direct printing is enabled, the preview is skipped in favour of imprimir.
    	if(ScreenUtil.isImpressaoDireta())
    	{
    		this.imprimir();
    		
    		return;
    	}
    	
    	relatorio.visualizar();
    }

    public void imprimir() {
       relatorio.imprimir();
        
    }
    
    public void gerarPDF() {
    	
    	try {
    		
	    	JasperPrint jasperPrint;
	    	// A null or empty XML means there are no records to read, so the template is filled
	    	// from an empty data source and relies only on the parameters.
	    	if(relatorio.obterXml() == null || relatorio.obterXml().equals(""))
	        {
	            JREmptyDataSource dataSource = new JREmptyDataSource();
	            // The template is loaded as a classpath resource named by relatorioJasper. A value
	            // set through the setter after construction therefore changes this fill but not
	            // relatorio.
	            jasperPrint = JasperFillManager.fillReport(Thread.currentThread().getContextClassLoader().getResourceAsStream(this.getRelatorioJasper()), relatorio.obterParametros(), dataSource);
	        }
	        else
	        {
	            // In this two-string constructor the second argument is the XPath select
	            // expression for the records, so raiz serves as that expression.
	            JRXmlDataSource dataSource = new JRXmlDataSource(relatorio.obterXml(), this.getRaiz());
	            jasperPrint = JasperFillManager.fillReport(Thread.currentThread().getContextClassLoader().getResourceAsStream(this.getRelatorioJasper()), relatorio.obterParametros(), dataSource);
	        }
			
			byte[] bytes = JasperExportManager.exportReportToPdf(jasperPrint);
			ScreenUtil.writePdfAndOpen(bytes, nomePdf);

    	} catch (Exception e) {
			// Any failure is only printed: no PDF is written and the caller is not told.
			e.printStackTrace();
		}
    }
	
	public void imprimirDemonstrativoApuracao(ObjetoNegocio relatorioApuracao) {
	}
	/**
	 * @return the raiz
	 */
	public String getRaiz() {
		return raiz;
	}
	/**
	 * @param raiz the raiz to set
	 */
	public void setRaiz(String raiz) {
		this.raiz = raiz;
	}
	/**
	 * @return the relatorioJasper
	 */
	public String getRelatorioJasper() {
		return relatorioJasper;
	}
	/**
	 * @param relatorioJasper the relatorioJasper to set
	 */
	public void setRelatorioJasper(String relatorioJasper) {
		this.relatorioJasper = relatorioJasper;
	}
	
	private void montarRelatorio(){
		
		relatorio = new RelatorioDemonstrativo(this.titulo, this.relatorioJasper, this.xmlDados, this.raiz);
		relatorio.adicionarParametro("exercicio", ConstantesGlobais.EXERCICIO);
		relatorio.adicionarParametro("cpf", this.cpf);
		relatorio.adicionarParametro("nome", this.nome);

	}
}
