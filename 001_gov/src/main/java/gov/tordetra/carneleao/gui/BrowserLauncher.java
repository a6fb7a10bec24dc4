package gov.tordetra.carneleao.gui;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * This class contains only static methods, and serves to allow the application
 * to start a user's web browser from within the application.
 * 
 */
public final class BrowserLauncher {

	private static String alertTitle = "Navegador Ausente";
	
	private static String alertMessage = 
		"Nenhum navegador web foi encontrado nesta máquina.\n" +
		"Proceda a instalação de um navegador de sua preferência\n"
		+ "(p. ex. Internet Explorer, Netscape, Mozilla, Opera etc.)\n"
		+ "e repita a operação.";
	/**
	 * Opens a URI in the user's default web browser, if the desktop supports
	 * browsing.
	 * 
	 * @param uriStr
	 *            the URL as a character string.
	 */
	public static void openInBrowser(final String uriStr) {
		Desktop desktop = null;
		// URI.create throws IllegalArgumentException on a malformed string; that exception is not
		// caught here.
		URI uri = URI.create(uriStr);

		try {
			if (Desktop.isDesktopSupported()) {
				desktop = Desktop.getDesktop();
			}
			// When browsing is not supported, nothing happens and no message is shown.
			if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
				desktop.browse(uri);
			}
		} catch (IOException e) {
			// The warning appears only when browse itself throws an IOException.
			JOptionPane.showMessageDialog(null, 
					alertMessage , 
					alertTitle, JOptionPane.WARNING_MESSAGE);
		}
	}

}
