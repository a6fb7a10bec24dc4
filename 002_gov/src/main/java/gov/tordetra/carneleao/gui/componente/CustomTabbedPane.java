package gov.tordetra.carneleao.gui.componente;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTabbedPane;

/**
 * Tabs of the fichas (PainelComAbasAb): bold titles in the fichas' blue on a light background.
 */
public class CustomTabbedPane extends JTabbedPane {

	private static final long serialVersionUID = 1L;

	public CustomTabbedPane() {
		super();
		setFont(new Font("Arial", Font.BOLD, 11));
		setForeground(new Color(0, 74, 106));
		// Same light background as BotaoFerramenta.COR_FUNDO and the Totais tab, written out again
		// here.
		setBackground(new Color(241, 245, 249));
	}
}
