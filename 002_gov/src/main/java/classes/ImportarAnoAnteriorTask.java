/*
 * Imports the previous-year backup files chosen in a file chooser, each as a declaration of the
 * current exercise. For each file it reads the identification and asks before replacing an
 * existing declaration for the same CPF. It then reads and imports the text records, verifies the
 * checksum, deletes any declaration being replaced and creates the new one. A failure in one file
 * is recorded and the loop moves on. At the end it shows one message for a single file, or a panel
 * listing successes and failures for several.
 */
package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelResultadoImportacaoAnoAnterior;
import gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile;
import gov.tordetra.carneleao.txt.gravacaorestauracao.IdentificacaoLoader;

import java.io.File;
import java.util.ArrayList;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;
import serpro.ppgd.negocio.ConstantesGlobais;

final class ImportarAnoAnteriorTask extends Tarefa {

	/**
	 * File chooser result. Only APPROVE_OPTION leads to an import; any other value returns null,
	 * with only the cache reset done in finally.
	 */
	private final int modo;
	private final JFileChooser seletorArquivos;
	
	ImportarAnoAnteriorTask(ImportarDadosAction acao, int modo, JFileChooser seletorArquivos) {
		this.modo = modo;
		this.seletorArquivos = seletorArquivos;
	}

	@Override
	public Object run() {
		// Names of the imported and failed files, one per line, shown in the result panel when
		// several files were chosen.
		StringBuffer importados = new StringBuffer();
		StringBuffer erros = new StringBuffer();
		boolean importou = false;
		// Keeps the state of the last file processed. It is false only when the user declined to
		// replace an existing declaration, which lets the single-file message tell a cancel from
		// an error.
		boolean continuar = false;
		ProgressState progresso = null;
		int total = 0;
		try {
			if (modo == JFileChooser.APPROVE_OPTION) {
				File[] selectedFiles = seletorArquivos.getSelectedFiles();
				CarneLeaoFacade.setCacheIdDeclaracao(true); //Liga o cache de identificações durante a importação; é desligado no finally.
				progresso = CalendarUtil.criarProgresso(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), selectedFiles.length, false, 1000, "Importando");
				total = selectedFiles.length;
				//Cada uma das declarações é salva separadamente,
				//ou seja, se uma única der errada, o código marca e segue
				//em frente.
				for (int i = 0; i < selectedFiles.length; i++) {
					continuar = true;
					boolean existeDemonstrativo = false;
					try {
						
						// Progress runs one step per file. For three files, the first pass starts
						// with "Importando 1 de 3" and later passes update to steps 2 and 3.
						if (i==0) {
							progresso.start("Importando " + (i + 1) + " de " + total );
							Thread.sleep(1000);
						} else
							progresso.update("Importando " + (i + 1) + " de " + total, i+1 );
						
						IdentificacaoLoader leitorId = new IdentificacaoLoader("ARQ_COPIA_SEG_ANO_ANTERIOR", selectedFiles[i]);
						IdDeclaracaoCarneLeao id = leitorId.loadIdentificacao();
						
						// An existing declaration for the same CPF is only marked here. It is
						// deleted only after the new file has been read and checked.
						if (CarneLeaoFacade.existeDeclaracao(id.getCpf().asString())) {
							StringBuilder msg = new StringBuilder();
							msg.append("<html>J\u00e1 existe demonstrativo do exerc\u00edcio de ");
							msg.append(ConstantesGlobais.EXERCICIO);
							msg.append(" para o CPF ");
							msg.append(id.getCpf().getConteudoFormatado());
							msg.append(" em sua base de");
							msg.append("<br>dados. Se importar os dados de ");
							msg.append(ConstantesGlobais.EXERCICIO_ANTERIOR);
							msg.append(", as informa\u00e7\u00f5es existentes ser\u00e3o substitu\u00eddas.");
							msg.append("<br>Deseja importar os dados do demonstrativo de ");
							msg.append(ConstantesGlobais.EXERCICIO_ANTERIOR);
							msg.append("?</html>");
							if (JOptionPane.showConfirmDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
									msg.toString(),
									"Confirma\u00e7\u00e3o",
									JOptionPane.YES_NO_OPTION,
									JOptionPane.QUESTION_MESSAGE) != JOptionPane.YES_OPTION) {
								continuar = false;
							}
							else {
								existeDemonstrativo = true;
							}
						}
						
						if (continuar) {
							DeclaracaoCarneLeao declaracao = new DeclaracaoCarneLeao(id);
							ArquivoTxt arquivoTxt = new ChecksumTxtFile("ARQ_COPIA_SEG_ANO_ANTERIOR",selectedFiles[i].getAbsolutePath());
							
							/* LEITURA DO ARQUIVO DBK */
							arquivoTxt.ler();
							TxtRecordImporter importador = new TxtRecordImporter();
							importador.importRecords(declaracao, arquivoTxt);

							if (declaracao.getEscrituracao().getColecaoPlanoContas().isColecaoLegada())
								declaracao.getEscrituracao().getColecaoPlanoContas().converterPlanoContasLegado();

							/* VALIDACAO DO HASHCODE */
							RegistroTxt registro = (RegistroTxt) arquivoTxt.getRegistrosTxt("99").get(0);
							// The hash in the first record of type 99 is checked against the file.
							// An exception here sends the file to the error list before any
							// existing declaration is deleted or a new one is created.
							String hash = registro.getField("HASHCODE").asString();
							ChecksumTxtFile.verifyChecksum(arquivoTxt.arquivo(), hash);
					
							//Se o usuário confirmar sobregravação da declaração existente...
							if (existeDemonstrativo) {
								ArrayList<IdDeclaracaoCarneLeao> declaracoesParaExcluir = new ArrayList<IdDeclaracaoCarneLeao>(1);
								declaracoesParaExcluir.add(id);
								ScreenNavigator.deleteDeclarations( declaracoesParaExcluir );
							}
	
							//Faz as chamadas necessarias do facade para criar a declaracao de carne leao
							declaracao.atualizarUtilizacaoLivroCaixa();
							CarneLeaoFacade.getInstancia();
							CarneLeaoFacade.criarDeclaracao(declaracao);
							CarneLeaoFacade.limpaCacheDeclaracoes();
							
							importou = true;
							importados.append(selectedFiles[i].getName() + "\n");
						}
					} catch (Exception e) {
						// A failed file is printed and listed, and the loop moves on to the next
						// file. importou keeps whatever the earlier files set.
						e.printStackTrace();
	                    erros.append(selectedFiles[i].getName() + "\n");
					}
				}
				
				////FINALMENTE Exibe mensagem final pro usuario
				if (selectedFiles.length == 1) {
                    // For a single file, success is checked first, then a declined replacement;
                    // any other outcome is reported as an error.
                    if (importou)
                    	DialogUtils.showInfo("importar_ano_anterior_ok");
                    else if (!continuar)
                    	DialogUtils.showInfo("importar_ano_anterior_cancelado");
                    else
                    	DialogUtils.showInfo("importar_ano_anterior_erro");
				}
				else {
                	PainelResultadoImportacaoAnoAnterior painel = new PainelResultadoImportacaoAnoAnterior();
                    if (importados.toString().length()>0)
                    	painel.setItensSucesso(importados.toString());
                    if (erros.toString().length()>0)
                    	painel.setItensCorrompidos(erros.toString());
                    // Sized 390 by 300 and titled with the exercise number minus one.
                    DialogUtils.showSizedPanelDialog(
                    		painel, 
                    		true, 
                    		Mensagens.getMessageWithParams("importar_ano_anterior_titulo", new String[] {String.valueOf(AppInfo.getExercicioNumber()-1)}),
                    		false,
                    		390,
                    		300);
				}
			}
		} catch (Exception e1) {
			ScreenNavigator.handleError(e1);
		} finally {
			// Runs after success, error or cancel. It turns the identification cache off and, if a
			// progress was created, sets it to total of total so it reaches its end even after an
			// early failure.
			CarneLeaoFacade.setCacheIdDeclaracao( false );
			if ( progresso != null )
				progresso.update("Importando " + total + " de " + total, total);
		}
		
		return null;
	}

}
