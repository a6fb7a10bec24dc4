/*
 * Keeps one toolbar reference and, on every action event, passes that toolbar and the event to the
 * static handler. This lets one static method serve any toolbar instance.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to CarneLeaoToolbar through acionarEditar.
 */
final class ToolbarSecondActionListener implements ActionListener {
    private CarneLeaoToolbar toolbar;
    
    ToolbarSecondActionListener(CarneLeaoToolbar toolbar) {
        this.toolbar = toolbar;
    }
    
    @Override
    final public void actionPerformed(ActionEvent evt) {
        CarneLeaoToolbar.acionarEditar(toolbar, evt);
    }
}
