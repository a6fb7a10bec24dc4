/*
 * Window listener that ties the main window's lifecycle to its own logic: closing runs the
 * window's exit action, and opening initializes the window once.
 */
package gov.tordetra.app;

import gov.tordetra.carneleao.gui.MainWindow;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MainWindowListener extends WindowAdapter {

    private MainWindow janela;

    MainWindowListener(final MainWindow mainFrame) {
        super();
        this.janela = mainFrame;
    }

    /**
     * 
     * @param e A window closing event.
     */
    public final void windowClosing(final WindowEvent e) {
        // Closing is handed to the window's exit action with a null event rather than handled
        // here.
        this.janela.acaoSair.actionPerformed(null);
    }

    public final void windowOpened(final WindowEvent e) {
        // This check stops initialization from running a second time.
        if (!this.janela.isInicializada()) {
            this.janela.inicializar();
        }
    }

}
