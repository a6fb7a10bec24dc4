/*
 * Named Swing action: firing it calls avancar on the Navegavel passed to the constructor, and the
 * constructor's string becomes the action's name.
 */
package gov.tordetra.carneleao.gui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

final class AvancarAction extends AbstractAction
{

    AvancarAction(PainelContainer paineltabcontainer, String s, Navegavel navegavel)
    {
        super(s);
        this.navegavel = navegavel;
    }

    @Override
    public final void actionPerformed(ActionEvent actionevent)
    {
        navegavel.avancar();
    }

    private final Navegavel navegavel;
}
