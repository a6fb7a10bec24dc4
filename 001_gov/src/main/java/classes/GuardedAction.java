package classes;

import gov.tordetra.carneleao.gui.ControladorPrincipal;
import gov.tordetra.carneleao.gui.Painel;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 
 * Base class for actions that perform operations.
 * <p>
 * Subclasses must implement <code>perform()</code>. When
 * <code>needsConfirmation()</code> returns <code>true</code>,
 * <code>actionPerformed()</code> calls {@link #checkCanProceed()} before
 * calling <code>perform()</code>.
 * 
 */
public abstract class GuardedAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public abstract void perform();

    public boolean needsConfirmation() {
        return false;
    }

    public void actionPerformed(final ActionEvent e) {
        boolean somethingConfirmed = true;
        // This condition is always false, so the message branch never runs.
        if (Boolean.valueOf(false)) {
            IconLoader.exibirMensagem("FuncionalidadeNaoDisponivelNessaVersao");
            return;
        }
        if (this.needsConfirmation()) {
            // The save prompt runs only for actions that ask for confirmation; otherwise perform
            // is called right away.
            somethingConfirmed = GuardedAction.checkCanProceed();
        }
        if (somethingConfirmed == true) {
            this.perform();
        }
    }

    /**
     * 
     * Método que confirma se realmente o usuário deseja prosseguir com alguma
     * operação efetuada.<br>
     * 
     *
     * @return true se deve prosseguir, false caso contrário.
     */
    protected static boolean checkCanProceed() {
        boolean somethingConfirmed = true;
        try {
            // With no pending changes there is nothing to confirm and the action proceeds.
            if (ControladorPrincipal.possuiAlteracoes()) {
                Painel panel = ControladorPrincipal.getPainelAtual();
                if (panel.confirmaAlteracoes()) {
                    ControladorPrincipal.salvaAlteracoes();
                    // Changes still present after the save mean the save did not complete, so the
                    // action is blocked so that data is not lost.
                    if (ControladorPrincipal.possuiAlteracoes()) {
                        // a Operação está falhando.
                        somethingConfirmed = false;
                    }
                } else {
                    somethingConfirmed = false;
                }
            }
        } catch (Exception e) {
            // Any exception blocks the action after it is reported.
            ControladorPrincipal.trataExcecao(e);
            somethingConfirmed = false;
        }
        return somethingConfirmed;
    }

}
