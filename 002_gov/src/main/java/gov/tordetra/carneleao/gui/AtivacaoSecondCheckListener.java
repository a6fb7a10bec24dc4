/*
 * Second item listener for the same kind of activation panel; each item state change goes, with
 * its event, to the panel's static access$100 hook instead of access$000.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AtivacaoSecondCheckListener implements ItemListener
{

    AtivacaoSecondCheckListener(PainelAtivacaoLivroCaixa painelativacaolivrocaixa)
    {
        painel = painelativacaolivrocaixa;
    }

    @Override
    public final void itemStateChanged(ItemEvent itemevent)
    {
    	PainelAtivacaoLivroCaixa.access$100(painel, itemevent);
    }

    private PainelAtivacaoLivroCaixa painel;
}
