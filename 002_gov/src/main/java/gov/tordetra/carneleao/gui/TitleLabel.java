/*
 * A label that, on every look-and-feel update, takes the titled-border font, and also the
 * titled-border title color when the look and feel defines one.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.UIManager;

final class TitleLabel extends JLabel {
    private TitleLabel() {
        super();
    }

    @Override
    public final void updateUI() {
        super.updateUI();
        Color color;
        if ((color = UIManager.getColor("TitledBorder.titleColor")) != null) {
            setForeground(color);
        }
        setFont(UIManager.getFont("TitledBorder.font"));
    }

    // Construtor acessível no pacote; o parâmetro não é usado.
    TitleLabel(byte b) {
        this();
    }
}
