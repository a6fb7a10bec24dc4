/*
 * Handles mouse events on PainelSobre's site label. A click opens a fixed web address through
 * DialogUtils.openInBrowser, and entering or leaving the label switches its cursor between hand
 * and default so the label behaves like a link.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.DialogUtils;

/**
 * Listener usado para abrir o site no browser.
 */
final class ReceitaSiteListener extends java.awt.event.MouseAdapter
{
	private PainelSobre sobre;
	
	ReceitaSiteListener(PainelSobre sobre)
	{
		this.sobre = sobre;
	}

	@Override
	public final void mouseClicked(java.awt.event.MouseEvent mouseEvent) {//GEN-FIRST:event_lblSiteReceitaMouseClicked
		DialogUtils.openInBrowser("http://rfb.gov.br/");
	}

	@Override
	public final void mouseEntered(java.awt.event.MouseEvent mouseEvent) {//GEN-FIRST:event_lblSiteReceitaMouseEntered
		sobre.lblSiteReceita.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
	}

	@Override
	public final void mouseExited(java.awt.event.MouseEvent mouseEvent) {//GEN-FIRST:event_lblSiteReceitaMouseExited
		sobre.lblSiteReceita.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}
}
