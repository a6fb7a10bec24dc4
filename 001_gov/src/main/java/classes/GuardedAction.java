package classes;

import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * 
 * Base class for actions that perform operations.
 * <p>
 * Subclasses must implement <code>executar()</code>. When
 * <code>needsConfirmation()</code> returns <code>true</code>,
 * <code>actionPerformed()</code> calls {@link #checkCanProceed()} before
 * calling <code>executar()</code>.
 * 
 */
public abstract class GuardedAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

    public abstract void executar();

    public boolean isHabilitado() {
        return true;
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled() && isHabilitado();
    }

    public boolean needsConfirmation() {
        return false;
    }

    public void actionPerformed(final ActionEvent e) {
        boolean somethingConfirmed = true;
        // This condition is always false, so the message branch never runs.
        if (Boolean.valueOf(false)) {
            DialogUtils.showInfo("FuncionalidadeNaoDisponivelNessaVersao");
            return;
        }
        if (this.needsConfirmation()) {
            // The save prompt runs only for actions that ask for confirmation; otherwise perform
            // is called right away.
            somethingConfirmed = GuardedAction.checkCanProceed();
        }
        if (somethingConfirmed == true) {
            this.executar();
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
            if (ScreenNavigator.possuiAlteracoes()) {
                PainelDemonstrativoAb panel = ScreenNavigator.getPainelAtual();
                if (panel.confirmaAlteracoes()) {
                    ScreenNavigator.salvarDeclaracaoAtual();
                    // Changes still present after the save mean the save did not complete, so the
                    // action is blocked so that data is not lost.
                    if (ScreenNavigator.possuiAlteracoes()) {
                        // a Operação está falhando.
                        somethingConfirmed = false;
                    }
                } else {
                    somethingConfirmed = false;
                }
            }
        } catch (Exception e) {
            // Any exception blocks the action after it is reported.
            ScreenNavigator.handleError(e);
            somethingConfirmed = false;
        }
        return somethingConfirmed;
    }

}
