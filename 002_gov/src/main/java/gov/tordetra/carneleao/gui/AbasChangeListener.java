/*
 * Swing change listener that sends every change event, whatever its details, to afterTabsCreated
 * on the tabbed panel it was built with.
 */
package gov.tordetra.carneleao.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class AbasChangeListener implements ChangeListener
{

    AbasChangeListener(PainelComAbasAb painelcomabasab)
    {
        painel = painelcomabasab;
    }

    @Override
    public final void stateChanged(ChangeEvent changeevent)
    {
        painel.afterTabsCreated();
    }

    private PainelComAbasAb painel;
}
