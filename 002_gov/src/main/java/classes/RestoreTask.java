/*
 * Restores one or more chosen backup files as stored declarations; RestoreBackupAction hands this
 * task to ProcessoSwing and then refreshes the screen. A multi-select chooser limited to
 * BackupFileFilter picks the files, a progress dialog tracks them, and the declaration ID cache
 * stays on for the whole run until the finally block turns it off. For each file it reads the
 * identification, asks before replacing an existing declaration, imports and checksums the
 * records, saves the result and copies any matching REC file. A single file ends in one message,
 * several in a success and failure list panel.
 */
package classes;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelResultadoRestauracao;
import gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile;
import gov.tordetra.carneleao.txt.gravacaorestauracao.IdentificacaoLoader;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.Tarefa;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

final class RestoreTask extends Tarefa {
	
	/**
	 * Used only to build the chooser's file filter.
	 */
	private RestoreBackupAction owner;
	
	RestoreTask(RestoreBackupAction owner) {this.owner = owner;}

	@Override
	public final Object run() {
	
        JFileChooser chooser = null;
        ProgressState dialogWait = null;
        DeclaracaoCarneLeao declaracao = null;
        IdentificacaoLoader parameters = null;
        ArquivoTxt mainBackupFile = null;
        File[] arquivos = null;
        File recFile = null;
        // Reset for each file, so after the loop it holds the last file's value, which the
        // single-file message uses to tell a declined replacement from a failure.
        boolean doImport = true;
        boolean deleteOriginal = false;
        boolean atLeastOneSuccess = false;
        int numOfFiles = 1;
        // File names are collected one per line, and only the multi-file panel shows them.
        StringBuffer arquivosSuccesso = new StringBuffer();
        StringBuffer arquivosFalha = new StringBuffer();
        try {
            chooser = UtilitariosGUI.setFileChooserProperties("Restauração de cópia de segurança",
                                                              "Procurar em:", "Ok", "Restaura cópia de segurança");
            // With the accept-all filter removed, BackupFileFilter is the only filter offered.
            chooser.setAcceptAllFileFilterUsed(false);
            chooser.setFileFilter(new BackupFileFilter(owner));
            chooser.setMultiSelectionEnabled(true);
            new DialogUtils().applyButtonMnemonics(chooser);
            // On cancel nothing is restored; the finally block still switches the cache off, and
            // dialogWait stays null so no progress update runs.
            if (chooser.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null) == JFileChooser.APPROVE_OPTION) {
                arquivos = chooser.getSelectedFiles();
                numOfFiles = arquivos.length;
                // The progress dialog gets one step per selected file.
                dialogWait = CalendarUtil.criarProgresso(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                                                        numOfFiles, false, 1000, "Restaurando");
                /*
                 * Ativando o cacheIdDeclaracao durante a execucao da restauracao das copias de seguranca.
                 * No final da restauracao, desativa o cacheIdDeclaracao.
                 */
                CarneLeaoFacade.setCacheIdDeclaracao(true);

                for (int i = 0; i < numOfFiles; i++) {
                    // Both flags start fresh for each file, so one file's answer to the replace
                    // question never carries over to the next.
                    doImport = true;
                    deleteOriginal = false;

                    IdDeclaracaoCarneLeao idDeclaracao = null;

                    // The first file starts the dialog and then pauses one second; later files
                    // only update it. With three files the steps read "1 de 3", then "2 de 3" at
                    // step 2, then "3 de 3" at step 3.
                    if (i == 0) {
                        dialogWait.start("Restaurando " + (i + 1) + " de " + numOfFiles);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        dialogWait.update("Restaurando " + (i + 1) + " de " + numOfFiles, i + 1);
                    }
                    // A new loader is created for each file.
                    parameters = new IdentificacaoLoader();
                    boolean alreadyImported;
                    try {
                        idDeclaracao = parameters.readDeclaration(arquivos[i]);
                        alreadyImported = parameters.isAlreadyImported(arquivos[i], false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        arquivosFalha.append(arquivos[i].getName()).append("\n");
                        continue;
                    }

                    // Se a declaracao ja existe, deve perguntar se deve substitui-la ou cancela a restauracao da copia
                    // de seguranca
                    if (alreadyImported) {
                        // The prompt shows the formatted value from getCpf of the identification
                        // read from the file.
                        int answer = JOptionPane.showConfirmDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                                                                   Mensagens.getMessageWithParams(
                                                                	   "copia_seg_restauracao_confirmacao",
                                                                	   new String[] { idDeclaracao.getCpf()
                                                                		   .getConteudoFormatado() }),
                                                                       "Confirmação", JOptionPane.YES_NO_OPTION,
                                                                       JOptionPane.QUESTION_MESSAGE);
                        // Any answer other than Yes, including closing the dialog, skips the file
                        // without listing it as a success or a failure. Yes marks the stored
                        // declaration for deletion.
                        if (answer != JOptionPane.YES_OPTION) {
                            doImport = false;
                        } else {
                            deleteOriginal = true;
                        }

                    }

                    // Realiza a importacao dos arquivos das copias de seguranca
                    if (doImport) {
                        try {

                            // The new declaration is built from the identification read above, and
                            // the backup's records are then imported into it.
                            declaracao = new DeclaracaoCarneLeao(idDeclaracao);

                            mainBackupFile = new ChecksumTxtFile(
                                                               "ARQ_COPIA_SEG",
                                                               arquivos[i].getAbsolutePath());

                            mainBackupFile.ler();

                            TxtRecordImporter importer = new TxtRecordImporter();
                            importer.importRecords(declaracao, mainBackupFile);

                            /* Verifica a integridade do arquivo de copia de seguranca */
                            RegistroTxt registro99 = (RegistroTxt) mainBackupFile.getRegistrosTxt("99").get(0);
                            // The hash comes from the HASHCODE field of the first record of type
                            // 99. It is checked before the original is deleted, so anything thrown
                            // here lands in the catch below and the stored declaration stays in
                            // place.
                            String hash = registro99.getField("HASHCODE").asString();
                            ChecksumTxtFile.verifyChecksum(mainBackupFile.arquivo(), hash);

                            // Exclui a declaracao apenas apos ter conseguido gerar o objeto declaracao a partir do
                            // arquivo de backup. Em caso de excecao esta declaracao nao sera realmente excluida.
                            if (deleteOriginal) {
                                // An open declaration would later be saved over the restored one.
                                if (ScreenNavigator.hasDeclaracao() && ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao().getCpf().asString().equals(idDeclaracao.getCpf().asString())) {
                                    // The open declaration is matched on the string form of its
                                    // getCpf value.
                                    ScreenNavigator.fecharDeclaracao();
                                }
                                CarneLeaoFacade.excluirDeclaracao(idDeclaracao.getCpf().asString());
                            }

                            // Both updates run on the imported object before it is created and
                            // saved below.
                            declaracao.atualizarUtilizacaoLivroCaixa();

                            declaracao.getEscrituracao().recalculaTotalizadores(declaracao);

                            // The declaration is first created through the facade, then saved
                            // through the navigator.
                            CarneLeaoFacade.getInstancia().criarDeclaracao(declaracao);
                            ScreenNavigator.saveDeclaration(declaracao);

                            // limpa cache para proxima declaracao
                            CarneLeaoFacade.limpaCacheDeclaracoes();

                            // When a matching REC file exists, both it and the DBK file are copied
                            // into the paths for saved and for transmitted declarations. When none
                            // is found, only the declaration itself is restored.
                            recFile = UtilitariosArquivo.getRECCorrespondente(arquivos[i]);
                            if (recFile != null) {

                                // Copia o arquivo .DBK para o path das declaracoes gravadas
                                UtilitariosArquivo.copiaArquivo(arquivos[i].toString(),
                                                                UtilitariosArquivo.getPathGravadas());

                                // Copia o arquivo .REC para o path das declaracoes gravadas
                                UtilitariosArquivo.copiaArquivo(recFile.toString(),
                                                                UtilitariosArquivo.getPathGravadas());

                                // Copia o arquivo .DBK para o path das declaracoes transmitidas
                                UtilitariosArquivo.copiaArquivo(arquivos[i].toString(),
                                                                UtilitariosArquivo.getPathTransmitidas());

                                // Copia o arquivo .REC para o path das declaracoes transmitidas
                                UtilitariosArquivo.copiaArquivo(recFile.toString(),
                                                                UtilitariosArquivo.getPathTransmitidas());

                            }
                            // The file counts as a success only after every step above has
                            // finished without an exception; any exception inside this block lists
                            // it as a failure instead.
                            atLeastOneSuccess = true;
                            arquivosSuccesso.append(arquivos[i].getName()).append("\n");
                        } catch (Exception e) {
                            e.printStackTrace();
                            arquivosFalha.append(arquivos[i].getName()).append("\n");
                        }
                    }

                } // Fim importacao

                // Single-file outcomes: a success shows the info message, a read or import failure
                // (doImport true) shows the error, and a declined replacement (doImport false)
                // shows nothing.
                if (arquivos.length == 1) {
                    // Se possui apenas um arquivo para restaurar e pelo menos acerto deve
                	// mostrar mensagem de sucesso.
                    if (atLeastOneSuccess) {                    	
                        DialogUtils.showInfo("copia_seg_restauracao_sucesso");
                        // Mostra mensagem de erro
                    } else if (doImport) {
                        DialogUtils.showError("restaurarCopiaSegFalha");
                    }

                } else {
                    // Caso possua mais de 1 arquivo para restaurar, mostra um painel com o nome dos arquivos
                    // importados corretamente e com erro
                    PainelResultadoRestauracao panel = new PainelResultadoRestauracao();

                    // Only non-empty lists are passed on, so a panel with no failures receives no
                    // failure text.
                    if (arquivosSuccesso.toString().length() > 0) {
                        panel.setItensSucesso(arquivosSuccesso.toString());
                    }

                    if (arquivosFalha.toString().length() > 0) {
                        panel.setItensCorrompidos(arquivosFalha.toString());
                    }

                    // The result panel opens in a modal dialog of 410 by 300, with the exercise in
                    // its title.
                    DialogUtils.showSizedPanelDialog(panel, true,
                                                     Mensagens
                                                       .getMessageWithParams("restaurar_copia_seguranca_titulo",
                                                                   new String[] { String
                                                                     .valueOf(AppInfo
                                                                       .getExercicio()) }), false, 410,
                                                     300);

                }

            }

        } catch (Exception e1) {
            // Errors outside the per-file catches, such as those from the chooser, the progress
            // dialog or the result dialogs, end the run and show their message in an error box.
            e1.printStackTrace();
            JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                                          e1.getMessage(),
                                          "Erro",
                                          JOptionPane.ERROR_MESSAGE);
        } finally {
            // desativa o cacheIdDeclaracao no final da execucao da restauracao das copias de seguranca
            CarneLeaoFacade.setCacheIdDeclaracao(false);

            // The progress is moved to its final step, numOfFiles, with "Importando" text, even
            // when the run failed partway.
            if (dialogWait != null) {
                dialogWait.update("Importando " + numOfFiles + " de " + numOfFiles, numOfFiles);
            }
        }
		// The task produces no result value; its outcome is reported only through the dialogs.
		return null;
	}

}
