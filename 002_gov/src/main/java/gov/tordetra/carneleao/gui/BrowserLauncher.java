/*
 * Opens a URL in the system browser. It uses the Java desktop API when that API can browse, and
 * otherwise runs xdg-open. An IOException from the desktop API is reported to the user in a
 * warning dialog. A malformed URL fails in URI.create before the try block, so it throws instead
 * of showing the dialog.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import javax.swing.JOptionPane;

public final class BrowserLauncher {
    public static void openUrl(String url) {
        URI uri = URI.create(url);
        try {
            Desktop desktop = null;
            if (Desktop.isDesktopSupported()) {
                desktop = Desktop.getDesktop();
            }
            // The fallback covers both no desktop and a desktop without BROWSE. Failures of
            // xdg-open are swallowed, so the warning dialog appears only when browse itself fails.
            if (desktop == null  ||  !(desktop.isSupported(Desktop.Action.BROWSE))) {
                try {
                    Runtime.getRuntime().exec("xdg-open " + uri);
                } catch (IOException ioe) {
                    // falha do xdg-open é ignorada
                }
            } else {
                desktop.browse(uri);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(null, ERRO_NAVEGADOR_MENSAGEM, ERRO_NAVEGADOR_TITULO, JOptionPane.WARNING_MESSAGE);
        }
    }

    private static String ERRO_NAVEGADOR_TITULO = "Navegador Ausente";
    private static String ERRO_NAVEGADOR_MENSAGEM = 
        "Nenhum navegador web foi encontrado nesta máquina.\n" +
        "Proceda a instalação de um navegador de sua preferência\n" +
        "(p. ex. Internet Explorer, Netscape, Mozilla, Opera etc.)\n" +
        "e repita a operação.";
}
