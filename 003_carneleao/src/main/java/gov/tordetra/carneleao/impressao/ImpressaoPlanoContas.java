/*
 * Prints the chart of accounts as one Jasper report. The constructor collects account groups by
 * code prefix into an ImpressaoPlanoContaRenPF data source and fixes the report parameters.
 * visualizar, imprimir and gerarPDF fill the report from that state and then show, print or export
 * it. Whether the 2.000 or the 2.500 group appears depends on a flag read once in the constructor.
 */
package gov.tordetra.carneleao.impressao;

import classes.ScreenUtil;
import classes.CalendarUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ColecaoPlanoContas;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;

import java.awt.Frame;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.view.JasperViewer;

import serpro.ppgd.formatosexternos.RelatorioFormatado;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ConstantesGlobais;

public class ImpressaoPlanoContas {
	
	private ArrayList listRendPF;
	public String titulo;
	public RelatorioFormatado relatorio;
	
	private HashMap hParam;	
	private String cpfcnpj;
	private String nome;
	private InputStream rel1;
	private String rel2;
	private ImpressaoPlanoContaRenPF pcrPF;
	private ColecaoPlanoContas plano;
	private String nomePdf;
	private boolean rendimentosCom2500 = false;
	
	public ImpressaoPlanoContas(String porTitulo, String porRel1, String porRel2, ColecaoPlanoContas colecao, Codigo porRendimentosCom2500, String porCPF, String porNome) {
		// The flag is true only when the code's string value is exactly "1".
		this.rendimentosCom2500 = porRendimentosCom2500.asString().equals("1");
	    hParam = new HashMap();
	    nome = porNome;
	    plano = colecao;
	    cpfcnpj = porCPF;
	    titulo = porTitulo;
	    nomePdf = ScreenUtil.buildPdfFileName(cpfcnpj, "plano-contas", null);
	    // The report stream and the data source pcrPF are created once here and shared by every
	    // later fill in visualizar, imprimir and gerarPDF.
	    rel1 = Thread.currentThread().getContextClassLoader().getResourceAsStream(porRel1);
	    rel2 = porRel2;
	    // The sub-report path is passed as a parameter alongside the taxpayer's CPF, name and the
	    // fixed exercise year.
	    hParam.put("pathRendPF", rel2);
	    hParam.put("cpf", cpfcnpj);
	    hParam.put("nome",nome);
	    hParam.put("exercicio",ConstantesGlobais.EXERCICIO);
	    listRendPF = preencheLista();
	    pcrPF = new ImpressaoPlanoContaRenPF (listRendPF);
	}
	
	/**
	 * Returns the groups in the order the report prints them: 1.000, then either 2.000 or 2.500,
	 * then 3.000, 4.000 and 5.000.
	 */
	private ArrayList preencheLista() {
		ArrayList location = new ArrayList();
		PlanoContaCollectionDS pccpj = null;
		PlanoContaCollectionDS pccpjCartorio = null;
		PlanoContaCollectionDS pccpf = null;
		PlanoContaCollectionDS pccexterior = null;
		PlanoContaCollectionDS pccdespdedutiveis = null;
		PlanoContaCollectionDS pccdespNaoDedutiveis = null;
		
		ArrayList listPF = new ArrayList();
		pccpf = new PlanoContaCollectionDS("1.000 - Rend. PF não assalariado",listPF);
		
		// When the flag is set, the 2.500 group takes the place of the 2.000 group, so exactly one
		// of the two is added below.
		if (this.rendimentosCom2500) {
			ArrayList listPJ = this.getContasPorTipo("2.500");
			pccpjCartorio = new PlanoContaCollectionDS("2.500 - Rend. PJ não assalariado para cartórios",listPJ);
		}
		else {
			pccpj = new PlanoContaCollectionDS("2.000 - Rend. PJ não assalariado",listPF);
		}
		
		ArrayList listExterior = this.getContasPorTipo("3.000");
		pccexterior = new PlanoContaCollectionDS("3.000 - Rend. Exterior",listExterior);
		
		ArrayList listDespDedutiveis = this.getContasPorTipo("4.000");
		pccdespdedutiveis = new PlanoContaCollectionDS("4.000 - Despesas dedutíveis",listDespDedutiveis);
		
		ArrayList listDespNaoDedutiveis = this.getContasPorTipo("5.000");
		pccdespNaoDedutiveis = new PlanoContaCollectionDS("5.000 - Despesas não dedutíveis",listDespNaoDedutiveis);

		location.add(pccpf);
		if (pccpj != null) {
			location.add(pccpj);
		}
		if (pccpjCartorio != null) {
			location.add(pccpjCartorio);
		}
		location.add(pccexterior);
		location.add(pccdespdedutiveis);
		location.add(pccdespNaoDedutiveis);
		
		return location;
	}

	@SuppressWarnings("unchecked")
	private ArrayList<DadosImpressaoPlanoConta> getContasPorTipo(String tipo) {
		ArrayList listPF = new ArrayList();
		ArrayList<ItemPlanoContas> list = plano.obterItensComMesmoPrefixo(tipo);
		
		for (Iterator it = list.iterator(); it.hasNext(); ) {
			ItemPlanoContas ipc = (ItemPlanoContas)it.next();
			listPF.add(new DadosImpressaoPlanoConta(ipc.getSubCodigo().asString() + " - " + ipc.getSubTitulo().asString()));
		}
		return listPF;
	}

	/**
	 * With direct printing on, the report is printed instead, and the return keeps the viewer from
	 * also opening.
	 */
	public void visualizar() {
		if (ScreenUtil.isImpressaoDireta()) {
			imprimir();
			return;
		}
		try {
			JasperPrint printRel = JasperFillManager.fillReport(rel1,hParam,pcrPF);
			printRel.setName("planodeContas");
			JasperViewer jasperviewer = new JasperViewer(printRel,false);
			jasperviewer.setTitle(titulo);				
			jasperviewer.setIconImage(Frame.getFrames()[0].getIconImage());
			jasperviewer.setVisible(true);
		}
		catch (Exception e) {
		}
	} 
	
	public void imprimir() {
    	try {
        	JasperPrint jasperPrint = JasperFillManager.fillReport(rel1, hParam, pcrPF);
        	CalendarUtil.prepararImpressao(jasperPrint);
			JasperPrintManager.printReport(jasperPrint, true);
		} catch (JRException e) {
			e.printStackTrace();
			// The error dialog receives the exception message as its single argument.
			DialogUtils.showError("erro_impressao", new String[] {e.getMessage()});
		} 
    }
	
	/**
	 * Every exception type is caught here and only logged, so a failed export shows nothing to the
	 * user.
	 */
	public void gerarPDF() {
    	try {
    		JasperPrint pprint = JasperFillManager.fillReport(rel1, hParam, pcrPF);
    		CalendarUtil.prepararImpressao(pprint);
			byte[] arrayByte = JasperExportManager.exportReportToPdf(pprint);
			ScreenUtil.writePdfAndOpen(arrayByte, this.nomePdf);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

}
