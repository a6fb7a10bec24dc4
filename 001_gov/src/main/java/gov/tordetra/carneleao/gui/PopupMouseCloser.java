/*
 * Hides and then disposes its TransientPopup when it is clicked with the mouse, one of its three
 * ways of closing.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PopupMouseCloser extends MouseAdapter {
    private TransientPopup popup;
    
    PopupMouseCloser(TransientPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void mouseClicked(MouseEvent evento) {
        popup.setVisible(false);
        popup.dispose();
    }
}
