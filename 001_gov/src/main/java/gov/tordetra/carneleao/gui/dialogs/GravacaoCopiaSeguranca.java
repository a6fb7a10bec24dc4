/*
 * Writes backup copies of the declarations selected in the panel's contributor table into one
 * destination directory, then reports the outcome. gravarCopias maps the selected view rows to
 * model rows. For each row it builds a .DBK path from the CPF, asks before overwriting an existing
 * file, and writes the declaration fetched from CarneLeaoFacade through EscritorDeclaracao into a
 * ChecksumTxtFile. Successes and failures are gathered as "CPF - name" lines in two buffers, while
 * a progress indicator advances row by row. Afterwards a single selection gets one message, and
 * several rows get a results panel listing both buffers.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.ProgressState;
import classes.AppInfo;
import classes.Mensagens;
import classes.EscritorDeclaracao;
import classes.CalendarUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.IdDeclaracaoTableModel;
import gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Writes a backup copy of each declaration selected in painel.tabelaContribuintes into the directory
 * arquivoDestino, one file per CPF.
 */
final class GravacaoCopiaSeguranca {

    /**
     * The directory the copies go to. Only its path is used; each file name is built per CPF.
     */
    private File arquivoDestino;

    private PainelGravarCopiaSegurancaDeclaracao painel;

    /**
     * Creates a new instance of GravacaoCopiaSeguranca
     */
    public GravacaoCopiaSeguranca(
            PainelGravarCopiaSegurancaDeclaracao parentPainel,
            File arquivoCpfDestino) {
        painel = parentPainel;
        arquivoDestino = null;
        arquivoDestino = arquivoCpfDestino;
    }

    /**
     * The whole loop runs on the calling thread, so each overwrite question blocks until it is
     * answered before the next row is written.
     */
    public final void gravarCopias() {

        StringBuffer buffer = new StringBuffer();
        StringBuffer bufferErros = new StringBuffer();

        // Foram selecionados os itens de índices selectedRows na view
        final int[] selectedRows = painel.tabelaContribuintes.getSelectedRows();
        final int[] selectedRowsModel = new int[selectedRows.length];

        // Guarda o linhas selecionadas em array de índice do modelo
        for (int i = 0; i < selectedRowsModel.length; i++) {
            // The selection is in view order, and the cast requires the table to use a
            // TableRowSorter. Converting gives tm.getIdDeclaracao the right model row when the
            // table is sorted or filtered.
            selectedRowsModel[i] = ((TableRowSorter<?>) painel.tabelaContribuintes.getRowSorter())
                    .convertRowIndexToModel(selectedRows[i]);
        }

        IdDeclaracaoTableModel tm = (IdDeclaracaoTableModel) painel.tabelaContribuintes.getModel();

        boolean atualizarTelaResultados = false;

        ProgressState progresso = CalendarUtil.criarProgresso(
                PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
                selectedRowsModel.length, false, 500, "Gravando");
        
        // Se ocorrer erro de I/O, eh "granulado" por demonstrativo
        try {
            if (selectedRowsModel.length > 0) {

                final String caminhoArquivoDestino =  arquivoDestino.getPath();
                boolean continuar = true; // no caso de preexistencia, se este
                // eh setado como false, sera cancelado em
                // um "tradicional" JOptionPane ok/cancel
                for (int i = 0; i < selectedRowsModel.length; i++) {
                    // Reset for each row, so after the loop continuar holds only the answer for
                    // the last row. The single-selection message below relies on this.
                    continuar = true;
                    
                    // The first row starts the indicator and later rows update it with i + 1. For
                    // example, the third of five rows shows "Gravando 3 de 5" with value 3.
                    if (i == 0) {
                        progresso.start("Gravando " + (i + 1) + " de "
                                + selectedRowsModel.length);
                    } else {
                        progresso.update("Gravando " + (i + 1) + " de "
                                + selectedRowsModel.length, i + 1);
                    }
                    

                    IdDeclaracaoCarneLeao cle = tm.getIdDeclaracao(selectedRowsModel[i]);
                    // An empty destination path skips the row without adding it to either buffer.
                    if (!caminhoArquivoDestino.equals("")) {

                        try {
                            
                            EscritorDeclaracao escritor = new EscritorDeclaracao();
                            String cpf = cle.getCpf().asString();
                            String sufixo = "-LEAO-" + ConstantesGlobais.EXERCICIO
                                    + "-" + ConstantesGlobais.EXERCICIO;
                            // For CPF value C and exercise E the file becomes
                            // dir/C-LEAO-E-E-COPIA-SEG.DBK. Saving the same CPF again therefore
                            // targets the same name, which triggers the question below.
                            String caminhoArquivoCopia = arquivoDestino.getPath()
                                    + File.separator + cpf + sufixo
                                    + "-COPIA-SEG" + ".DBK";
                            File fileOutTxt = new File(caminhoArquivoCopia);

                            // Any answer other than Yes, including closing the dialog, skips this
                            // row, and the row is added to neither buffer.
                            if (fileOutTxt.exists()) {
                                int selected = JOptionPane
                                        .showConfirmDialog(
                                                painel.getParent(),
                                                Mensagens
                                                        .getMessageWithParams(
                                                                "300040",
                                                                new String[] { cle
                                                                        .getCpf()
                                                                        .getConteudoFormatado() }),
                                                "Confirmação",
                                                JOptionPane.YES_NO_OPTION);
                                 
                                if (selected != JOptionPane.YES_OPTION) {
                                    continuar = false;
                                }
                            
                              
                                
                            }                          

                            if (continuar) {                               
                            ChecksumTxtFile cksumTxtFile = new ChecksumTxtFile(
                                    "ARQ_COPIA_SEG", caminhoArquivoCopia);
                            escritor.gravar(CarneLeaoFacade.getInstancia()
                                    .recuperarDeclaracaoCarneLeao(
                                            cle.getCpf().asString()),
                                    cksumTxtFile);

                            // The checksum is updated after gravar has filled the file and before
                            // salvar writes it.
                            cksumTxtFile.updateChecksum();
                            cksumTxtFile.salvar();
                            
                            // Becomes true once any row is written. For a single row it selects
                            // the success message.
                            atualizarTelaResultados = true;

                            buffer.append(cle.getCpf().asString())
                                    .append(" - ").append(
                                            cle.getNome().asString()).append(
                                            "\n");
                           
                            }
                        } catch (Exception err) {
                            // A failure on one row is logged and listed by CPF and name, and the
                            // loop goes on with the next row.
                            err.printStackTrace();

                            bufferErros.append(cle.getCpf().asString())
                                    .append(" - ").append(
                                            cle.getNome().asString()).append(
                                            "\n");

                        }
                    }
                }

                // With one row the message is: success if the copy was written, cancelled if the
                // overwrite was declined, and otherwise the error message. The error case also
                // covers an empty path or a failed write.
                if (selectedRows.length == 1) { // um só, nao apresenta painel
                    // de grid. Apenas mensagem "de
                    // sucesso" ou "de cancelamento"

                    if (atualizarTelaResultados) {
                        DialogUtils.showInfo("copia_seg_gravacao_sucesso");
                    } else if (!continuar) {
                        DialogUtils.showInfo("copia_seg_gravacao_cancelada");
                    }

                     else {
                        DialogUtils.showErrorMessage(painel, Mensagens.getMessage("erro_gravar"));
                    }

                } else { // mais que 1, apresenta o "painel de grid" para
                    // sucessos ou erros.

                    final PainelResultadoGravacao prg = new PainelResultadoGravacao();
                    // Each list is set only when it has entries. Rows declined at the overwrite
                    // question appear in neither list.
                    if (buffer.toString().length() > 0) {
                        prg.setItensSucesso(buffer.toString());
                    }

                    if (bufferErros.toString().length() > 0) {
                        prg.setItensCorrompidos(bufferErros.toString());
                    } 
                    
                    // The dialog is titled with the application version and sized 410 by 300.
                    DialogUtils.showSizedPanelDialog(prg, true, Mensagens.getMessageWithParams(
                   "TituloGravarCopiaSeguranca",
                    new String[] { String.valueOf(AppInfo.getVersao()) }),
                    false, 410, 300);
                }

               
                
            }

        } catch (Exception e) {
            // Errors not caught per row, such as one raised while showing the result dialogs, end
            // here with a general failure message.
            JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma()
                    .getJanelaPrincipal(), Mensagens.getMessage("criarCopiaSegFalha"),
                    "Erro", JOptionPane.ERROR_MESSAGE);

        } finally {

            // Runs on success and on failure alike, so the indicator always ends at the total
            // count.
            progresso.update("Concluído", selectedRowsModel.length);
        }
    }
}
