package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action event to CarneLeaoToolbar through access$000.
 */
final class ToolbarFirstActionListener implements ActionListener {
    private CarneLeaoToolbar toolbar;
    
    ToolbarFirstActionListener(CarneLeaoToolbar toolbar) {
        this.toolbar = toolbar;
    }
    
    @Override
    final public void actionPerformed(ActionEvent evt) {
        CarneLeaoToolbar.access$000(toolbar, evt);
    }
}
