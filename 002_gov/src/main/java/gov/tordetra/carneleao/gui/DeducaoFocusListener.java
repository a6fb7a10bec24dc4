/*
 * Focus adapter bound to one deduction-edit panel; it handles only focus loss, passing the panel
 * and the event to the panel's static handler, and leaves focus gain empty.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * When the deduction field loses focus, calls PainelEdicaoDeducaoLivroCaixa.editDeducaoMesFocusLost.
 */
final class DeducaoFocusListener extends FocusAdapter
{

    DeducaoFocusListener(PainelEdicaoDeducaoLivroCaixa painelediocaodeducaolivrocaixa)
    {
        painel = painelediocaodeducaolivrocaixa;
    }

    @Override
    public final void focusLost(FocusEvent focusevent)
    {
    	PainelEdicaoDeducaoLivroCaixa.editDeducaoMesFocusLost(painel, focusevent);
    }

    private PainelEdicaoDeducaoLivroCaixa painel;
}
