/*
 * Accessibility context of TransientPopup that reports the popup's text as its name and LABEL as
 * its role.
 */
package gov.tordetra.carneleao.gui;

import javax.accessibility.AccessibleRole;
import javax.swing.JComponent;

public final class PopupAccessibleContext extends JComponent.AccessibleJComponent {
    private TransientPopup popup;
    
    protected PopupAccessibleContext(TransientPopup popup) {
        // The inner-class constructor is qualified with the popup's table, which acts as the
        // enclosing JComponent instance.
        popup.table.super();
        this.popup = popup;
    }
    
    @Override
    public final String getAccessibleName() {
        return popup.text;
    }
    
    @Override
    public final AccessibleRole getAccessibleRole() {
        return AccessibleRole.LABEL;
    }
}
