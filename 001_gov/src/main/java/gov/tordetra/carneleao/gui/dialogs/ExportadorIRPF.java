/*
 * Writes the declarations selected in the panel's table to .DEC files in the given directory,
 * skipping any whose pending-issue check reports errors. exportar converts each selected view row
 * to a model row and loads the declaration through CarneLeaoFacade. It counts the errors with a
 * PainelVerificarPendencias and, if there are none, writes the declaration with EscritorDeclaracao
 * into a ChecksumTxtFile, asking first before it overwrites a file. A single selection ends with
 * an info message, or with an offer to open the declaration and its pending issues; several
 * selections end with a summary dialog.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.CalendarUtil;
import classes.EscritorDeclaracao;
import classes.DialogUtils;
import classes.Mensagens;
import classes.ProgressState;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.IdDeclaracaoTableModel;
import gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile;

import java.io.File;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Verificar demonstrativos para exportacao para o IRPF
 */
final class ExportadorIRPF {

	/**
	 * Painel
	 */
	final PainelExportarIRPFDemonstrativo painel;

	/**
	 * Diretorio onde os arquivos serao gerados
	 */
	private java.io.File diretorio = null;

	/**
	 * Metodo Construtor que instancia o exportador.
	 * 
	 * @param painel Painel de Exportar para o IRPF ano-calendario seguinte
	 */
	public ExportadorIRPF(PainelExportarIRPFDemonstrativo painel,
	        					java.io.File diretorio) {
		// The panel supplies the table whose selection drives exportar and receives the final
		// status text in its arquivoDestino field.
		this.painel = painel;
		// Every output file is created directly inside this directory.
		this.diretorio = diretorio;
	}

	/**
	 * Exportar demonstrativos
	 */
	public final void exportar() {
			
		/* *
		 * Recuperar as linhas selecionadas (visão) da tabela
		 */
		int[] selectedRows = painel.tabela.getSelectedRows(); 
    	
		/* *
		 * Linhas convertidas (modelo)
		 */
		int[] modelRows = new int[selectedRows.length];
    	
		// These collect one "CPF - name" line for each declaration that was written and for each
		// declaration blocked by errors; they are read only when more than one row is selected.
		StringBuffer gravados = new StringBuffer();
	    StringBuffer comPendencias = new StringBuffer();
	    
	    // Converte cada indice da visao para indice do modelo
	    for (int i = 0; i < modelRows.length; i++) {
	    	// getIdDeclaracao needs the model index, and the view index differs from it once the
	    	// sorter has reordered rows. For example, view row 0 after sorting may be model row 3.
	    	// The cast assumes the table's sorter is a TableRowSorter.
	    	modelRows[i] = 
	    		((javax.swing.table.TableRowSorter<?>) painel.tabela.getRowSorter()).
	    			convertRowIndexToModel(selectedRows[i]);
	    }  

	    // Recupera o TableModel
		IdDeclaracaoTableModel model = 
			(IdDeclaracaoTableModel) this.painel.tabela.getModel(); 
				
	    // The progress indicator is created before the try so that the finally block can report
	    // completion, even when nothing was selected.
	    ProgressState progresso = 
	    	CalendarUtil.criarProgresso(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), 
	    			modelRows.length, false, 500, "Gravando");
    	
	    // This is the outcome of the last declaration processed: -1 means nothing was written or
	    // decided, 0 means the user declined the overwrite, and 1 means the file was written. Only
	    // the single-selection branch reads it.
	    int status = -1;
	    
	    try {
	    
	    	// With an empty selection no dialog appears; only the finally block updates the
	    	// progress.
	    	if (modelRows.length > 0) { 	    		
	    		String nomeDiretorio = diretorio.getPath();
		    	
		    	// Grava todas as declaracoes selecionadas
			    for (int i = 0; i < modelRows.length; i++) { 			    	
					
			    	// The first pass starts the progress display and later passes update it with
			    	// the 1-based position, so the third of five shows "Gravando 3 de 5" with
			    	// value 3.
			    	if (i == 0) {
			    		progresso.start(
								"Gravando " + (i+1) + " de " + modelRows.length);
			    	} else {
			    		progresso.update(
			    				"Gravando " + (i+1) + " de " + modelRows.length,
			    				i+1);
			    	}
															
					IdDeclaracaoCarneLeao idDeclaracao = 
										model.getIdDeclaracao(modelRows[i]);
				    
					if (nomeDiretorio != "") {
						
						// Recupera a declaracao pela fachada.
						DeclaracaoCarneLeao declaracao = 
								CarneLeaoFacade.getInstancia().
									recuperarDeclaracaoCarneLeao(
										idDeclaracao.getCpf().asString());										
						
						// Verifica se há Pendências
						List<Pendencia> pendencias = 
								FabricaUtilitarios.verificarPendencias(declaracao);

						// This panel is built only to count errors: atualizarDados fills its model
						// and sets the total that getTotalErros returns. Warnings alone never
						// block export.
						PainelVerificarPendencias painelPendencia = 
							new PainelVerificarPendencias(pendencias);
						painelPendencia.atualizarDados();
	
						// Se houver erros, a declaração não é exportada.
						if (painelPendencia.getTotalErros() > 0) {

							// Somente se o usuário selecionou uma única declaração
							// o programa oferece exibir as pendências; com mais de uma,
							// exibe ao final a lista de declarações com pendências.
						    if (modelRows.length == 1) {
						
						    	StringBuilder mensagem = 
						    		new StringBuilder();
						    	
							    mensagem.append(Mensagens.getMessage("300042"));						    
							    						    
						        // Asks whether to show the pending issues (message 300042). Both
						        // answers clear the declaration cache.
						        int response = JOptionPane.showConfirmDialog(
						        		this.painel.getParent(), 
						        		mensagem.toString(),
			                            "Confirmação", 
			                            JOptionPane.YES_NO_OPTION, 
			                            JOptionPane.QUESTION_MESSAGE);
						        
						        if (response == JOptionPane.YES_OPTION) {								   						        	
							    								    		
							    	// Limpa o cache de declarações
							    	CarneLeaoFacade.limpaCacheDeclaracoes();
  									    	
	  						        // Solicitar para o Controlador Principal exibir o 
							    	// Demonstrativo.
							    	ScreenNavigator.openDeclaration(idDeclaracao, true);
	
							    	// Solicitar para o Controlador Principal exibir o Painel
							    	// de Pendências
							    	ScreenNavigator.showPanel(painelPendencia);
							    	
							    	// Returning here skips the result messages, but the finally
							    	// block still updates the progress.
							    	return;
							    	
						        } else {
						        	CarneLeaoFacade.limpaCacheDeclaracoes();	
						        }	                    
						        		
						    } else {
						    	// In a multi-row export, a blocked declaration is only recorded
						    	// here and listed in the summary; the loop moves on to the next
						    	// row.
						    	comPendencias.append(idDeclaracao.getCpf() + " - " + 
					    				idDeclaracao.getNome().asString() + "\n");
						    }
						
						} else {
							
							try	{							
								EscritorDeclaracao     escritor;
								File                   arquivo;
								String                 nomeArquivo;
								boolean                gravar;
								ChecksumTxtFile        checksum;
								
								escritor = new EscritorDeclaracao();
								
								// If EXERCICIO were 2018 and EXERCICIO_POSTERIOR 2019, the name
								// would be <dir>/<cpf>-LEAO-2018-2018-EXPORTA-IRPF2019.DEC.
								nomeArquivo = 
									diretorio.getPath() + 
									File.separator + 
									idDeclaracao.getCpf().asString() + 
									"-LEAO-" + ConstantesGlobais.EXERCICIO + "-" + ConstantesGlobais.EXERCICIO + 
									"-EXPORTA-IRPF" + ConstantesGlobais.EXERCICIO_POSTERIOR + 
									".DEC";
								
								arquivo = new File(nomeArquivo);
									
								gravar  = true;
				
								// An existing file is kept unless the user confirms the overwrite
								// (message 300041 with the formatted CPF). Declining sets status
								// to 0 and adds nothing to gravados.
								if (arquivo.exists()) {							
									
									gravar = false;
									
									int retorno = JOptionPane.showConfirmDialog(
											        this.painel.getParent(),
													Mensagens.getMessageWithParams("300041",
															new String[]{idDeclaracao.getCpf().getConteudoFormatado()}),
													"Confirmação",
													JOptionPane.YES_NO_OPTION);
									
									if (retorno == JOptionPane.YES_OPTION) {
										gravar = true;
									}
								}
								
								if (gravar) {		
									
									checksum = new ChecksumTxtFile(
											"ARQ_EXPORT", nomeArquivo);			
		
									// Recupera novamente a declaracao pela fachada.
									declaracao =                                    
										CarneLeaoFacade.getInstancia().                                   
			 								recuperarDeclaracaoCarneLeao(
			 									idDeclaracao.getCpf().asString());
									
			 						// The header is refreshed on the freshly loaded declaration
			 						// before the declaration is written.
			 						declaracao.getHeader().atualizar();							
									
			 						escritor.gravar(declaracao, checksum);
		
						        	// The checksum is updated only after the writer has filled the
						        	// file, and before salvar saves it.
						        	checksum.updateChecksum();
						        	checksum.salvar();
									
						        	status = 1;
						        	gravados.append(idDeclaracao.getCpf() + " - " + idDeclaracao.getNome().asString() + "\n");
						        	
								} else {
									
									status = 0;
									
								}

						    } catch (Exception e) {
						        // A failure while writing one declaration shows an error and
						        // leaves status unchanged. That declaration appears in neither
						        // list, and the loop goes on to the next row.
						        e.printStackTrace();          
						        DialogUtils.showErrorMessage(painel,
						        					Mensagens.getMessage("erro_gravar"));
						    }
							
						}
					}
			    } // for
			    
			    // For a single selection, status -1 (the declaration was blocked and the user
			    // declined, or the write failed) shows no final message.
			    if (modelRows.length == 1) {
				    if (status == 1) {
				        this.painel.arquivoDestino = "Gravação concluída com sucesso.";
	 			    } else if (status == 0) {	
	 			        this.painel.arquivoDestino = "Gravação cancelada pelo usuário.";
	 			    }	
				    // invokeLater posts the dialog to the event dispatch thread, so it appears
				    // after the current event handling returns.
				    if (status >= 0) {
				    	// Exibe a mensagem de fim da exportacao na thread de eventos.
				    	SwingUtilities.invokeLater(
				    			new Runnable() {
								    public void run() {
								        DialogUtils.showInfoMessage(painel, painel.arquivoDestino);
								    }
					    		});
				    }		    	
			    } else {	    	
			    	// Each list is passed to the panel only when it is non-empty.
			    	PainelResultadoExportacaoIRPF painelResultado = new PainelResultadoExportacaoIRPF();
			    	if (gravados.toString().length() > 0) {
			    		painelResultado.setDemonstrativosExportados(gravados.toString());
			    	}
			    	if (comPendencias.toString().length() > 0) {
			    		painelResultado.setDemonstrativosPendentes(comPendencias.toString());
			    	}
			    	// The title year is getExercicioNumber() - 1, so 2018 gives 2017. The dialog is fixed at
			    	// 420 x 300.
			    	DialogUtils.showSizedPanelDialog(painelResultado, true, 
			    			Mensagens.
			    			getMessageWithParams("exportar_irpf_ano_seguinte", 
			    					new String[]{(String.valueOf(AppInfo.getExercicioNumber() -1))}), 
		    				false, 
		    				420, 
		    				300);
			    }
	    	}
	    	
		} catch (Exception e) {
			
			// Any exception that escapes the per-declaration handling ends the whole loop with
			// message 300044; this includes failures in the facade lookup and in the pending-issue
			// check.
			JOptionPane.showMessageDialog(
					PlataformaPPGD.getPlataforma().getJanelaPrincipal(), 
					Mensagens.getMessage("300044"), "Erro", 
					JOptionPane.ERROR_MESSAGE);
			
		} finally {	 
			
	    	// Reports completion with the full count, even when the loop stopped early or
	    	// returned.
	    	progresso.update("Concluído", modelRows.length);
	    	
		}
	    
	}

}
