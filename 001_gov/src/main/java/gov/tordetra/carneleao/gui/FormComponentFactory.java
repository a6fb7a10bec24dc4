/*
 * A single shared factory that hands labels and separators straight to the JGoodies default
 * factory and alters only titles.
 */
package gov.tordetra.carneleao.gui;

import javax.swing.JComponent;
import javax.swing.JLabel;

import com.jgoodies.forms.factories.ComponentFactory;
import com.jgoodies.forms.factories.DefaultComponentFactory;

/**
 * Labels, titles and separators of the form builders (PanelFormBuilder, FormPanelBuilder): the
 * JGoodies ones with the fichas' blue titles.
 */
public final class FormComponentFactory implements ComponentFactory {

	/**
	 * Built eagerly when the class loads, so getInstance always returns this one object and needs
	 * no locking.
	 */
	private static final FormComponentFactory instancia = new FormComponentFactory();

	private FormComponentFactory() {
	}

	public static FormComponentFactory getInstance() {
		return instancia;
	}

	@Override
	public JLabel createLabel(String texto) {
		return DefaultComponentFactory.getInstance().createLabel(texto);
	}

	@Override
	public JLabel createTitle(String texto) {
		JLabel titulo = DefaultComponentFactory.getInstance().createTitle(texto);
		// RGB 0, 74, 106, a dark blue; the font and text of the default factory's title stay as
		// JGoodies set them.
		titulo.setForeground(new java.awt.Color(0, 74, 106));
		return titulo;
	}

	@Override
	public JComponent createSeparator(String texto, int alinhamento) {
		return DefaultComponentFactory.getInstance().createSeparator(texto, alinhamento);
	}
}
