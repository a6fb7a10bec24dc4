/*
 * Item listener that passes each item state change, with its event, to the static access$000 hook
 * of the activation panel given at construction.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AtivacaoCheckListener implements ItemListener
{

    AtivacaoCheckListener(PainelAtivacaoLivroCaixa painelativacaolivrocaixa)
    {
        painel = painelativacaolivrocaixa;
    }

    @Override
    public final void itemStateChanged(ItemEvent itemevent)
    {
    	PainelAtivacaoLivroCaixa.access$000(painel, itemevent);
    }

    private PainelAtivacaoLivroCaixa painel;
}
