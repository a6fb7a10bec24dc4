/*
 * Builds a cash-book report for a declaration as a list of filled JasperReports prints: one per
 * selected month, optionally with an opening term placed first and a closing term placed last. The
 * constructor walks each month of the bookkeeping and sorts its entries. Entries whose account
 * code is found in the chart of accounts become numbered lines. Each month report is filled with
 * those lines and the month's totals. The first and last entry dates found in that loop later date
 * the two terms. visualizar, imprimir and gerarPDF each merge the stored prints with
 * preparaJasperPrint and rewrite page numbers with renumeraPaginas before they show, print or
 * export.
 */
package gov.tordetra.carneleao.impressao;

import classes.ScreenUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Escrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;

import java.awt.Frame;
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

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.fill.JRTemplatePrintText;
import net.sf.jasperreports.view.JasperViewer;

import serpro.ppgd.formatosexternos.ConexaoRecursos;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ImpressaoLivroCaixa {
	public String titulo;
	public String relatorioJasper;
	public String subRelatorioJasper;
	public net.sf.jasperreports.engine.JasperPrint impressao;
	/**
	 * Holds JasperPrint objects in output order: the opening term if there is one, then the
	 * selected months in the order of the bookkeeping list, then the closing term.
	 */
	public java.util.ArrayList relatorios = new ArrayList();
	private String nomePdf;
	/**
	 * Both dates start as the moment of construction and keep that value when no entry gets
	 * numbered; otherwise the month loop replaces them with the dates of the first and last
	 * numbered entries.
	 */
	public Date dataPrimeiroLancamento = new Date();
	public Date dataUltimoLancamento   = new Date();

    /**
     * mesSelecionado is indexed by each month's position in the bookkeeping list, so it needs at
     * least as many elements as there are months or the lookup throws
     * ArrayIndexOutOfBoundsException. A month whose fill throws JRException is only logged and
     * left out, and the remaining months still run.
     */
    public ImpressaoLivroCaixa(String porTitulo, String porRelatorioJasper, String porSubRelatorioJasper, String porNomePdf, DeclaracaoCarneLeao declaracao, boolean[] mesSelecionado, boolean imprimirTermos, String diretorioRelatorios, String relatorioTermoAbertura, String relatorioTermoEncerramento, String cpf) {
    	this.titulo = porTitulo;
        this.relatorioJasper = porRelatorioJasper;
        this.subRelatorioJasper = porSubRelatorioJasper;
        this.nomePdf = ScreenUtil.buildPdfFileName(cpf, "livro caixa", null);
        
    	Escrituracao escrituracao = declaracao.getEscrituracao();
        // par1 is passed to every month report and par2 to the two terms, so values written to
        // par2 later in the constructor only reach the terms.
        Map par1 = new HashMap();
        Map par2 = new HashMap();

        par1.put("cpf",cpf);
        par1.put("path", this.subRelatorioJasper);

    	// This first data_extenso uses today's date; when terms are printed it is overwritten
    	// before each term is filled.
    	par2.put("data_extenso", formataMes(getDataPorExtenso()));
    	par2.put("cpf",cpf);
        par2.put("descMunicipio", declaracao.getIdentificacao().getMunicipio().getConteudoAtual(1));
        // Joins two parts of the main occupation with a hyphen into one display string.
        par2.put("ocupacaoPrincipal", declaracao.getIdentificacao().getOcupacaoPrincipal().getConteudoAtual(0)+ "-" + declaracao.getIdentificacao().getOcupacaoPrincipal().getConteudoAtual(3));
        par2.put("origemRendimentos", declaracao.getIdentificacao().getOrigemRendimentos().getConteudoAtual(1));
    	
        // Sums the pages of the month prints so the terms can state the total page count.
        int numPaginas = 0;
        
    	// seq advances for every month, selected or not, which keeps it aligned with
    	// mesSelecionado. contador numbers entries continuously across all selected months and
    	// only advances for entries that are actually listed.
    	int seq = 0;
    	int contador = 1;
    	for (Iterator it_mes = escrituracao.getColecaoEscrituracao().recuperarLista().iterator(); it_mes.hasNext(); ) {
    		ArrayList listaContas = new ArrayList();

            MesEscrituracao mes = (MesEscrituracao)it_mes.next();
            ArrayList contas = new ArrayList();
            for (Iterator it_cont = mes.recuperarLista().iterator(); it_cont.hasNext(); ) {
                Conta conta = (Conta)it_cont.next();
                contas.add(conta);
            };
            // Sorts by Conta's natural ordering; unselected months are sorted too, although
            // nothing uses the result for them.
            Collections.sort(contas);
            
            if (mesSelecionado[seq]) {
                for (Iterator it_conta = contas.iterator(); it_conta.hasNext(); ) {
                    Conta conta = (Conta)it_conta.next();
                    
                    // This runs before the chart-of-accounts check and contador stays at 1 until
                    // an entry is listed. For example, if the first entry's code is not found and
                    // the second entry's code is, the second entry's date overwrites the first.
                    // The field therefore ends up holding the date of the first numbered entry.
                    if (contador == 1) this.dataPrimeiroLancamento = conta.getData().asDate();
                    
                    ItemPlanoContas ipc = declaracao.getEscrituracao().getColecaoPlanoContas().obterItemPlanoContasPorCodigo(conta.getCodTipoContaSelecao().getConteudoFormatado());
                    
                    // An entry whose code has no chart-of-accounts item is dropped: it gets no
                    // line, no number and does not move the last-entry date.
                    if (ipc != null) {
                        String cpfTitular        = conta.getCpfTitularPagamento().isVazio() ? null : conta.getCpfTitularPagamento().formatado();
                        String cpfBeneficiario   = conta.getCpfBeneficiarioServico().isVazio() ? null : conta.getCpfBeneficiarioServico().formatado();
                        
                        // The payer and beneficiary CPFs are printed only for account codes whose
                        // unformatted text starts with "1"; every other code prints neither. For
                        // those codes, a beneficiary flagged as having no CPF shows a fixed text
                        // instead of a number.
                        if (!conta.getCodTipoContaSelecao().naoFormatado().startsWith("1")) {
                            cpfTitular      = null;
                            cpfBeneficiario = null;
                        }
                        else if (conta.getIndBeneficiarioNaoPossuiCPF().formatado().equals("1")) {
                            cpfBeneficiario = "CPF não informado";
                        }
                        
                        Lancamento lancamento = new Lancamento(String.valueOf(contador), conta.getData().getConteudoFormatado(), ipc.getSubTitulo().getConteudoFormatado(),
                                                               conta.getHistorico().getConteudoFormatado(), conta.getValor().getConteudoFormatado(),
                                                               cpfTitular, cpfBeneficiario);
                        listaContas.add(lancamento);
                        
                        // Overwritten by each listed entry, so after the loop it holds the date of
                        // the last numbered entry of the last selected month.
                        this.dataUltimoLancamento = conta.getData().asDate();
                        contador++;
                    }
                }
                
                // Created even when listaContas is empty, so a selected month with no listed
                // entries still produces a report with its totals.
                LivroCaixa livroCaixa = new LivroCaixa(seq, ConstantesGlobais.EXERCICIO, listaContas);
                
                livroCaixa.setOrigemRendimentos(declaracao.getIdentificacao().getOrigemRendimentos().asString());
                livroCaixa.setTotalPFNaoAssalariado(mes.getTotalRendTrabNaoAssPF().getConteudoFormatado());
                if (declaracao.getIdentificacao().getOrigemRendimentos().asString().equals("1")) { //COM RETENÇÃO
                    livroCaixa.setTotalPJNaoAssalariado(mes.getTotalRendTrabNaoAssPJComIR().getConteudoFormatado());
                }
                else {
                    livroCaixa.setTotalPJNaoAssalariado(mes.getTotalRendTrabNaoAssPJ().getConteudoFormatado());
                }
                livroCaixa.setTotalPJSemRetencao(mes.getTotalRendTrabNaoAssPJSemIR().getConteudoFormatado());
                livroCaixa.setTotalPJComRetencao(mes.getTotalRendTrabNaoAssPJComIR().getConteudoFormatado());
                livroCaixa.setTotalNaoAssalariadoExterior(mes.getTotalRendTrabNaoAssExt().getConteudoFormatado());
                livroCaixa.setTotalExterior(mes.getTotalRendimentosExterior().getConteudoFormatado());
                livroCaixa.setTotalLimiteMensal(mes.getTotalLimiteLivroCaixa().getConteudoFormatado());
                livroCaixa.setDespesasDedutiveis(mes.getTotalDespDedutiveis().getConteudoFormatado());
                livroCaixa.setDespesasNaoDedutiveis(mes.getTotalDespNaoDedutiveis().getConteudoFormatado());
                livroCaixa.setExcessoDeducaoMesAnterior(mes.getExcessoMesAnterior().getConteudoFormatado());
                livroCaixa.setDespesasDedutiveisMes(mes.getDespesasDedutiveisMes().getConteudoFormatado());
                livroCaixa.setTotalExcessoEdespesasDedutiveis(mes.getTotalExcessoEdespesasDedutiveis().getConteudoFormatado());
                livroCaixa.setExcessoDeducaoMesSeguinte(mes.getExcessoMesSeguinte().getConteudoFormatado());
                livroCaixa.setValorDeducaoLivroCaixa(mes.getValorDeducaoLivroCaixa().getConteudoFormatado());
                // The data source receives a one-element list holding the month's LivroCaixa, so
                // each month report has a single record that carries both its entries and its
                // totals.
                listaContas = new ArrayList();
                listaContas.add(livroCaixa);

	            RelLivroCaixaDataSource dataSource = new RelLivroCaixaDataSource(listaContas);
	            try {
					// The compiled report is loaded from the class path again for every month, and
					// par1 is shared across all of them.
					JasperPrint printRel = JasperFillManager.fillReport(Thread.currentThread().getContextClassLoader().getResourceAsStream(this.relatorioJasper), par1, dataSource);
					numPaginas += printRel.getPages().size();
					this.relatorios.add(printRel);
				} catch (JRException e) {
					e.printStackTrace();
				}
            }
            seq++;
    	}
    	
    	if (imprimirTermos) {
    		try {
    			// Each term is counted as one page. For example, months filling 3 and 2 pages give
    			// texto_paginas "7".
    			numPaginas += 2;
    	    	par2.put("texto_paginas", String.valueOf(numPaginas));
    	    	par2.put("data_extenso", formataMes(getDataPorExtenso(dataPrimeiroLancamento))); 
    	    	par2.put("anoCal", ConstantesGlobais.EXERCICIO);
    	    	
    	    	serpro.ppgd.formatosexternos.ConexaoRecursos conexao1 = new ConexaoRecursos(diretorioRelatorios,"/classe");
    			JasperPrint printTermoAbertura = JasperFillManager.fillReport(Thread.currentThread().getContextClassLoader().getResourceAsStream(relatorioTermoAbertura), par2, conexao1);
    			// Inserted at index 0 so it comes before every month print already in the list.
    			this.relatorios.add(0,printTermoAbertura);
    			
    	    	par2.put("data_extenso", formataMes(getDataPorExtenso(dataUltimoLancamento)));
    	    	par2.put("ultimo_lancamento", formataMes(getDataPorExtenso(dataUltimoLancamento)));

    			serpro.ppgd.formatosexternos.ConexaoRecursos conexao2 = new ConexaoRecursos(diretorioRelatorios,"/classe");
    			JasperPrint printTermoEncerramento = JasperFillManager.fillReport(Thread.currentThread().getContextClassLoader().getResourceAsStream(relatorioTermoEncerramento),par2, conexao2);
    			this.relatorios.add(printTermoEncerramento);
    		}
    		catch (JRException e) {
    			e.printStackTrace();
    		}
    	}
    }

	/**
	 * When the direct-print setting is on, the document goes straight to imprimir. Otherwise it
	 * opens in a viewer whose false flag keeps the application running when the viewer closes. The
	 * viewer takes its icon from the first open frame, so at least one frame must exist.
	 */
	public void visualizar() {
		if (ScreenUtil.isImpressaoDireta()) {
			imprimir();
		}
		else {
			JasperPrint pprint = preparaJasperPrint();
			renumeraPaginas(pprint);
			JasperViewer jasperviewer = new JasperViewer(pprint, false);
			jasperviewer.setTitle(this.titulo);
			jasperviewer.setIconImage(Frame.getFrames()[0].getIconImage());
			jasperviewer.setVisible(true);
			((JFrame)jasperviewer).addWindowFocusListener(new WindowFocusListener() {
				private boolean firstLost = true;

				public void windowLostFocus(WindowEvent e) {
					if (firstLost) {
						e.getWindow().toFront();
						firstLost = false;
					}
				}

				public void windowGainedFocus(WindowEvent e) {
				}
			});
		}
	} 

	/**
	 * The first stored print becomes the result object itself, and the pages of every later print
	 * are appended to it in list order, so that first JasperPrint is modified. An empty list
	 * returns a new, empty JasperPrint.
	 */
	private JasperPrint preparaJasperPrint() {
		JasperPrint pprint = new JasperPrint();
		
		for (int i = 0; i < this.relatorios.size(); i++) {
			JasperPrint jprint = (JasperPrint)relatorios.get(i);
			
			if (i == 0) {
				pprint = jprint;
			}
			else {
				List pages = jprint.getPages();
				if (pages.size() > 0) {
					for (int j = 0; j < pages.size(); j++) {
						pprint.addPage((JRPrintPage)pages.get(j));
					}
				}
			}
		}
		
		return pprint;
	}

    public void imprimir() {
    	try {
    		JasperPrint jasperPrint = preparaJasperPrint();
    		renumeraPaginas(jasperPrint);
			// The true flag makes JasperPrintManager show the print dialog before printing.
			JasperPrintManager.printReport(jasperPrint, true);
		} catch (JRException e) {
			e.printStackTrace();
			DialogUtils.showError("erro_impressao", new String[] {e.getMessage()});
		} 
    }
    
    /**
     * Failures are only logged; no dialog is shown, unlike imprimir.
     */
    public void gerarPDF() {
    	try {
    		JasperPrint pprint = preparaJasperPrint();
    		renumeraPaginas(pprint);
    		byte[] arrayByte = JasperExportManager.exportReportToPdf(pprint);
    		ScreenUtil.writePdfAndOpen(arrayByte, this.nomePdf);
		} catch (JRException e) {
			e.printStackTrace();
		}
    }
    
    public void imprimirMes(String mes, ObjetoNegocio livroCaixa) {
		
	}
	
    public void imprimirTodosMeses() {
    	
    }
    
    // métodos utilitarios
    
    public static String getDataPorExtenso() {
        // Formats the date in the long Brazilian Portuguese style, where the month name is
        // lowercase; formataMes capitalises it.
        DateFormat dfmt = DateFormat.getDateInstance(DateFormat.LONG, new Locale("pt","BR"));
        return dfmt.format(new Date()).toString();
    }

    public static String getDataPorExtenso(Date date) {
        DateFormat dfmt = DateFormat.getDateInstance(DateFormat.LONG, new Locale("pt","BR"));
        return dfmt.format(date).toString();
    }
    
    /**
     * replaceFirst treats its first argument as a regular expression, and these month names
     * contain no metacharacters, so they match literally. A formatted date holds one month name,
     * so one replacement takes effect.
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

    /**
     * Page numbers are rewritten across the merged document so numbering runs continuously through
     * the terms and all months. Only text elements with one of the four keys change; the third
     * page, for example, gets "Página: 3". Other elements, and text elements with other keys, are
     * left untouched.
     */
    public void renumeraPaginas(JasperPrint pprint) {
    	List pages = pprint.getPages();
    	
    	int xPaginas = pages.size();
    	
    	for (int x = 0; x < xPaginas; x++) {
    		JRPrintPage printPage = (JRPrintPage)pages.get(x);
    		List elements = printPage.getElements();
    		for (Object element : elements) {

    			if(element instanceof JRTemplatePrintText) {
					JRTemplatePrintText jpt = (JRTemplatePrintText) element;
					if ("paginaPageFooter".equals(jpt.getKey()) || "paginaLastPageFooter".equals(jpt.getKey()) ||
						"paginaTermoAbertura".equals(jpt.getKey()) || "paginaTermoEncerramento".equals(jpt.getKey())) {
						jpt.setText("Página: " + (x+1));
					}
				}
    		}
    	}
    }
}
