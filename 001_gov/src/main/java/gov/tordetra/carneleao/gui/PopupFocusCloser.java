/*
 * Hides and then disposes its TransientPopup as soon as the popup loses focus, so the frame does
 * not linger afterwards.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PopupFocusCloser extends FocusAdapter {
    private TransientPopup popup;
    
    PopupFocusCloser(TransientPopup popup) {
        this.popup = popup;
    }
    
    @Override
    public final void focusLost(FocusEvent evento) {
        popup.setVisible(false);
        popup.dispose();
    }
}
