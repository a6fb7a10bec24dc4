/*
 * Forwards each action event to the static MainWindow.itemAbrirActionPerformed handler, passing
 * along the window this forwarder was built with.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {
    ActionForwarder(MainWindow mainWindow) {
        window = mainWindow;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        MainWindow.itemAbrirActionPerformed(window, event);
    }

    private MainWindow window;
}
