/*
 * Writes safety copies of the declarations selected in the panel's contribuintes table into the
 * folder given to the constructor, one .DBK file per selected row, while a progress indicator
 * counts the rows. Each declaration is loaded through the facade by CPF, written by
 * EscritorDeclaracao into a ChecksumTxtFile, checksummed and saved. An existing copy is
 * overwritten only after the user confirms. A single selection ends with a success, cancelled or
 * error message, and several selections end with a panel that lists the rows that succeeded and
 * failed.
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
import gov.tordetra.carneleao.txt.gravacaorestauracao.ChecksumTxtFile;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;

final class BackupSaveTask{

	private PainelGravarCopiaSegurancaDeclaracao painelGravacao;
	private File arquivoDestino=null;

	public BackupSaveTask (final PainelGravarCopiaSegurancaDeclaracao painelGravacao, final File arquivoDestino){
			this.painelGravacao = painelGravacao;
			this.arquivoDestino = null;
			this.arquivoDestino = arquivoDestino; 
	}
	public final void gravarCopias(){
		StringBuffer bufferSucesso = new StringBuffer();
		StringBuffer bufferErro = new StringBuffer();
		boolean realizado=false;
		// getSelectedRows gives view rows, so modelIndexes holds view indexes; the loop maps each
		// one to its model row, because sorting can put model row 3 at view row 0.
		int modelIndexes[] = painelGravacao.tabelaContribuintes.getSelectedRows();
		int indexes[] = new int[modelIndexes.length];
		for (int i = 0; i < indexes.length; i++){      
			// The table must have a TableRowSorter installed; this runs before the try, so a
			// failure here reaches the caller.
			indexes[i] = ((TableRowSorter) painelGravacao.tabelaContribuintes.getRowSorter()).convertRowIndexToModel(modelIndexes[i]);			            
		}
		IdDeclaracaoTableModel model = (IdDeclaracaoTableModel)painelGravacao.tabelaContribuintes.getModel();
		
		ProgressState progresso = CalendarUtil.criarProgresso(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), indexes.length, false, 500, "Gravando");
		try {
			if (indexes.length > 0){
				String df = this.arquivoDestino.getPath();

				boolean deveGravar=true;
				for (int j=0;j<indexes.length; j++){
					// Reset for each row, so after the loop it holds the last row's answer, which
					// the single-selection branch below reads.
					deveGravar=true;
					if(j==0){
						// With 3 rows the progress shows "Gravando 1 de 3" from start, then
						// updates to 2 and 3.
						progresso.start("Gravando " + ( j + 1 ) + " de " + indexes.length);
					}else{
						progresso.update("Gravando " + ( j + 1 ) + " de " + indexes.length, j + 1);
					}
					IdDeclaracaoCarneLeao idDeclaracao = model.getIdDeclaracao(indexes[j]);
					if (df!=""){
						try{
							EscritorDeclaracao  gdbk= new EscritorDeclaracao();							
							File arquivo = this.arquivoDestino;
							// The name is the folder, a separator, the CPF, "-LEAO-", EXERCICIO
							// twice joined by "-", then "-COPIA-SEG.DBK"; for CPF C and exercise E
							// it gives C-LEAO-E-E-COPIA-SEG.DBK.
							File arquivoDebkup = new File(arquivo.getPath() + File.separator
									+ idDeclaracao.getCpf().asString() + "-LEAO-"+ConstantesGlobais.EXERCICIO+"-"+ConstantesGlobais.EXERCICIO+"-COPIA-SEG"
									+ ".DBK");
							if (arquivoDebkup.exists()){
								int opcao = JOptionPane.showConfirmDialog(painelGravacao.getParent(), Mensagens.getMessageWithParams("300040", new String[] {(idDeclaracao.getCpf().getConteudoFormatado()) }), "Confirmação", JOptionPane.YES_NO_OPTION);
								// Any answer other than Yes, including closing the dialog, skips
								// this row, and it goes into neither the success nor the error
								// list.
								if(opcao!=JOptionPane.YES_OPTION){
									deveGravar=false;
								}
							}
							if(deveGravar){
								ChecksumTxtFile  arquivodebbak=new ChecksumTxtFile("ARQ_COPIA_SEG",arquivoDebkup.getPath());
								DeclaracaoCarneLeao declaracao=CarneLeaoFacade.getInstancia().recuperarDeclaracaoCarneLeao(idDeclaracao.getCpf().asString());
								// Write, then updateChecksum, then salvar: the checksum covers the
								// written content before the file is saved.
								gdbk.gravar(declaracao,arquivodebbak);
								arquivodebbak.updateChecksum();
								arquivodebbak.salvar();
								realizado = true;
								bufferSucesso.append(idDeclaracao.getCpf().asString() + " - " + idDeclaracao.getNome().asString() + "\n");
							}
						} catch(Exception erro){
							// A failing row is added to the error list and the loop goes on with
							// the next one.
							erro.printStackTrace();
							bufferErro.append(idDeclaracao.getCpf().asString() + " - " + idDeclaracao.getNome().asString() + "\n");
						}
					}
				}
				// With one row, realizado and deveGravar describe only that row, which selects
				// success, cancel or error.
				if (modelIndexes.length==1){
					if(realizado){
						DialogUtils.showInfo("copia_seg_gravacao_sucesso");
					}else if (!deveGravar){
						DialogUtils.showInfo("copia_seg_gravacao_cancelada");
					}else{
						DialogUtils.showErrorMessage(painelGravacao, Mensagens.getMessage("erro_gravar"));
					}
				}else{
					final PainelResultadoGravacao painel = new PainelResultadoGravacao();
					// Only lists that are not empty are passed to the results panel.
					if (bufferSucesso.toString().length() > 0){
						painel.setItensSucesso(bufferSucesso.toString());
					}
					if (bufferErro.toString().length() > 0){
						painel.setItensCorrompidos(bufferErro.toString());
					}
					DialogUtils.showSizedPanelDialog(painel,true, Mensagens.getMessageWithParams("TituloGravarCopiaSeguranca", new String[]{String.valueOf(AppInfo.getVersao())}),false,410,300);
				}
			}
		} catch (Exception e){
			// Failures outside the per-row try, such as in the final dialogs, end in a single
			// generic failure message.
			JOptionPane.showMessageDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMessage("criarCopiaSegFalha"),"Erro", JOptionPane.ERROR_MESSAGE);
		} finally {
			// Moves the progress to its maximum with "Concluído" after success, failure or an
			// empty selection.
			progresso.update("Concluído", indexes.length);
		}
	}
}
