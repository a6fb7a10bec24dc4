/*
 * Keeps the navigation state for one open carnê-leão declaration in static fields: the open
 * declaration, the panel on screen, a pending-edits flag and lazily built listener lists. Panels
 * reach the screen through showPanel, which hands them to setCurrentPanel; that saves the open
 * declaration before putting the panel into the cached PainelContainer and passing the container
 * to the platform. carregarDeclaracao registers the container as a listener, opens the declaration
 * through the facade and shows the initial panel. fecharDeclaracao saves and backs it up,
 * unregisters the container, clears the state and returns to the welcome panel. Most failures go
 * to handleError, which picks a dialog or a log entry by exception type.
 */
package gov.tordetra.carneleao.gui;

import classes.AcaoTexto;
import classes.DeclarationListener;
import classes.DialogUtils;
import classes.ScreenUtil;
import classes.StringCallback;
import classes.UpdateException;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.dialogs.PainelVerificarPendencias;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.PainelCacher;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.persistenciagenerica.BackupInexistenteException;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Classe que fornece services auxiliares para interface.
 */
public final class ScreenNavigator
{
	/**
	 * Null means no declaration is open, which is what hasDeclaracao and possuiAlteracoes test; it
	 * is set by carregarDeclaracao and cleared by fecharDeclaracao.
	 */
	static DeclaracaoCarneLeao declaracaoAtual = null;	
	/**
	 * Last panel installed by setCurrentPanel; showPanel compares its class name with the
	 * requested panel's class name and does nothing when they match.
	 */
	static PainelDemonstrativoAb painelAtual = null;
	/**
	 * Set when a panel is shown for editing and cleared when the declaration is saved, so it tells
	 * whether edits may not be on disk yet.
	 */
	static boolean alteracoesPendentes = false;
	/**
	 * Created on the first add and reset to null when the last listener is removed, so each loop
	 * over it first checks for null.
	 */
	private static List<DeclarationListener> navigationListeners = null;
	
	/**
	 * Built lazily by carregarDeclaracao, which adds the container here; notifyPathChanged passes
	 * text to each entry.
	 */
	static List<StringCallback> pathListeners = null;
	/**
	 * The container is added by carregarDeclaracao and removed by fecharDeclaracao, which also
	 * resets the list to null once it is empty; notifyStatusChanged passes text to each entry.
	 */
	static List<AcaoTexto> statusListeners = null;
	/**
	 * Managed like statusListeners: the container is added on load and removed on close, and an
	 * empty list becomes null.
	 */
	static List<Object> containers = null;

	static void fireOpening(){
		if (navigationListeners != null){
			for (DeclarationListener listener : navigationListeners) {
				listener.onOpening();
			}
		}
	}

	private static void fireClosing(){
		if (navigationListeners != null){
			for (DeclarationListener listener : navigationListeners) {
				listener.onClosing();
			}
		}
	}

	private static void fireRefresh(){
		if (navigationListeners != null){
			for (DeclarationListener listener : navigationListeners) {
				listener.onRefresh();
			}
		}
	}	
	
	/**
	 * Chamado para configurar o objeto que se comunicará com outros componentes e 
	 * será acionado para a navegação.
	 * @param listener
	 */
	public static void addNavigationListener(DeclarationListener listener){
		if (navigationListeners == null){
			navigationListeners = new ArrayList<DeclarationListener>();
		}
		// Duplicates are not checked, so a listener added twice is notified twice for each event.
		navigationListeners.add(listener);
	}
	
	/**
	 * List.remove drops one matching entry; when the list becomes empty, the field goes back to
	 * null so addNavigationListener builds a new one.
	 */
	private static void removeNavigationListener(DeclarationListener listener){
		if (navigationListeners != null){
			navigationListeners.remove(listener);
			if (navigationListeners.isEmpty()){
				navigationListeners = null;
			}
		}
	}
	
	public static void showWelcome(){

		// Listeners hear opening or closing depending on whether a declaration is still open, then
		// a refresh; the welcome panel is registered only afterwards, so it misses these three
		// events.
		if (hasDeclaracao()){ fireOpening(); }
		else { fireClosing(); }
		fireRefresh();
		
		CarneLeaoBemVindos vindos = (CarneLeaoBemVindos)PainelCacher.getInstancia().obtemUrgentemente(PainelClassNames.CLASSE_BEM_VINDOS);
		addNavigationListener(vindos);
		showPanel(vindos);
	    
	}

	
	public static DeclaracaoCarneLeao getDeclaracaoAtual(){
		return declaracaoAtual;
	}
	
	public static PainelDemonstrativoAb getPainelAtual(){
		return painelAtual;
	}
	
	/**
	 * Picks the handling by type: UpdateException goes to a dialog, HashInvalidoException offers
	 * to restore a backup of the file named by the exception, and anything else is only logged and
	 * its stack trace printed.
	 */
	public static void handleError(Exception e){
		if (e instanceof UpdateException) {
			DialogUtils.showException(e);
		} else
		if (e instanceof HashInvalidoException) {
			HashInvalidoException hashErro = (HashInvalidoException) e;
			FabricaUtilitarios.printStackEmDesenvolvimento(e);
			int opcao = JOptionPane.showConfirmDialog
			(null,
			"Foi detectado que o arquivo desta declaração está corrompido. \nGostaria que o sistema restaurasse um backup deste arquivo?",
			"Erro ao Abrir", JOptionPane.YES_NO_OPTION, JOptionPane.ERROR_MESSAGE);
			// 0 is JOptionPane.YES_OPTION, so only Yes restores; No (1) or closing the dialog (-1)
			// leaves the file as it is.
			if (opcao == 0) {
				try {
					CarneLeaoFacade.getInstancia().restaurarBackup(hashErro.getPathArquivo());
					// Message type 1 is JOptionPane.INFORMATION_MESSAGE.
					JOptionPane.showMessageDialog(null, "Declaração restaurada do backup com sucesso.", "Backup Restaurado", 1, null);
				}
				catch (BackupInexistenteException erroBackup) {
					// Type 0 is JOptionPane.ERROR_MESSAGE; only BackupInexistenteException is
					// caught, so any other exception from the restore leaves handleError.
					JOptionPane.showMessageDialog(null, "Ocorreu um erro ao restaurar o backup. \nNão foi possível localizar o arquivo de backup em: " + erroBackup.getArquivoBkp(), "Erro ao Restaurar Backup", 0, null);
				}
			}
		} else {
			LogPPGD.erro(e.getMessage());
			e.printStackTrace();
		}	
		
	}

	/**
	 * The panel cache is tried first, then reflection builds the class by its no-argument
	 * constructor; an unknown class name or a failing constructor ends in handleError and false.
	 */
	public static boolean showPanelByName (String nome){
		boolean carregado=false;
		try{
			JPanel panel = PainelCacher.getInstancia().obtemUrgentemente(nome);
			if (panel == null){
				panel = (JPanel)Class.forName(nome).newInstance();
			}
			// A loaded panel that is not a PainelDemonstrativoAb throws a ClassCastException, which
			// goes to handleError, and false is returned.
			carregado = showPanel((PainelDemonstrativoAb) panel);
		}catch(Exception e){
			handleError(e);
		}
		return carregado;
	}
	/**
	 * Mostra um painel na JanelaPrincipal.
	 * @param x - Painel a ser considerado como -Painel Atual- para a aplicação.
	 * @return - boolean Caso seja execuatado com sucesso retorna um true, se não, retorna
	 * false.
	 */
	@SuppressWarnings("rawtypes")
	public static boolean showPanel (PainelDemonstrativoAb x){
		// Returns true only when no panel was on screen, or when the requested class differs from
		// the current one and the current panel reports isObrigatorio; for example, asking again
		// for the panel already shown returns false and changes nothing.
		PainelDemonstrativoAb anterior = painelAtual;
		// Mnemonics are applied before any check, so they are set even when the panel is then not
		// shown; x must be a JPanel or this cast throws outside the try blocks.
		DialogUtils.applyButtonMnemonics((JPanel)x);
		if (anterior==null){
			try{
				setCurrentPanel(x);
				return true;
			}catch(Exception e){
				handleError(e);
				return false;
			}
		}
		else if (!painelAtual.getClass().getName().equals(x.getClass().getName())){
			if (anterior.isObrigatorio()){
				try{
					// When verificarPendencias returns a non-empty list, the branch below is
					// skipped and the requested panel is shown at the end.
					if (x instanceof PainelVerificarPendencias || x instanceof PainelDadosEscrituracao) {
						List pendencias = FabricaUtilitarios.verificarPendencias
						(declaracaoAtual);
						// With no pendencies, the Livro Caixa is shown in place of the requested
						// panel (a requested Livro Caixa keeps its month tab).
						if (pendencias.size() == 0) {
							setCurrentPanel(x instanceof PainelDadosEscrituracao ? x : new PainelDadosEscrituracao(""));
							return true;						
						}
					}else if (x instanceof PainelPrincipalAb){
						// A main panel's table model is told its data changed before display; the
						// model must be a CarneLeaoTableModel, or the cast fails and handleError
						// gets the exception.
						PainelPrincipalAb painel = (PainelPrincipalAb) x;
						CarneLeaoTableModel model = (CarneLeaoTableModel)painel.getTabela().getModel();
						model.fireTableDataChanged();
					}
					setCurrentPanel(x);
					return true;
				}catch(Exception e){
					handleError(e);
					return false;
				}
			}
		}
		return false;
	}
	
	/**
	 * The order matters: the panel is refreshed, the open declaration is saved (clearing
	 * alteracoesPendentes), the panel goes into the container, and only then is the flag set true,
	 * so after any navigation with a declaration open, possuiAlteracoes reports true. Focus is
	 * requested only when the panel has a component and ScreenUtil.getCurrentPage() is not 1, and
	 * limpar runs last.
	 */
	@SuppressWarnings("rawtypes")
	private static void setCurrentPanel(PainelDemonstrativoAb painel) {
		painel.atualizar();
		PainelContainer container = getContainer();
		salvarDeclaracaoAtual();
		ImageIcon icon = painel.getIcone();
		if (icon!=null){
			container.setIcone(icon);
		}
		container.setPainel(painel);
		painelAtual = painel;
		alteracoesPendentes = true;
		PlataformaPPGD.getPlataforma().mudaPainelExibido(container);
		JComponent componente;
		if ((componente = painel.getComponente()) != null && ScreenUtil.getCurrentPage() != 1) {
			componente.requestFocusInWindow();
		}
		painel.limpar();
	}
	
	/**
	 * Looked up in the panel cache by PainelContainer's class name on each call; nothing is kept
	 * in this class.
	 */
	static PainelContainer getContainer(){
		return (PainelContainer)PainelCacher.getInstancia().obtemUrgentemente(PainelContainer.class.getName());
	}

	public static MainWindow getJanelaPrincipal2() {
		return (MainWindow) PlataformaPPGD.getPlataforma().getJanelaPrincipal();
	}

	/**
	 * Fecha definitivamente a declaração que estava em utilização para o contribuinte.
	 * Closing removes its panels and shows the welcome screen, so a background task's call runs
	 * on the event thread and waits there: no panel paints the declaration while it is closed.
	 */
	public static void fecharDeclaracao() {
		// Off the event thread, the method re-enters itself there and blocks until it finishes; an
		// interruption or a failure of invokeAndWait goes to handleError, and the caller returns
		// in either case.
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						fecharDeclaracao();
					}
				});
			} catch (Exception e) {
				handleError(e);
			}
			return;
		}
		try {
			// With no open declaration nothing is saved, backed up or notified.
			if (!hasDeclaracao()) return;
			if (navigationListeners != null){
				for (DeclarationListener listener : navigationListeners) {	}
			}
			DeclaracaoCarneLeao declaracao = declaracaoAtual; 
			// Grava Declaração
			CarneLeaoFacade.getInstancia().salvarDeclaracao(declaracao);
			// Efetua Backup
			CarneLeaoFacade.getInstancia().fazerBackup(CarneLeaoFacade.getInstancia().getIdDeclaracaoAberto());
			declaracao.removeObservadores(new Class[]{JPanel.class});
			PainelContainer containerStatus = getContainer();
			if (statusListeners != null){
				statusListeners.remove(containerStatus);
				if (statusListeners.isEmpty()){
					statusListeners = null;
				}
			}
			PainelContainer containerFicha = containerStatus;
			if (containers != null){
				containers.remove(containerFicha);
				if (containers.isEmpty()){
					containers = null;
				}
			}						
			// Re-showing the container's panel runs setCurrentPanel once more, which saves again
			// and sets alteracoesPendentes; possuiAlteracoes still turns false because
			// declaracaoAtual is cleared a few steps later.
			setCurrentPanel(containerStatus.getPainel());
			PainelCacher.getInstancia().encerra();
			painelAtual = null;
			declaracaoAtual = null;
			CarneLeaoFacade.fechaDeclaracao();
			MapeamentoInformacaoEditCampo.limpaAssociacoes(); 
			CarneLeaoFacade.limpaCacheDeclaracoes();
			// Listeners hear of the closing only after declaracaoAtual is null, so a listener
			// calling hasDeclaracao sees false.
			fireClosing();
			System.gc();
			CarneLeaoBemVindos vindos = (CarneLeaoBemVindos)PainelCacher.getInstancia().obtemUrgentemente(PainelClassNames.CLASSE_BEM_VINDOS);
			// The welcome panel is registered again after fireClosing, so it does not get that
			// closing event but will get later ones.
			addNavigationListener(vindos);
			showPanel(vindos);
		}
		catch (Exception e) {
			handleError(e);
		}
	}
	
	/**
	 * The opening runs as OpenDeclarationTask through ProcessoSwing. HashInvalidoException is
	 * rethrown for the caller to handle, while other exceptions are only printed.
	 */
	public static void openDeclaration(IdDeclaracaoCarneLeao idDeclaracao, boolean isImportarPOO) {
		try {
			ProcessoSwing.executa(new OpenDeclarationTask(idDeclaracao));
		} catch(HashInvalidoException e) {
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
	
	/**
	 * Abre a declaração informada, registra o container como ouvinte e exibe o painel inicial.
	 */
	static void carregarDeclaracao(IdDeclaracaoCarneLeao idDeclaracao) {
		try {
			PainelContainer container = getContainer();
			// The container's panel is shown before the declaration is opened, so the container is
			// on screen while loading runs.
			showPanel(container.getPainel());
			if (pathListeners == null){
				pathListeners = new ArrayList<StringCallback>();
			}
			pathListeners.add(container);
			if (statusListeners == null){
				statusListeners = new ArrayList<AcaoTexto>();
			}
			statusListeners.add(container);
			if (containers == null){
				containers = new ArrayList<Object>();
			}
			containers.add(container);
			CarneLeaoBemVindos vindos = (CarneLeaoBemVindos)PainelCacher.getInstancia().obtemUrgentemente(PainelClassNames.CLASSE_BEM_VINDOS);
			// From here the welcome panel gets no navigation events; showWelcome and
			// fecharDeclaracao register it again.
			removeNavigationListener(vindos);
			CarneLeaoFacade.abreDeclaracao(idDeclaracao);
			// The fichas bind their fields by paths from the facade ("declaracao.identificacao.cep").
			PlataformaPPGD.getPlataforma().setObjetoRaiz(CarneLeaoFacade.getInstancia());
			// The main window is disabled while the declaration loads and enabled again after
			// fireOpening; if an exception happens in between, it is enabled again on the way out.
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(false);
			// Set only after abreDeclaracao returns, so if opening fails earlier, hasDeclaracao
			// keeps its previous answer.
			declaracaoAtual = CarneLeaoFacade.getInstancia().getDeclaracao();
			// Only when the id's Livro Caixa flag formats as "S" is the plan of accounts loaded,
			// its blank records dropped and the totals recalculated, all before the first panel is
			// shown.
			if (idDeclaracao.getUtilizacaoLivroCaixa().getConteudoFormatado().equals("S")) {
				CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterPlanoDeContasUtilizado();
				CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().excluirRegistrosEmBranco();
				CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().recalculaTotalizadores();
			}
			// This runs after declaracaoAtual is set, so setCurrentPanel saves the just-opened
			// declaration, and any pendency check in showPanel sees it.
			showPanelByName(PainelClassNames.CLASSE_INICIAL_DECLARACAO);
			getJanelaPrincipal2().selecionaFichaPorNome(PainelClassNames.CLASSE_INICIAL_DECLARACAO);
			fireOpening();
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
			painelAtual.getComponente().requestFocusInWindow();
		} catch(HashInvalidoException e) {
			// Rethrown past handleError; the finally block still enables the window on the way
			// out.
			throw e;
		} catch (Exception e) {
			handleError(e);
		} finally {
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setEnabled(true);
		}
	}
	
	/** True while a declaration is open and may hold edits not yet saved. */
	public static boolean possuiAlteracoes(){
		return hasDeclaracao() && alteracoesPendentes;
	}

	public static boolean hasDeclaracao(){
		if (declaracaoAtual==null){
			return false;
		}
		else{
			return true;
		}
	}
	
	/**
	 * Does nothing when no declaration is open; setCurrentPanel calls it on each panel switch.
	 */
	public static void salvarDeclaracaoAtual(){
		DeclaracaoCarneLeao declaracao = (DeclaracaoCarneLeao)getDeclaracaoAtual();
		if (declaracao != null) {
			saveDeclaration(declaracao);
		}
	}

	public static void saveDeclaration(DeclaracaoCarneLeao declaracao){
		// If the facade throws, alteracoesPendentes stays as it was and no listener is told of the
		// save.
		CarneLeaoFacade.getInstancia().salvarDeclaracao(declaracao);
		alteracoesPendentes = false;
		if (navigationListeners != null){
			for (DeclarationListener listener : navigationListeners) {
				listener.onSave();
			}
		}
		fireRefresh();
	}

	public static void deleteDeclarations(List<IdDeclaracaoCarneLeao> idDeclaracoes){
		// The first exception stops the loop, so later ids are not deleted, and the refresh below
		// still runs.
		try {
			for (IdDeclaracaoCarneLeao id : idDeclaracoes) {
				// An open declaration is closed first, or its next save would write it back.
				if (hasDeclaracao() && declaracaoAtual.getIdentificadorDeclaracao().getCpf().asString().equals(id.getCpf().asString())) {
					fecharDeclaracao();
				}
				CarneLeaoFacade.excluirDeclaracao(id);
			}
		}catch(Exception e){
			handleError(e);
		}
		// Runs after the loop whether or not every deletion succeeded.
		fireRefresh();
	}
	
	/**
	 * Reports false after handleError when the facade throws, the same answer as when no
	 * declaration exists.
	 */
	public static boolean hasDeclarations(){
		try{
			return CarneLeaoFacade.getInstancia().existeDeclaracoes();
		}catch(Exception e){
			handleError(e);
			return false;
		}
		
	}
	
	/**
	 * Callbacks run in list order; the first exception skips the remaining ones and goes to
	 * handleError.
	 */
	public static void notifyPathChanged (String texto){
		try{
			if (pathListeners != null){
				for (StringCallback callback : pathListeners){
					callback.accept(texto);
				}
			}
		}catch(Exception e){
			handleError(e);
		}
	}
	
	/**
	 * As in notifyPathChanged: the first failing status action skips the others and goes to
	 * handleError.
	 */
	public static void notifyStatusChanged (String texto){
		try{
			if (statusListeners != null){
				for (AcaoTexto status : statusListeners){
					status.executar(texto);					
				}
			}
		}catch(Exception e){
			handleError(e);
		}
	}
	/**
	 * A public entry to fireRefresh that sends a listener's exception to handleError instead of to
	 * the caller.
	 */
	public static void refresh(){
		try{
			fireRefresh();
		}catch(Exception e){
			handleError(e);
		}
	}
}
