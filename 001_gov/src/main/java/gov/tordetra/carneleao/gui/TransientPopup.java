/*
 * Undecorated frame showing one line of text in a white panel with a black border. It closes
 * itself on the first typed key, mouse click or loss of focus through three listener classes. The
 * constructor packs and shows the frame itself, so creating an instance is all a caller does. It
 * exposes its text to assistive technology through a lazily created PopupAccessibleContext.
 */
package gov.tordetra.carneleao.gui;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

final class TransientPopup extends JFrame implements Accessible {
    CarneLeaoTable table;
    String text;
    
    TransientPopup(final CarneLeaoTable table, String text) {
        super();
        this.table = table;
        this.text = text;
        final JPanel painel = new JPanel();
        painel.setBackground(Color.WHITE);
        painel.setBorder(BorderFactory.createLineBorder(Color.BLACK));
        painel.add(new JLabel(text), BorderLayout.CENTER);
        this.getContentPane().add(painel);
        
        // Fecha o popup se alguma tecla for digitada enquanto
        // a tela de popup estiver aberta
        this.addKeyListener(new PopupKeyCloser(this));
        this.addMouseListener(new PopupMouseCloser(this));
        this.addFocusListener(new PopupFocusCloser(this));
            
        
        // Must come before pack and setVisible, because setUndecorated throws once the frame is
        // displayable.
        this.setUndecorated(true);
        this.setLocationRelativeTo(null);
        this.pack();
        this.setVisible(true);
        // Focus is requested so that typed keys reach the key closer and a later focus loss
        // reaches the focus closer.
        this.requestFocusInWindow();
    }
    
    
    @Override
    public final AccessibleContext getAccessibleContext() {
        // The context is created on first request and then reused.
        if (accessibleContext == null) {
            accessibleContext = new PopupAccessibleContext(this);
        }
        return accessibleContext;
    }
}
