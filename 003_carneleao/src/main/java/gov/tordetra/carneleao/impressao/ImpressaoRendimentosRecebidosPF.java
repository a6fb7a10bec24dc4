package gov.tordetra.carneleao.impressao;

import classes.CalendarUtil;
import classes.ScreenUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;

import java.awt.Frame;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import net.sf.jasperreports.view.JasperViewer;

import serpro.ppgd.formatosexternos.RelatorioFormatado;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Imprime os rendimentos recebidos de pessoa fisica
 */

public class ImpressaoRendimentosRecebidosPF{

		private String nome;
		private Map<String, Object> parametros = new HashMap<String, Object>();
		private InputStream rel1; // rendimentos recebidos pf. Report ancestral do subreport
		private String rel2; // path do subreport dos rendimentos recebidos
		private List<List<Lancamento>> listRendPF;
        private RendimentosRecebidosPFCollectionDS pcrPF;
        private Escrituracao escrituracao;
        public String titulo;
		public RelatorioFormatado relatorio;
		private String nomePdf;
		private String cpfcnpj;
		

	/**
	 * Inicializa os parametros e coleções pertinentes a impressao
	 * dos rendimentos recebidos de PF.
	 */
	public ImpressaoRendimentosRecebidosPF(String titulo, String caminho1, String caminho2, Escrituracao escrituracao, String cpfcnpj, String nome){
		
		this.nome = nome;
		this.escrituracao = escrituracao;
		this.cpfcnpj = cpfcnpj;
		this.titulo = titulo;
	
		nomePdf = ScreenUtil.buildPdfFileName(cpfcnpj, "rendimentos-recebidos-pf", null);
		rel1 = Thread.currentThread().getContextClassLoader().getResourceAsStream(caminho1);
		rel2 = caminho2;
		
        //Setando o caminho do subreport e os parametros.
        parametros.put("pathRendPF", rel2);
        parametros.put("cpf", cpfcnpj);  
        parametros.put("nome", nome);
        parametros.put("exercicio", ConstantesGlobais.EXERCICIO);

        //Setando a coleção de dados do report
        listRendPF = preencheLista();
        pcrPF = new RendimentosRecebidosPFCollectionDS(listRendPF);
	}


	private List<List<Lancamento>> preencheLista() {
		
		List<List<Lancamento>> itens = new ArrayList<List<Lancamento>>();
		
		// One pass per calendar month, 1 to 12; a month yields one group in the report.
		for(int i=1; i<=12; i++) {
			
			ArrayList<Lancamento> lancamentos = new ArrayList<Lancamento>();
			
			// Every item of the month is treated as a Conta; any other item type fails with a
			// ClassCastException.
			for(ObjetoNegocio objData : (List<ObjetoNegocio>) (List) escrituracao.obterMesEscrituracaoPorNumeroMes(i).itens()) {
				
				Conta conta = (Conta) objData;
				
				// Somente contas do tipo 1000 entram na impressao
				if (!conta.getCodTipoContaSelecao().formatado().equals("1000"))
					continue;
				
				String indBeneficiarioNaoPossuiCpf = conta.getIndBeneficiarioNaoPossuiCPF().formatado();
				String cpfBeneficiario             = conta.getCpfBeneficiarioServico().formatado();	
				String cpfTitularPagamento         = conta.getCpfTitularPagamento().formatado();
								
				// The first argument is always an empty string here.
				Lancamento lancamento = new Lancamento(
					"", 
					conta.getData().formatado(), 
					conta.getCodTipoContaSelecao().formatado(),
					conta.getHistorico().naoFormatado(),
					conta.getValor().formatado(),
					cpfTitularPagamento,
					cpfBeneficiario);
				
				// A space in the formatted CPF marks an unfilled field, so the text "não
				// informado" replaces it.
				if (cpfTitularPagamento.indexOf(" ") != -1)
					lancamento.setCpfTitularPagamento("n\u00e3o informado");
				
				// Setando o cpf do beneficiario
				if (indBeneficiarioNaoPossuiCpf.equals("1"))
					lancamento.setCpfBeneficiario("CPF n\u00e3o informado");
				else if (cpfBeneficiario.indexOf(" ") != -1)
					lancamento.setCpfBeneficiario("n\u00e3o informado");
				
				lancamentos.add(lancamento);
			}
			
			// ordenando a lista
			Collections.sort(lancamentos, new Comparator<Lancamento>() {

				// The pattern must match the text produced by conta.getData().formatado(), or
				// every comparison falls into the catch below.
				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				
				@Override
				public int compare(Lancamento o1, Lancamento o2) {
					try {
						// Dates are parsed on each comparison, not once per entry.
						return sdf.parse(o1.getData()).compareTo(sdf.parse(o2.getData()));
					} catch (ParseException e) {
						// An unparsable date compares as equal to anything, so such entries stay
						// near their original position.
						return 0;
					}
				}
			});
			
			// colocar somente os itens que tiverem valores
			if (!lancamentos.isEmpty())
				itens.add(lancamentos);
		}
		
		return itens;
	}

	/**
	 * @title Visualizar Rendimentos Recebidos PF
	 */
	public void visualizar(){

		// With direct printing on, the report is printed instead of shown.
		if(ScreenUtil.isImpressaoDireta()) {
			imprimir();
			return;
		}

		JasperPrint jasperPrint;
		try {
			// rel1 and pcrPF were built in the constructor and are reused by each output method of
			// this instance.
			jasperPrint = JasperFillManager.fillReport(rel1, parametros, pcrPF);//inicializa o relatorio ancestral.
			jasperPrint.setName("rendimentos");
			
			JasperViewer jasperViewer = new JasperViewer(jasperPrint, false);
			jasperViewer.setTitle(titulo);
			// Takes the icon of the first open frame, so at least one frame must exist. Otherwise
			// the index throws, and the catch below only prints the error.
			jasperViewer.setIconImage(Frame.getFrames()[0].getIconImage());
			jasperViewer.setVisible(true);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
		
	/**
	 *  @title Imprimir Rendimentos Recebidos PF
	 */
	public void imprimir(){
		
		try {
			JasperPrint jasperPrint = JasperFillManager.fillReport(rel1, parametros, pcrPF);//inicializa o relatorio ancestral.
			
			// Printing and PDF export go through CalendarUtil.prepararImpressao first; the viewer
			// does not.
			CalendarUtil.prepararImpressao(jasperPrint);
			// true shows the system print dialog before printing.
			JasperPrintManager.printReport(jasperPrint, true);		
		} catch (JRException e) {
			e.printStackTrace();			
			DialogUtils.showError("erro_impressao", new String[] {e.getMessage()});
		}
	}
	
	
	/**
	 * @title Gerar arquivo PDF
	 */
	public void gerarPDF() {
		try{
			JasperPrint jasperPrint = JasperFillManager.fillReport(rel1, parametros, pcrPF);//inicializa o relatorio ancestral.
			CalendarUtil.prepararImpressao(jasperPrint);
			// The whole PDF is built in memory before ScreenUtil writes it under the name made
			// in the constructor.
			byte[] bytes = JasperExportManager.exportReportToPdf(jasperPrint);
			ScreenUtil.writePdfAndOpen(bytes, nomePdf);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
