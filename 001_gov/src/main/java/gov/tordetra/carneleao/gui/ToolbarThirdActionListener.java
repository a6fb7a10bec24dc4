/*
 * Keeps one toolbar reference and, on every action event, passes that toolbar and the event to the
 * static handler. This lets one static method serve any toolbar instance.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to CarneLeaoToolbar through acionarExcluir.
 */
final class ToolbarThirdActionListener implements ActionListener {
    private CarneLeaoToolbar toolbar;
    
    ToolbarThirdActionListener(CarneLeaoToolbar toolbar) {
        this.toolbar = toolbar;
    }
    
    @Override
    final public void actionPerformed(ActionEvent evt) {
        CarneLeaoToolbar.acionarExcluir(toolbar, evt);
    }
}
