/*
 * Action that checks online for a newer version and takes the user through updating.
 * checkForUpdates starts an UpdateCheckWorker; its done callback calls onCheckResult, which shows
 * an error, a no-update notice or showUpdatePrompt. With write permission on the base folder and
 * an automatic download, a confirmed update is downloaded on a new thread by DownloadTask.
 * Otherwise the user is offered the manual download page in a browser, after which the program
 * exits.
 */
package classes;

import gov.tordetra.carneleao.gui.MainWindow;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.update.PainelAvisoVerificarAtualizacoes;
import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;
import gov.tordetra.carneleao.util.update.PGDAppUpdateProperties;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.SwingWorker;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.styles.RoundedBalloonStyle;
import net.java.balloontip.utils.TimingUtils;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;

public class UpdateChecker extends GuardedAction {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared by all instances, so only one check runs at a time across the program.
	 */
	static SwingWorker<PGDAppUpdateProperties, Object> worker = null;
	
	@Override
	public final void executar() {
		checkForUpdates();
	}
	
	/**
	 * Verifica se existe uma nova versão do PGD. Se houver uma nova versão, o usuário 
	 * é notificado.
	 * 
	 */
	public final void checkForUpdates() {
		// A new worker is made only when none exists or the last one is done; a running one is
		// reused.
		if (worker == null || SwingWorker.StateValue.DONE.equals(worker.getState())) { 
			worker = new UpdateCheckWorker(this);
		}
		
		// Executes only a fresh worker, so calling again while a check is running does nothing.
		if (SwingWorker.StateValue.PENDING.equals(worker.getState())) { 
			worker.execute();
		}
	}

	/**
	 * Callback executado após a verificação da última versão do PGD.
	 * 
	 * @param lastUpdate Propriedades da última versão. Se nulo, não há nova versão.
	 */
	public void onCheckResult(PGDAppUpdater updater, PGDAppUpdateProperties lastUpdate, UpdateException ex) {		
		// An error takes priority; lastUpdate is then null and is not read.
		if (ex != null) {
			DialogUtils.showErrorMessage(ScreenNavigator.getJanelaPrincipal2(), ex.getMessage());
		} else {
			if (lastUpdate != null) {				
				showUpdatePrompt(updater, lastUpdate, false);				
			} else {
				DialogUtils.showInfo("atualizar.aviso.semNovaVersao", new String[] {ConstantesGlobais.EXERCICIO});
			}
		}
	}
	
	/**
	 * Mostra um diálogo notificando o usuário sobre a existência de uma nova versão do PGD.
	 * 
	 * @param lastUpdate Propriedades da última versão.
	 * @param autocheck Indica se a verificação foi automática.
	 */
	public final void showUpdatePrompt(PGDAppUpdater updater, final PGDAppUpdateProperties lastUpdate, final boolean autocheck) {
		
		String mensagem;
		String tituloDialogo = Mensagens.getMessage("atualizar.titulo");
		
		// Automatic download needs write permission on the base folder and an update not marked
		// for manual download; if either fails, the manual branch below is used.
		if (updater.temPermissaoEscritaPastaBase() && !lastUpdate.isDownloadManual()) {	
			String mensagemKey;
			
			// The only difference between a mandatory and an optional update here is the message
			// key.
			if (lastUpdate.getTipoAtualizacao() == PGDAppUpdateProperties.TipoAtualizacao.Obrigatoria) {
				mensagemKey = "atualizar.confirma.atualizacaoObrigatoria";				
			} else {
				mensagemKey = "atualizar.confirma.novaVersao";		
			}
			
			// Both message keys are filled with the exercise year and the latest version.
			mensagem = Mensagens.getMessageWithParams(mensagemKey, new String[] {ConstantesGlobais.EXERCICIO, lastUpdate.getUltimaVersao()});
			
			PainelAvisoVerificarAtualizacoes novaVersaoPanel = new PainelAvisoVerificarAtualizacoes(tituloDialogo, mensagem);
			// The dialog is modal, so isConfirmed is read only after the user closes it.
			DialogUtils.showModalDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), novaVersaoPanel, true, "Verificar Atualizações", false, null, null, false, 0, false, true);

			// Usuário confirmou atualização
			if (novaVersaoPanel.isConfirmado()) {	
				// A confirmed update is still dropped silently if checkCanProceed() refuses.
				if (checkCanProceed()) {
					// Plain local copies that are handed to DownloadTask.
					PGDAppUpdater atualizador = updater;
					PGDAppUpdateProperties info = lastUpdate;
					
					final PainelDownloadAtualizacoes painelProgresso = new PainelDownloadAtualizacoes();
					// The buffer size argument does not reach the superclass, which always gets
					// 512.
					final DownloadProgressHandler progressHandler = new DownloadProgressHandler(this, 512, painelProgresso);  	
					// The cancel button sets the canceled flag on the same handler that the
					// download reports progress to.
					painelProgresso.getCancelButton().addActionListener(new CancelDownloadListener(this, progressHandler)); 

					// Executa o download da versão em uma nova thread para não bloquear o programa principal
					new Thread(new DownloadTask(this, atualizador, info, progressHandler, painelProgresso)).start();

				}
			} else {			
				// The reminder balloon appears only when the check was automatic and the user
				// declined.
				if (autocheck) {	
					BalloonTip balao;						
					// Anchored to the main window's tools menu, which requires the main window to
					// be a MainWindow.
					balao = new BalloonTip(((MainWindow)PlataformaPPGD.getPlataforma().getJanelaPrincipal()).getMenuFerramentas(), new JLabel(Mensagens.getMessage("atualizar.aviso.dicaMenuFerramentas")), new RoundedBalloonStyle(5, 5, Color.white, Color.gray), BalloonTip.Orientation.LEFT_ABOVE, BalloonTip.AttachLocation.ALIGNED, 30, 15, true);
					balao.setPadding(10);	
					balao.setTopLevelContainer(PlataformaPPGD.getPlataforma().getJanelaPrincipal().getLayeredPane());		
					// Shown for 10000 ms; the close listener lets the user dismiss it earlier.
					TimingUtils.showTimedBalloon(balao, 10000, new BalloonCloseListener(this, balao));  
				}
			}			
		} else {
			// Atualização manual
			String mensagemKey;
			
			// Picks one of four keys from two choices, whether the update is mandatory and whether
			// the base folder is writable; e.g. mandatory without permission gives the
			// semPermissao mandatory key.
			if (lastUpdate.getTipoAtualizacao() == PGDAppUpdateProperties.TipoAtualizacao.Obrigatoria) {
				if (updater.temPermissaoEscritaPastaBase()) {
					mensagemKey = "atualizar.aviso.atualizacaoManualObrigatoria";	
				} else {
					mensagemKey = "atualizar.aviso.semPermissaoAtualizacao.atualizacaoManualObrigatoria";	
				}
			} else {
				if (updater.temPermissaoEscritaPastaBase()) {
					mensagemKey = "atualizar.aviso.atualizacaoManual";	
				} else {
					mensagemKey = "atualizar.aviso.semPermissaoAtualizacao.atualizacaoManual";	
				}
			}
			
			mensagem = Mensagens.getMessageWithParams(mensagemKey, new String[] {ConstantesGlobais.EXERCICIO, lastUpdate.getUltimaVersao()});	
			// Unlike the automatic path, this dialog uses explicit yes and no buttons.
			PainelAvisoVerificarAtualizacoes novaVersaoPanel = new PainelAvisoVerificarAtualizacoes(tituloDialogo, mensagem, "Sim", "Não");
			DialogUtils.showModalDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), novaVersaoPanel, true, "Verificar Atualizações", false, null, null, false, 0, false, true);
			
			// Usuário confirmou atualização
			if (novaVersaoPanel.isConfirmado()) {
				try {
					// A failure to open the browser is shown to the user, but the program still
					// exits below.
					updater.execNavegador(lastUpdate.getEnderecoServidorDownloadManual());
				} catch (UpdateException ex) {
					ex.printStackTrace();
					DialogUtils.showErrorMessage(ScreenNavigator.getJanelaPrincipal2(), ex.getMessage());	
				}
				
				// A plain ExitAction, so nothing is installed on exit; the user downloads the
				// update manually.
				ExitAction exitAction = new ExitAction();
				exitAction.setActive(false); 
				exitAction.actionPerformed(null);		
			}
		}
	}
}
