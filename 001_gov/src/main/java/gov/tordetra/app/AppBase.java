package gov.tordetra.app;

import gov.tordetra.carneleao.gui.MainWindow;
import gov.tordetra.carneleao.gui.SplashWindow;
import gov.tordetra.carneleao.util.update.PGDAppUpdater;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.Serializable;

import javax.swing.SwingUtilities;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Start of the application: shows the splash, builds the main window of the given class,
 * registers it with the platform, lets the subclass configure it and shows it once the splash is
 * gone.
 */
public abstract class AppBase implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so the window is not serialized and is null after deserialization.
	 */
	private transient MainWindow janela;

	protected AppBase(final Class<? extends MainWindow> classeJanelaPrincipal) {
		try {
			// An array lets the Runnable assign the splash. invokeAndWait makes it visible before
			// the loop reads it.
			final SplashWindow[] splash = new SplashWindow[1];
			// invokeAndWait throws when called on the event thread, so this constructor must run
			// off it.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					splash[0] = new SplashWindow(null, 0);
				}
			});
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					try {
						janela = classeJanelaPrincipal.newInstance();
					} catch (Exception e) {
						// Reaches the caller inside an InvocationTargetException, whose cause is
						// rethrown below.
						throw new IllegalStateException(e);
					}
					// Registered before configurarJanela, so the subclass already finds it in the
					// platform.
					PlataformaPPGD.getPlataforma().setJanelaPrincipal(janela);
					configurarJanela();
					// Closing the window goes through the exit action (confirmation and save).
					janela.addWindowListener(new MainWindowListener(janela));
					Dimension tela = Toolkit.getDefaultToolkit().getScreenSize();
					// At most 1024x740, and smaller on a smaller screen.
					janela.setSize(Math.min(1024, tela.width), Math.min(740, tela.height));
					janela.setLocationRelativeTo(null);
				}
			});
			// The splash closes itself after its delay or on a click; the main window follows it.
			while (splash[0].isShowing()) {
				Thread.sleep(100);
			}
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					janela.setVisible(true);
				}
			});
			// The automatic update check of the start: it speaks only when a newer version exists.
			new UpdateCheckListener(janela).checkForUpdates();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			// Unwraps the InvocationTargetException of invokeAndWait. An InterruptedException has
			// no cause and is wrapped itself.
			throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
		}
	}

	/** Configures the registered main window; called on the event thread before it is shown. */
	protected abstract void configurarJanela();

	/** True when the update site offers a newer version than this one. */
	public static boolean existeAtualizacao() throws Exception {
		// A null from the updater means no newer version.
		return PGDAppUpdater.getInstance().verificarUltimaVersaoOnline() != null;
	}
}
