package gov.tordetra.carneleao.gui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * When the deduction field loses focus, calls PainelEdicaoDeducaoLivroCaixa.access$000.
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
    	PainelEdicaoDeducaoLivroCaixa.access$000(painel, focusevent);
    }

    private PainelEdicaoDeducaoLivroCaixa painel;
}
