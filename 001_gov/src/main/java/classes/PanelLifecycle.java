package classes;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Life cycle of a panel shown as a tab or screen: its help id, icon, title and main component,
 * and the moments it is shown, hidden, saved and closed.
 */
public interface PanelLifecycle {

    String getHelpId();

    ImageIcon getIcon();

    JComponent getMainComponent();

    String getTitle();

    void onShow();

    void onHide();

    void onSave();

    void onClose();

    void selectFirstCell();
}
