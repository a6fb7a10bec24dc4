/*
 * Builds the Livro Caixa print job from a declaration. The constructor turns each selected month's
 * bookkeeping entries into a filled JasperReports print and can wrap those prints with opening and
 * closing terms, collecting everything in relatorios. visualizar, imprimir and gerarPDF then
 * follow one path: preparaJasperPrint merges the list into a single print cached in impressao,
 * renumeraPaginas rewrites the page labels across the merged whole, and the result is shown,
 * printed or saved as PDF. Because the merge is cached, relatorios must be complete before the
 * first of those calls.
 */
package gov.tordetra.carneleao.impressao;

import classes.ConfiguracaoAmbiente;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.InputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.fill.JRTemplatePrintText;

import serpro.ppgd.formatosexternos.ConexaoRecursosClasspath;
import serpro.ppgd.formatosexternos.VisualizadorRelatorio;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ImpressaoLivroCaixa  {
	
	public String titulo;
	/**
	 * Merged print, null until preparaJasperPrint first runs and reused unchanged after that.
	 */
	public JasperPrint impressao;	
	public String relatorioJasper;
	public String subRelatorioJasper;
	/**
	 * Filled prints in page order: the optional opening term, then one print per selected month,
	 * then the optional closing term.
	 */
	public ArrayList relatorios = new ArrayList();
	/**
	 * Both default to construction time. dataPrimeiroLancamento keeps that value only if no
	 * selected month has entries, and dataUltimoLancamento keeps it only if no entry matches a
	 * plan item.
	 */
	public Date dataPrimeiroLancamento = new Date();
	public Date dataUltimoLancamento = new Date();
	private String nomePdf;

	/**
	 * meses is indexed by the month's position in the escrituracao collection, so it needs at
	 * least one element per month there, or the lookup throws ArrayIndexOutOfBoundsException.
	 */
	public ImpressaoLivroCaixa(String titulo, String relatorioJasper, String subRelatorioJasper, String otexto, DeclaracaoCarneLeao decl, boolean[] meses, boolean imprimirFolhasControle, String classePath, String modeloTermoAbertura, String modeloTermoEncerramento, String cpf) 	{
		this.titulo = titulo;
		this.relatorioJasper = relatorioJasper;
		this.subRelatorioJasper = subRelatorioJasper;
		nomePdf = ConfiguracaoAmbiente.gerarNomeArquivo(cpf, "livro caixa", null);
		
		Escrituracao escrituracao = decl.getEscrituracao();
		LivroCaixa dadosReceitaWs;
		// Position of the current month in the collection; it advances for every month, selected
		// or not, so it stays aligned with meses.
		int inicio = 0;
		// parametros feeds every monthly fill, while parametrosTermos feeds the two terms and is
		// rewritten between them.
		Map parametros = new HashMap();
		Map parametrosTermos = new HashMap();			
		
		parametros.put("cpf", cpf);
		parametros.put("path", subRelatorioJasper);
		
		// Current date in long pt-BR form; both term fills overwrite this key with an entry date
		// before use.
		parametrosTermos.put("data_extenso", formataMes(getDataPorExtenso()));
		parametrosTermos.put("cpf", cpf);
		parametrosTermos.put("descMunicipio", decl.getIdentificacao().getMunicipio().getConteudoAtual(1));
		// The occupation label joins columns 0 and 3 of the current occupation entry with a
		// hyphen.
		parametrosTermos.put("ocupacaoPrincipal", decl.getIdentificacao().getOcupacaoPrincipal().getConteudoAtual(0) + "-" + decl.getIdentificacao().getOcupacaoPrincipal().getConteudoAtual(3));
		parametrosTermos.put("origemRendimentos", decl.getIdentificacao().getOrigemRendimentos().getConteudoAtual(1));
		
		// total de paginas dos relatorios mensais
		int totalPaginas = 0;
		// numero sequencial dos lancamentos
		int cont = 0;
		MesEscrituracao mesECF;
		for (Iterator iter = escrituracao.getColecaoEscrituracao().recuperarLista().iterator(); iter.hasNext();) {
			Lancamento lancamento;
			ArrayList lancamentos = new ArrayList();
			mesECF = (MesEscrituracao) iter.next();
			ArrayList<Conta> contas = new ArrayList<Conta>();
			Conta conta;
			for (Iterator iter2 = mesECF.recuperarLista().iterator(); iter2.hasNext();) {
				conta = (Conta) iter2.next();
				contas.add(conta);
			}
			
			// Entries are sorted by Conta's natural order before numbering, so the sequence
			// numbers follow that order.
			Collections.sort(contas);
				
			// An unselected month produces no print but still advances inicio below.
			if (meses[inicio]) {
				for (Iterator iter2 = contas.iterator(); iter2.hasNext();) {
					conta = (Conta) iter2.next();
					
					// cont runs across all selected months, so numbering continues from one month
					// into the next. If the first entry has no plan item, cont stays zero and the
					// next entry overwrites this date.
					if (cont == 0) {
						dataPrimeiroLancamento = conta.getData().asDate();
					}
					
					// Entries whose code is not in the account plan are skipped: they get no
					// number and do not move dataUltimoLancamento.
					ItemPlanoContas ipc = decl.getEscrituracao().getColecaoPlanoContas().obterItemPlanoContasPorCodigo(conta.getCodTipoContaSelecao().getConteudoFormatado());
					if (ipc!=null) {
						String cpfTitularPagamento = conta.getCpfTitularPagamento().isVazio() ? null : conta.getCpfTitularPagamento().formatado(); 
						String cpfBeneficiario = conta.getCpfBeneficiarioServico().isVazio() ? null : conta.getCpfBeneficiarioServico().formatado();
						// Only codes starting with "1" show the payer and beneficiary CPFs, and
						// other codes blank both. For "1" codes, the no-CPF flag "1" replaces the
						// beneficiary with fixed text.
						if (!conta.getCodTipoContaSelecao().naoFormatado().startsWith("1")) {
							cpfTitularPagamento = null;
							cpfBeneficiario = null;
						} else if (conta.getIndBeneficiarioNaoPossuiCPF().formatado().equals("1")) {
							cpfBeneficiario = "CPF não informado";
						}
						
						// The number is cont+1, so the first printed entry is "1" and later months
						// continue the count.
						lancamento = new Lancamento(String.valueOf(cont+1), conta.getData().getConteudoFormatado(), ipc.getSubTitulo().getConteudoFormatado(), conta.getHistorico().getConteudoFormatado(), conta.getValor().getConteudoFormatado(), cpfTitularPagamento, cpfBeneficiario);
						lancamentos.add(lancamento);
						dataUltimoLancamento = conta.getData().asDate();
						cont++;
					}
				}
				
				// One LivroCaixa per month, carrying the month index, the exercise, that month's
				// entries and the formatted totals set below.
				dadosReceitaWs = new LivroCaixa(inicio, ConstantesGlobais.EXERCICIO, lancamentos);
				dadosReceitaWs.setOrigemRendimentos(decl.getIdentificacao().getOrigemRendimentos().asString());
				dadosReceitaWs.setTotalPFNaoAssalariado(mesECF.getTotalRendTrabNaoAssPF().getConteudoFormatado());
				
				// With origin "1", the PJ total shown is the with-withholding total, the same
				// value later set as TotalPJComRetencao; otherwise it is the general PJ total.
				if (decl.getIdentificacao().getOrigemRendimentos().asString().equals("1")) {
					dadosReceitaWs.setTotalPJNaoAssalariado(mesECF.getTotalRendTrabNaoAssPJComIR().getConteudoFormatado());
				} else {
					dadosReceitaWs.setTotalPJNaoAssalariado(mesECF.getTotalRendTrabNaoAssPJ().getConteudoFormatado());
				}				
				
				dadosReceitaWs.setTotalPJSemRetencao(mesECF.getTotalRendTrabNaoAssPJSemIR().getConteudoFormatado());
				dadosReceitaWs.setTotalPJComRetencao(mesECF.getTotalRendTrabNaoAssPJComIR().getConteudoFormatado());
				
				dadosReceitaWs.setTotalNaoAssalariadoExterior(mesECF.getTotalRendTrabNaoAssExt().getConteudoFormatado());
				dadosReceitaWs.setTotalExterior(mesECF.getTotalRendimentosExterior().getConteudoFormatado());
				dadosReceitaWs.setTotalLimiteMensal(mesECF.getTotalLimiteLivroCaixa().getConteudoFormatado());
				dadosReceitaWs.setDespesasDedutiveis(mesECF.getTotalDespDedutiveis().getConteudoFormatado());
				dadosReceitaWs.setDespesasNaoDedutiveis(mesECF.getTotalDespNaoDedutiveis().getConteudoFormatado());
				dadosReceitaWs.setExcessoDeducaoMesAnterior(mesECF.getExcessoMesAnterior().getConteudoFormatado());
				dadosReceitaWs.setDespesasDedutiveisMes(mesECF.getDespesasDedutiveisMes().getConteudoFormatado());
				dadosReceitaWs.setTotalExcessoEdespesasDedutiveis(mesECF.getTotalExcessoEdespesasDedutiveis().getConteudoFormatado());
				dadosReceitaWs.setExcessoDeducaoMesSeguinte(mesECF.getExcessoMesSeguinte().getConteudoFormatado());
				dadosReceitaWs.setValorDeducaoLivroCaixa(mesECF.getValorDeducaoLivroCaixa().getConteudoFormatado());

				// The data source gets a one-element list, so each fill covers exactly this month.
				ArrayList<LivroCaixa> livrosMES = new ArrayList<LivroCaixa>();				
				livrosMES.add(dadosReceitaWs);
				RelLivroCaixaDataSource relLCDS = new RelLivroCaixaDataSource(livrosMES);
				
				try {
					// A fresh template stream is opened for each month's fill.
					InputStream relatorioLivroCaixa = Thread.currentThread().getContextClassLoader().getResourceAsStream(relatorioJasper);			
					JasperPrint lc = JasperFillManager.fillReport(relatorioLivroCaixa, parametros, relLCDS);
					// Pages are summed so the opening term can state the total. A month whose fill
					// throws adds no pages and no print.
					totalPaginas += lc.getPages().size();
					relatorios.add(lc);									
				} catch (JRException e) {
					e.printStackTrace();
				}
				
			}
			
			inicio++;
		}

		if (imprimirFolhasControle) {
			try {
				// Adds 2 for the opening and closing terms themselves.
				totalPaginas += 2;
				parametrosTermos.put("texto_paginas", String.valueOf(totalPaginas));
				// The opening term shows the first entry's date, replacing today's date set
				// earlier.
				parametrosTermos.put("data_extenso", formataMes(getDataPorExtenso(dataPrimeiroLancamento)));
				parametrosTermos.put("anoCal", ConstantesGlobais.EXERCICIO);
				
				ConexaoRecursosClasspath source = new ConexaoRecursosClasspath(classePath, "/classe");
				InputStream folhaRosto = Thread.currentThread().getContextClassLoader().getResourceAsStream(modeloTermoAbertura);

				JasperPrint folhaRostoJR = JasperFillManager.fillReport(folhaRosto, parametrosTermos, source);
				// Inserted at index 0 so it comes before the monthly prints, becoming page 1 and
				// the base of the merge.
				relatorios.add(0, folhaRostoJR);
				
				// The same map is reused, so both keys now hold the last entry's date for the
				// closing term.
				parametrosTermos.put("data_extenso", formataMes(getDataPorExtenso(dataUltimoLancamento)));
				parametrosTermos.put("ultimo_lancamento", formataMes(getDataPorExtenso(dataUltimoLancamento)));
				source = new ConexaoRecursosClasspath(classePath, "/classe");
				InputStream termoEncerramento = Thread.currentThread().getContextClassLoader().getResourceAsStream(modeloTermoEncerramento);
				JasperPrint termoEncerramentoJR = JasperFillManager.fillReport(termoEncerramento, parametrosTermos, source);
				// Appended after every monthly print, so the closing term is the last page.
				relatorios.add(termoEncerramentoJR);
			} catch (JRException e1) {
				e1.printStackTrace();
			}
		}
		
	}

	public void visualizar(){
		// With direct printing configured, the viewer is skipped and the merged job goes straight
		// to the printer.
		if (ConfiguracaoAmbiente.isImpressaoDireta()) {
			imprimir();
		} else {
			JasperPrint jp = preparaJasperPrint();
			// Renumbering runs on every call; on the cached print it writes the same numbers
			// again.
			renumeraPaginas(jp);				
			VisualizadorRelatorio visualizador = new VisualizadorRelatorio(jp, false);
			visualizador.setTitle(titulo);
			// Frame.getFrames()[0] needs at least one frame to exist in the application.
			visualizador.setIconImage(java.awt.Frame.getFrames()[0].getIconImage());
			
			visualizador.setVisible(true);
			// Each time the viewer gains focus, export and the menu buttons are unlocked again
			// through the shared BotoesMenu instance; losing focus does nothing.
			visualizador.addWindowFocusListener(new WindowFocusListener() {
				
				public void windowGainedFocus(WindowEvent e) {
					BotoesMenu botoes = BotoesMenu.getInstance();
					botoes.liberarExportacao();
					botoes.desbloquearBotoesMenu();
				}
				
				public void windowLostFocus(WindowEvent e) {
					
				}
			});
		}
	}
	
	/**
	 * Uses the first report as the base and appends the pages of the others to it, so the first
	 * JasperPrint in relatorios is changed in place. The merged print is kept in impressao and
	 * returned by later calls. With an empty list it returns a new, empty JasperPrint.
	 */
	private JasperPrint preparaJasperPrint() {
		// Once cached, later calls ignore any change made to relatorios.
		if (impressao != null) {
			return impressao;
		}
		List pages;
		JasperPrint pt = new JasperPrint();
		for (int idxJp = 0; idxJp < relatorios.size(); idxJp++) {
			JasperPrint jp = (JasperPrint) relatorios.get(idxJp);
			if (idxJp == 0) {
				pt = jp;
			} else {
				// Only the pages of later prints are appended to the first; nothing else of those
				// prints is carried over.
				pages = jp.getPages();
				if (pages.size() > 0) {
					for (int i = 0; i < pages.size(); i++) {
						pt.addPage((JRPrintPage)pages.get(i));
					}
				}
			}
		}
		impressao = pt;
		return pt;
	}
	
	public void imprimir() {
		try
		{
			JasperPrint jp = preparaJasperPrint();			
			renumeraPaginas(jp);
			// false means no print dialog, so the job goes to the default printer.
			JasperPrintManager.printReport(jp, false);
			
		} catch (JRException e) {
			e.printStackTrace();
		}
	}
	
	public void gerarPDF() {
		try
		{
			JasperPrint jp = preparaJasperPrint();
			renumeraPaginas(jp);
			// The PDF bytes are saved under nomePdf, built from cpf in the constructor.
			byte[] bytes = JasperExportManager.exportReportToPdf(jp);
			ConfiguracaoAmbiente.salvarArquivo(bytes, nomePdf);
		} catch (JRException e) {
			e.printStackTrace();
		}
	}
	
	public void imprimirMes(String nomeMes, ObjetoNegocio mes) {
	}

	public void imprimirTodosMeses() {

	}



	/**
	 * Today's date in the long pt-BR style, whose month name is lower case until formataMes runs.
	 */
	public static String getDataPorExtenso() {
		DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, new Locale("pt", "BR"));
	    Date d = new Date();
		String str = df.format(d).toString();
		return str;
	}
	
	public static String getDataPorExtenso(Date d) {
		DateFormat df = DateFormat.getDateInstance(DateFormat.LONG, new Locale("pt", "BR"));
		String str = df.format(d).toString();
		return str;
	}
	
	/**
	 * Walks the pages and gives each text element with one of the four page-label keys the text
	 * "Página: " plus its page position. For example, with an opening term and two monthly pages,
	 * the monthly pages become 2 and 3 and the closing term 4.
	 */
	public void renumeraPaginas(JasperPrint print) {
	    List pages = print.getPages(); 
	    
	    for (int i = 0, size = pages.size(); i < size; i++) {
			JRPrintPage page = (JRPrintPage) pages.get(i);
			List elements = page.getElements();
			for (Iterator iter = elements.iterator(); iter.hasNext();) {
				Object element = iter.next();
				if (element instanceof JRTemplatePrintText){
					JRTemplatePrintText e  = (JRTemplatePrintText) element;
					if ("paginaPageFooter".equals(e.getKey()) || "paginaLastPageFooter".equals(e.getKey()) 
							|| "paginaTermoAbertura".equals(e.getKey()) || "paginaTermoEncerramento".equals(e.getKey())) {
						e.setText("Página: " + (i+1));
					}
				}
			}
		}
	}	
	
	/**
	 * Capitalizes the first occurrence of each Portuguese month name, so "de março de" becomes "de
	 * Março de"; other text is left unchanged.
	 */
	private String formataMes(String mes) {
		mes = mes.replaceFirst("janeiro", "Janeiro");
		mes = mes.replaceFirst("fevereiro", "Fevereiro");
		mes = mes.replaceFirst("março", "Março");
		mes = mes.replaceFirst("abril", "Abril");
		mes = mes.replaceFirst("maio", "Maio");
		mes = mes.replaceFirst("junho", "Junho");
		mes = mes.replaceFirst("julho", "Julho");
		mes = mes.replaceFirst("agosto", "Agosto");
		mes = mes.replaceFirst("setembro", "Setembro");
		mes = mes.replaceFirst("outubro", "Outubro");
		mes = mes.replaceFirst("novembro", "Novembro");
		mes = mes.replaceFirst("dezembro", "Dezembro");
		return mes;
	}
	
}
