/*
 * Hides and then disposes its TransientPopup when any key is typed while the popup holds keyboard
 * focus.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class PopupKeyCloser extends KeyAdapter {
    private TransientPopup popup;
    
    PopupKeyCloser(TransientPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void keyTyped(KeyEvent evento) {
        popup.setVisible(false);
        popup.dispose();
    }
}
