package classes;

import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.dialogs.PainelVerificarPendencias;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Ação para verificar as pendências da declaração atual. 
 * Apresenta uma tabela contendo as pendências de severidade 2, 3 e 5 encontradas. 
 */
public class PendingIssuesChecker extends GuardedAction {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Construtor
	 */ 
	public PendingIssuesChecker() {
		super();
	}
	
	/*
	 * (não-Javadoc)
	 * @see classes.GuardedAction#executar()
	 */
	@SuppressWarnings("unchecked")
	@Override
	public final void executar() {
		try {
			ScreenNavigator.salvarDeclaracaoAtual();
		} catch (final Exception ex) {
			Logger.getLogger(PendingIssuesChecker.class.getName()).log(Level.SEVERE, null, ex);
		}
		
		// The declaration is saved first so the check sees the latest edits; a save failure is
		// only logged and the check runs on the last saved state.
		List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(ScreenNavigator.getDeclaracaoAtual());
		
		// Mantém apenas as pendências de severidade 2, 3 e 5
		Iterator<Pendencia> iter = pendencias.iterator();
		while (iter.hasNext()) {
			Pendencia p = iter.next();
			// Only severities 2, 3 and 5 are listed; all others are removed in place, so the list
			// returned by verificarPendencias must support removal.
			if (p.getSeveridade() != 2 && p.getSeveridade() != 3 && p.getSeveridade() != 5) {
				iter.remove();
			}
		}
		
		if (pendencias.isEmpty()) {
			DialogUtils.showInfo("msg_nao_pendencias");
		} else {
			PainelVerificarPendencias nav = new PainelVerificarPendencias(pendencias);
			ScreenNavigator.showPanel(nav);
			
			// Seleciona ficha Verificar Pendências
			ScreenNavigator.getJanelaPrincipal2().selecionaFichaPorClasse(getClass());
		}
	}
}
