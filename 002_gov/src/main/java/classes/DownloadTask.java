/*
 * Background job that downloads an update while a modal progress dialog is shown, then either
 * warns that it was canceled or confirms completion and exits through UpdateExecutor to run the
 * new version. The dialog is shown and hidden through invokeLater because this code runs off the
 * event thread.
 */
package classes;

import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.update.PainelAvisoVerificarAtualizacoes;
import gov.tordetra.carneleao.gui.update.PainelDownloadAtualizacoes;
import gov.tordetra.carneleao.util.update.PGDAppUpdateProperties;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

import javax.swing.SwingUtilities;

import jupar.Downloader;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;

@SuppressWarnings("javadoc") 
final class DownloadTask implements Runnable {
	private final PGDAppUpdater updater;
	private final PGDAppUpdateProperties properties;
	private final Downloader.DownloadProgress progress;
	private final PainelDownloadAtualizacoes panel;
	
	DownloadTask(UpdateChecker doar, PGDAppUpdater atualizador, PGDAppUpdateProperties info, Downloader.DownloadProgress progresso, PainelDownloadAtualizacoes painel) {	
		updater = atualizador;
		properties = info;
		progress = progresso;
		panel = painel;
	}

	public final void run() {  	   		
		try {			
			// Queued before the download starts, so the dialog is already on the event queue while
			// the transfer runs on this thread.
			SwingUtilities.invokeLater(new ProgressDialogShower(this, panel));
			
			updater.download(properties, progress); 
		} catch (UpdateException e) {				
			// A download error ends the task after the message; the finally block still hides the
			// progress dialog.
			DialogUtils.showErrorMessage(ScreenNavigator.getJanelaPrincipal2(), e.getMessage());			
			return;
		} finally {				    	   		 
			// Runs on both the success and error paths, so the dialog never stays open after
			// download returns or throws.
			SwingUtilities.invokeLater(new ProgressDialogHider(this,  panel));
		}

		// The cancel button only sets this flag, so it is read after download returns to choose
		// the message.
		if (progress.isCanceled()) {
			System.out.println("Atualização do IRPF" + ConstantesGlobais.EXERCICIO + ". Transferência de arquivos cancelada.");		
			DialogUtils.showWarningMessage(DialogUtils.getMainWindow(), Mensagens.getMessage("atualizar.aviso.downloadCancelado"));
		} else {
			System.out.println("Atualização do IRPF" + ConstantesGlobais.EXERCICIO + ". Transferência de arquivos concluída.");	
			PainelAvisoVerificarAtualizacoes avisoPanel = new PainelAvisoVerificarAtualizacoes("Concluir Atualização", Mensagens.getMessage("atualizar.aviso.update"), gov.tordetra.carneleao.gui.update.IconeAviso.ICONE_OK, null, "OK");	
			// This completion dialog is modal, so the exit below runs only after the user closes
			// it.
			DialogUtils.showModalDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), avisoPanel, true, "Verificar Atualizações", false, null, null, false, 0, false, true);
			
			// Chama a nova versão do PGD
			ExitAction exitAction = new UpdateExecutor(this, updater, properties); 
			exitAction.setActive(false);		
			// UpdateExecutor overrides onExit to run execUpdate with these properties.
			exitAction.actionPerformed(null);
		}
	}
}
