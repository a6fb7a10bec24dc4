package gov.tordetra.carneleao.gui.componente;

import classes.AcaoAbrirPainelContainer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Flat button of the main window's side menu. A button of a ficha carries the class name of the
 * panel it opens (getNome), so the current ficha can be highlighted.
 */
public class BotaoFerramenta extends JButton {

	private static final long serialVersionUID = 1L;

	/** Background of the side-menu panes and of the buttons. */
	public static final Color COR_FUNDO = new Color(241, 245, 249);

	private static final Color COR_SELECIONADO = new Color(204, 227, 252);

	private final String texto;
	private final String nome;

	public BotaoFerramenta(String texto, Action acao, ImageIcon icone) {
		// For a plain action button, getNome returns the button text.
		this(texto, acao, icone, texto);
	}

	/** Button of a ficha: opens the panel of the given class. */
	public BotaoFerramenta(String texto, String nomeClassePainel, ImageIcon icone) {
		this(texto, new AcaoAbrirPainelContainer(nomeClassePainel), icone, nomeClassePainel);
	}

	private BotaoFerramenta(String texto, Action acao, ImageIcon icone, String nome) {
		super(acao);
		this.texto = texto;
		this.nome = nome;
		setText(texto);
		setToolTipText(texto);
		setIcon(icone);
		setHorizontalAlignment(SwingConstants.LEFT);
		setFont(new Font("Arial", Font.PLAIN, 11));
		setForeground(new Color(0, 74, 106));
		// This background shows only once setSelecionado makes the button opaque.
		setBackground(COR_FUNDO);
		setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		// No filled content area and not opaque gives the flat look. setSelecionado turns opacity
		// on, and paintComponent then draws the highlight.
		setContentAreaFilled(false);
		setOpaque(false);
		setFocusPainted(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/** Highlights the button of the ficha being shown. */
	public void setSelecionado(boolean selecionado) {
		setOpaque(selecionado);
		setBackground(selecionado ? COR_SELECIONADO : COR_FUNDO);
		// Derived from the current font, so the family and size set in the constructor are kept.
		setFont(getFont().deriveFont(selecionado ? Font.BOLD : Font.PLAIN));
		repaint();
	}

	/** The look and feel paints no background for a flat button, so the highlight is painted here. */
	@Override
	protected void paintComponent(Graphics g) {
		// The fill happens before super paints, so the text and icon are drawn over it.
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		super.paintComponent(g);
	}

	/** The panel class name for a ficha button, otherwise the button text. */
	public String getNome() {
		return nome;
	}

	public Action getAcao() {
		return getAction();
	}

	/** With the side menu collapsed only the icon is shown. */
	public void setRecolhido(boolean recolhido) {
		// The full text stays in the field and in the tool tip, so expanding brings it back and
		// hovering still shows it.
		setText(recolhido ? "" : texto);
	}
}
