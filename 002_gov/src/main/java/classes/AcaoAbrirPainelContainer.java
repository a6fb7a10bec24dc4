package classes;

import gov.tordetra.carneleao.gui.PainelContainer;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import serpro.ppgd.infraestrutura.util.PainelCacher;
import serpro.ppgd.negocio.util.ProcessosAssincronos;

/**
 * Exibe no container principal o painel cujo nome de classe foi informado.
 */
public final class AcaoAbrirPainelContainer extends GuardedAction {

    private static final long serialVersionUID = 1L;

    private String nomePainel;

    static { // Liga o cache de painéis e inicia os processos assíncronos
        PainelCacher.getInstancia().setFazCacheAoObter(true);
        PainelCacher.getInstancia().fazCacheDe(PainelContainer.class.getName());

        ProcessosAssincronos.getInstancia().inicia();
    }

    /**
     * Leaves nomePainel null; executar then passes null to the navigator.
     */
    public AcaoAbrirPainelContainer() {
        super();
    }

    public AcaoAbrirPainelContainer(final String nomePainel) {
        super();
        this.nomePainel = nomePainel;
    }

    @Override
    public final void executar() {
        try {
            // Stops only when the navigator refuses the panel and the current panel is a different
            // class; if the named panel is already showing, the container still shows it again.
            if ( 
            		! ScreenNavigator.showPanelByName(nomePainel) &&  ! ScreenNavigator.getPainelAtual().getClass().getName().equals(nomePainel))
                return;
            
            // Highlights the side-menu button of the panel now shown.
            ScreenNavigator.getJanelaPrincipal2().selecionaFichaPorNome(nomePainel);
        } catch (final Exception exception) {
            ScreenNavigator.handleError(exception);
        }
    }

	public final String getNomePainel() {
		return nomePainel;
	}
}
