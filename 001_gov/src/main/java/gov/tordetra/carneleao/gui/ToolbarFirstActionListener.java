/*
 * Keeps one toolbar reference and, on every action event, calls the static handler with that
 * toolbar and the event. This lets the shared static method know which toolbar fired.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to CarneLeaoToolbar through acionarNovo.
 */
final class ToolbarFirstActionListener implements ActionListener {
    private CarneLeaoToolbar toolbar;
    
    ToolbarFirstActionListener(CarneLeaoToolbar toolbar) {
        this.toolbar = toolbar;
    }
    
    @Override
    final public void actionPerformed(ActionEvent evt) {
        CarneLeaoToolbar.acionarNovo(toolbar, evt);
    }
}
