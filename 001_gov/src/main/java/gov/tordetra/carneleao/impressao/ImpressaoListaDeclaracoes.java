/*
 * Prints a list of carnê-leão declarations. The constructor turns the collection into one map per
 * declaration. Each output path then fills the template through preparaJasperPrint, using those
 * maps as records and the exercise year as a parameter. visualizar opens a viewer, or prints
 * directly when direct printing is on; imprimir prints with a dialog; gerarPDF writes and opens a
 * PDF. Every call fills the report anew from the stored list.
 */
package gov.tordetra.carneleao.impressao;

import classes.ScreenUtil;
import classes.CalendarUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.ColecaoIdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.data.JRMapArrayDataSource;

import serpro.ppgd.formatosexternos.VisualizadorRelatorio;
import serpro.ppgd.negocio.ConstantesGlobais;

public class ImpressaoListaDeclaracoes 
{
	 /**
	  * Not read by preparaJasperPrint, which names its template literally, so changing it through
	  * the setter does not change the output.
	  */
	 public String relatorioJasper = "relDeclaracoes.jasper";
	 public String nomePdf = ScreenUtil.buildPdfFileName(null, "lista-demonstrativos", null);
	 /**
	  * Records built by montarRelatorio: one map per declaration, with the keys cpf, nome and
	  * tipodeclaracao.
	  */
	 public ArrayList parametros;
	
	public ImpressaoListaDeclaracoes(ColecaoIdDeclaracaoCarneLeao colecao) 
	{
		this.montarRelatorio(colecao);
	}
	
	private JasperPrint preparaJasperPrint() throws JRException {
		
		InputStream jrxmlDesenho = Thread.currentThread().getContextClassLoader().getResourceAsStream("relDeclaracoes.jasper");

		JasperPrint jasperprint;

		// This local map holds the report parameters and shadows the record-list field of the same
		// name.
		HashMap parametros = new HashMap();
		
		parametros.put("exercicio", ConstantesGlobais.EXERCICIO);
		
		jasperprint = JasperFillManager.fillReport(jrxmlDesenho, parametros, new JRMapArrayDataSource(this.parametros.toArray()));
		
		jasperprint.setName(nomePdf);
		
		return jasperprint;
	}
	
    public void visualizar() {
    	
    	if(ScreenUtil.isImpressaoDireta())
    	{
    		this.imprimir();
    		
    		return;
    	}
    	
        JasperPrint jasperprint;
        
        try {
        	jasperprint = preparaJasperPrint();

			VisualizadorRelatorio visualizadorRelatorio = new VisualizadorRelatorio(jasperprint, false, new Locale("pt", "BR"));
			visualizadorRelatorio.setTitle("Demonstrativo");
			// Takes the icon of the first existing frame, so at least one frame must already be
			// open.
			visualizadorRelatorio.setIconImage(Frame.getFrames()[0].getIconImage());
			visualizadorRelatorio.addWindowFocusListener(new WindowFocusListener(){
				@Override
				public void windowGainedFocus(WindowEvent e) 
				{
					// Runs on every focus gain. When the preference starts with t, the user is
					// asked whether to print; a yes fills the report again and prints it without a
					// print dialog. Either answer then closes the viewer, so with this preference
					// set the preview ends at its first focus.
					if (ScreenUtil.getPref("imprimeDemonstrativos", "").startsWith("t")) {
						try {
							if (JOptionPane.showConfirmDialog(null, "Deseja imprimir?", "Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE) == JOptionPane.YES_OPTION) {
								JasperPrint impressao = preparaJasperPrint();
								CalendarUtil.prepararImpressao(impressao);
								JasperPrintManager.printReport(impressao, false);
							}
							((Window) e.getSource()).dispose();
						} catch (JRException e1) {
							e1.printStackTrace();
						}
					}
				}
				@Override
				public void windowLostFocus(WindowEvent e) {
				}
			});
			visualizadorRelatorio.setVisible(true);
			
        } catch (JRException e) {
			
			e.printStackTrace();
		}
    }
    
    public void imprimir() {
    	
    	JasperPrint jasperPrint;
		
            try {
                
                jasperPrint = preparaJasperPrint();
                CalendarUtil.prepararImpressao(jasperPrint);
                // Passing true shows the print dialog before printing.
                JasperPrintManager.printReport(jasperPrint, true);
                
            } catch (JRException e) {
                e.printStackTrace();
                // Fill or print errors are printed and also shown to the user through the
                // erro_impressao message.
                DialogUtils.showError("erro_impressao", new String[] {e.getMessage()});
            }
    }
    
    public void gerarPDF() {
    	
    	try {
    		
	    	JasperPrint jasperPrint = this.preparaJasperPrint();
			
			byte[] bytes = JasperExportManager.exportReportToPdf(jasperPrint);
			ScreenUtil.writePdfAndOpen(bytes, nomePdf);

    	} catch (Exception e) {
			// Errors are only printed, and no PDF is opened.
			e.printStackTrace();
		}
    }
    
    private void montarRelatorio(ColecaoIdDeclaracaoCarneLeao colecao)
    {
    	ArrayList parametros = new ArrayList();
    	// An empty collection leaves the list empty, and the report then has no records.
    	Iterator it = colecao.recuperarLista().iterator();
    	
    	while (it.hasNext()) {
    		
    		HashMap map = new HashMap();
    		IdDeclaracaoCarneLeao d = (IdDeclaracaoCarneLeao) it.next();
    		map.put("cpf", d.getCpf().getConteudoFormatado());
    		map.put("nome", d.getNome().getConteudoFormatado());
    		map.put("tipodeclaracao", d.getUtilizacaoLivroCaixa().asString());
    		parametros.add(map);
		}
    	
    	this.parametros = parametros;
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
}
