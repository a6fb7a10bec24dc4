/*
 * Handles mouse events on the site link label of PainelSobre. A click opens a fixed web address in
 * the browser through DialogUtils, and hovering shows a hand cursor on the label.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Link do Site da Receita.
 * 
 * @see PainelSobre
 */
final class SiteReceitaMouseListener extends MouseAdapter {
    
    /** painel Sobre */
    private PainelSobre painel = null;
    
    /**
     * Construtor.
     * 
     * @param painel PainelSobre
     */
    SiteReceitaMouseListener(PainelSobre painel) {
        super();
        
        this.painel = painel;
    }    
    
    /**
     * Clicar no Link
     */
    @Override
    public final void mouseClicked(MouseEvent e) {  
        // The click ignores the event and the panel and always opens the same address.
        DialogUtils.openInBrowser("http://www.receita.fazenda.gov.br/");
    }
    
    @Override
    public final void mouseEntered(MouseEvent e) {
        // The panel is used only to reach lblSiteReceita for these cursor changes; on exit the
        // cursor goes back to the default.
        this.painel.lblSiteReceita.setCursor(
                new Cursor(Cursor.HAND_CURSOR));
    }
    
    @Override
    public final void mouseExited(MouseEvent e) {
        this.painel.lblSiteReceita.setCursor(
                new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
