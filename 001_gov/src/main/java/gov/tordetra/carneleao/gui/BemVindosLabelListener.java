/*
 * Listener for a label whose text starts with a formatted CPF. Hovering sets a hand cursor on the
 * main window's glass pane and a white label background, and leaving restores the default cursor
 * and the light blue background. A click looks up the declaration id with that CPF in the facade's
 * list and opens it through ScreenNavigator.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.ColecaoIdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.JLabel;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

final class BemVindosLabelListener extends MouseAdapter {
	private final JLabel label;
	
	BemVindosLabelListener(final CarneLeaoBemVindos bemVindos, final JLabel label) {
	    this.label = label;
	}
	
	@Override
	final public void mouseClicked(MouseEvent me) {
	    IdDeclaracaoCarneLeao id = null;
	    // The first 14 characters of the clicked label's text are used as the formatted CPF, so
	    // any shorter text makes substring throw.
	    String cpf = ((JLabel) me.getSource()).getText().substring(0, 14);
	    ObjetoNegocio objeto;
	    ColecaoIdDeclaracaoCarneLeao colecao;    
	    Iterator iterator;
	    
	    // The loop body is empty because the condition both advances the iterator and assigns id,
	    // stopping at the first entry whose formatted CPF equals that prefix.
	    for (iterator = (colecao = CarneLeaoFacade.getListaIdDeclaracoes())
	            .recuperarLista().iterator();
	        iterator.hasNext() &&
	            !(id = (IdDeclaracaoCarneLeao) (objeto = (ObjetoNegocio)
	                    iterator.next())).getCpf().
	                    getConteudoFormatado().
	                    equals(cpf);)
	    ;
	
	    // Puts back the default cursor that mouseEntered replaced, so the hand cursor does not
	    // stay on the glass pane when navigation starts.
	    PlataformaPPGD.getPlataforma().getJanelaPrincipal().
	        getGlassPane().setCursor(Cursor.getPredefinedCursor
	                (Cursor.DEFAULT_CURSOR));
	    
	    try {
	        ScreenNavigator.openDeclaration(id, true);
	    }
	    catch (HashInvalidoException hie) {
	        // An invalid-hash failure while opening is handed to ScreenNavigator.handleError
	        // instead of escaping the event handler.
	        ScreenNavigator.handleError(hie);
	    }
	}
	
	@Override
	final public void mouseEntered(MouseEvent me) {
	    PlataformaPPGD.getPlataforma().getJanelaPrincipal().
	        getGlassPane().setCursor(Cursor.getPredefinedCursor
	                (Cursor.HAND_CURSOR));
		label.setBackground(Color.white);
	}
	
	@Override
	final public void mouseExited(MouseEvent me) {
	    PlataformaPPGD.getPlataforma().getJanelaPrincipal().
	        getGlassPane().setCursor(Cursor.getPredefinedCursor
	                (Cursor.DEFAULT_CURSOR));
		label.setBackground(new Color(227, 239, 251));
	}
}
