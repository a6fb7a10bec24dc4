/*
 * Exports the declarations selected in the panel's table as one file each in the chosen directory.
 * Each selected view row is converted to a model row, and its declaration is loaded by CPF and
 * checked for pending issues. A declaration with any error is not written; otherwise a checksummed
 * file is written, after asking before an existing file is overwritten. With one selected row the
 * outcome goes to painel.arquivoDestino through AtualizarPainelExportacao. With several rows the
 * exported and blocked CPFs are gathered and shown in one result dialog, and the progress window
 * is closed off in the finally block.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.CalendarUtil;
import classes.DialogUtils;
import classes.EscritorDeclaracao;
import classes.Mensagens;
import classes.ProgressState;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.IdDeclaracaoTableModel;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

final class ExportarDeclaracoesIRPFTask {
   
	/**
	 * Supplies the selected rows, the table model and the parent for dialogs, and receives the
	 * single-row status text in arquivoDestino.
	 */
	final PainelExportarIRPFDemonstrativo painel;
	
	/**
	 * Target directory; getPath is called as soon as at least one row is selected, so it must not
	 * be null in that case.
	 */
	private File diretorioDestino = null;

	public ExportarDeclaracoesIRPFTask(PainelExportarIRPFDemonstrativo painel,
			File diretorioDestino) {
		this.painel = painel;
		this.diretorioDestino = diretorioDestino;
	}

	/**
	 * Returns early, with no final report, when a single declaration with errors is opened for
	 * correction; the finally block still updates the progress window.
	 */
	public final void exportar() {
		int[] linhas = this.painel.tabela.getSelectedRows();
		int opcao2 = -1;
		
		// Selected indices are view positions that the sorter may have reordered, so each is
		// mapped to its model row before the model is read.
		int[] model = new int[linhas.length];
		// Each of these buffers collects one "CPF - name" line per declaration; they are read only
		// in the several-rows summary.
		StringBuffer dadosSucesso = new StringBuffer();
		StringBuffer dadosErro = new StringBuffer();
		
		for (int i = 0; i < model.length; i++) {
			model[i] = ((TableRowSorter<?>)this.painel.tabela.getRowSorter()).convertRowIndexToModel(linhas[i]);
		}
		
		IdDeclaracaoTableModel co = (IdDeclaracaoTableModel)this.painel.tabela.getModel();

        // The progress total is the number of selected rows, and each item reports its position
        // i+1 against it.
        ProgressState ps = CalendarUtil.criarProgresso(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), model.length, false, 500, "Gravando");
        
        try {
        	// An empty selection writes nothing and shows no dialog; only the finally block runs.
        	if (model.length > 0){
	            String dirGravacao = this.diretorioDestino.getPath();
	            
	            // -1: nada gravado; 0: gravação cancelada pelo usuário; 1: declaração gravada
                int nItem = -1;
        		for (int i = 0; i < model.length; i++) {
	                
	                // The first item starts the progress window and later items update it. For
	                // example, with 3 rows it shows "Gravando 1 de 3" through start, then
	                // "Gravando 2 de 3" and "Gravando 3 de 3" through update.
	                if (i == 0)
	                	ps.start("Gravando " + (i+1) + " de " + model.length);
	                else
	                	ps.update("Gravando " + (i+1) + " de " + model.length, (i+1));
	
	                IdDeclaracaoCarneLeao di = co.getIdDeclaracao(model[i]);
    
		            if (dirGravacao != "")
		            {
		            	// The declaration is checked through a PainelVerificarPendencias built
		            	// from its pending list; getTotalErros is read only after atualizarDados
		            	// has run on that panel.
		            	DeclaracaoCarneLeao declaracao = CarneLeaoFacade.getInstancia().recuperarDeclaracaoCarneLeao(di.getCpf().asString());
                        List pendencias = FabricaUtilitarios.verificarPendencias(declaracao);
                        PainelVerificarPendencias panelPendencia = new PainelVerificarPendencias(pendencias);
                        
                        panelPendencia.atualizarDados();
                        
                        // Any error among the pending issues blocks this declaration; its file is not written.
                        if(panelPendencia.getTotalErros() > 0)
                        {
                        	// For a single selection, YES (0) clears the declaration cache, opens
                        	// the declaration with its pending-issues panel and leaves the method.
                        	// Any other answer clears the cache only, so nItem stays -1 and no
                        	// status is reported.
                        	if (linhas.length == 1)
                        	{
                        		opcao2 = JOptionPane.showConfirmDialog(this.painel.getParent(), Mensagens.getMessage("300042"), "Confirmação", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        		if (opcao2 == 0)
                        		{
            						CarneLeaoFacade.limpaCacheDeclaracoes();

                        			ScreenNavigator.openDeclaration(di, true);
                                    ScreenNavigator.showPanel(panelPendencia);
                                    return;
                        		}
                        		else
                        		{
    							   CarneLeaoFacade.limpaCacheDeclaracoes();
                        		}
                        	}
                        	else
                        	{
                        		// With several rows a blocked declaration is only listed as
                        		// pending, and no dialog is shown for it.
                        		dadosErro.append(di.getCpf() + " - " + di.getNome().asString() + "\n");
                        	}
                        }
                        else
                        {
                        	try {
                                EscritorDeclaracao emissor = new EscritorDeclaracao();
                                boolean gravar = true;
                                // The file name is the CPF followed by "-LEAO-", the exercício
                                // twice, "-EXPORTA-IRPF", the following exercício and ".DEC", in
                                // the target directory.
                                String nomeCompletoArquivo = this.diretorioDestino.getPath() + File.separator + di.getCpf().asString() + "-LEAO-" + ConstantesGlobais.EXERCICIO + "-" + ConstantesGlobais.EXERCICIO + "-EXPORTA-IRPF" + ConstantesGlobais.EXERCICIO_POSTERIOR + ".DEC";
                                File checarArquivoMesmoNome = new File(nomeCompletoArquivo);

                                // Overwriting requires YES (0); any other answer marks the item as
                                // canceled (nItem 0) and skips writing it.
                                if(checarArquivoMesmoNome.exists())
                                {
                                	opcao2 = JOptionPane.showConfirmDialog(this.painel.getParent(), Mensagens.getMessageWithParams("300041", new String[] { di.getCpf().getConteudoFormatado() }), "Confirmação", JOptionPane.YES_NO_OPTION);

                                	if(opcao2 != 0)
                                    {	
                                    	nItem = 0;
                                    	gravar = false;
                                    }
                                    
                                }
                                
                                if(gravar)
                                {
	                                // The declaration is loaded again and its header refreshed
	                                // before it is written. The checksum is updated after the
	                                // writer has filled the file and before salvar.
	                                gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile gravadorDeclaracao = 
	                                	new gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile("ARQ_EXPORT", nomeCompletoArquivo);
	                                
	                                DeclaracaoCarneLeao declaracaoGravar = CarneLeaoFacade.getInstancia().recuperarDeclaracaoCarneLeao(di.getCpf().asString());
	                                
	                                declaracaoGravar.getHeader().atualizar();
	                                emissor.gravar(declaracaoGravar, gravadorDeclaracao);
	                                gravadorDeclaracao.updateChecksum();
	                                gravadorDeclaracao.salvar();

	                                nItem = 1;
	
	                                dadosSucesso.append(di.getCpf() + " - " + di.getNome().asString() + "\n");
                                }

                            } catch (Exception ex) {
                            	ex.printStackTrace();
                            	DialogUtils.showErrorMessage(painel, Mensagens.getMessage("erro_gravar"));
                            }
                        }
		            }
        		}
                
                // nItem 1 reports success and 0 reports a cancel. At -1 (blocked, or a failed
                // write) arquivoDestino is left unchanged and no panel update is queued.
                if (linhas.length == 1)
                {
	                if (nItem == 1) {
	                	painel.arquivoDestino = "Gravação concluída com sucesso.";
	                }else if (nItem == 0){
	                	painel.arquivoDestino = "Gravação cancelada pelo usuário.";
	                }
	                
	                if (nItem >= 0){
	                	SwingUtilities.invokeLater(
	                			new AtualizarPainelExportacao(this)
	                   	);
	                }
                }
                else
                {
                	// Each section of the result panel is set only when its list is non-empty; the
                	// dialog title uses the exercício number minus one.
                	PainelResultadoExportacaoIRPF resultado = new PainelResultadoExportacaoIRPF();
                	
                	if (dadosSucesso.toString().length() > 0)
                		resultado.setDemonstrativosExportados(dadosSucesso.toString());

                	if (dadosErro.toString().length() > 0)
                		resultado.setDemonstrativosPendentes(dadosErro.toString());
                	
                	DialogUtils.showSizedPanelDialog(resultado, true, Mensagens.getMessageWithParams("exportar_irpf_ano_seguinte", new String[] { String.valueOf( AppInfo.getExercicioNumber() - 1) }), false, 420, 300);
                }
        	}

		} catch (Exception e) {
            // Any exception that escapes the per-item handling, such as one from loading a
            // declaration, aborts the remaining rows and shows a single generic error.
            JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMessage("300044"), "Erro", JOptionPane.ERROR_MESSAGE);
		}finally{
			// Runs on normal end, early return and error alike, so the progress window always
			// reaches its total.
			ps.update("Concluído", model.length);
		}

	}
	
}
