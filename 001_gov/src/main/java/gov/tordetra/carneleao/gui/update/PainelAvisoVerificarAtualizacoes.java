/*
 * Builds a bordered, white update notice with a header carrying a title on a background image and
 * a content area with a message and two buttons. The no-argument constructor does all the
 * building. The private three-argument constructor runs it first and then sets the title, the
 * message and an optional icon. Every public constructor chains into that one. The update button
 * sets atualizarSolicitado and hides the window, while the later button only hides it. Callers
 * read the flag afterwards through isAtualizarSolicitado or isConfirmado.
 */
package gov.tordetra.carneleao.gui.update;

import classes.DialogUtils;

import gov.tordetra.carneleao.gui.componente.JImagemPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;

/**
 * Interface para o caso de uma nova atualização do sistema esteja disponível.
 * 
 */
public class PainelAvisoVerificarAtualizacoes extends JPanel {

	/** Se "true", indica que o usuário solicitou a atualização. */
	boolean atualizarSolicitado = false;

	private JButton botaoAtualizar;
	private JButton botaoDepois;
	private JPanel painelConteudo;
	private JImagemPanel painelFundo;
	private JLabel rotuloMensagem;
	/**
	 * Creates every component, including the header fields declared near the end of the class;
	 * instance fields can be assigned here whatever their textual position.
	 */
	private PainelAvisoVerificarAtualizacoes() {
		painelFundo = new JImagemPanel();
		painelConteudo = new JPanel();
		botaoAtualizar = new JButton();
		botaoDepois = new JButton();
		rotuloMensagem = new JLabel();
		painelCabecalho = new JImagemPanel();
		rotuloTitulo = new JLabel();

		setBorder(BorderFactory.createLineBorder(new Color(141, 189, 232)));
		painelFundo.setBackground(Color.white);
		painelFundo.setForeground(Color.white);
		painelConteudo.setOpaque(false);

		botaoAtualizar.setText("Atualizar");
		// Each button gets its own listener bound to this panel, so the listeners can reach the
		// flag and the root window.
		botaoAtualizar.addActionListener(new AtualizarListener(this));

		botaoDepois.setText("Depois");
		// Only the width of this preferred size matters in practice: the vertical group fixes both
		// buttons at 21 px high, and linkSize evens their widths.
		botaoDepois.setPreferredSize(new Dimension(63, 28));
		botaoDepois.addActionListener(new DepoisListener(this));

		rotuloMensagem.setForeground(new Color(0, 74, 106));
		// Default text; every public constructor replaces it through the three-argument
		// constructor.
		rotuloMensagem.setText("<html><p>Está disponível uma nova versão do IRPF 2018 (versão 1.0).</p> <br> <p>A atualização pode ser realizada mais tarde através da funcionalidade \"Verificar atualizações\" no menu \"Ferramentas\".</p></html>");
		// The 15 px gap only shows when an icon is set, which happens only when an IconeAviso is
		// passed.
		rotuloMensagem.setIconTextGap(15);

		GroupLayout painelConteudoLayout = new GroupLayout(painelConteudo);

		painelConteudo.setLayout(painelConteudoLayout);
		// The message sits between fixed 12 px margins with a preferred width of 419 px and can
		// grow. A flexible leading gap pushes both buttons to the right edge, with an
		// unrelated-size space between them.
		painelConteudoLayout.setHorizontalGroup(
				painelConteudoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(painelConteudoLayout.createSequentialGroup()
						.addGap(12, 12, 12)
						.addComponent(rotuloMensagem, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
						.addGap(12, 12, 12))
						.addGroup(Alignment.TRAILING, painelConteudoLayout.createSequentialGroup()
								.addGap(0, 0, Short.MAX_VALUE)
								.addComponent(botaoAtualizar)
								.addPreferredGap(ComponentPlacement.UNRELATED)
								.addComponent(botaoDepois, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				);
		// Both buttons take the width of the wider one. For example, a longer custom text on one
		// button widens the other as well.
		painelConteudoLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {botaoAtualizar, botaoDepois});

		// The message keeps its preferred height and is followed by a fixed 85 px gap. The buttons
		// then share a baseline, and each is fixed at 21 px.
		painelConteudoLayout.setVerticalGroup(
				painelConteudoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, painelConteudoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(rotuloMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addGap(85, 85, 85)
						.addGroup(painelConteudoLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(botaoAtualizar, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
								.addComponent(botaoDepois, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
								)
						)
				);

		painelCabecalho.setBackground(Color.white);

		rotuloTitulo.setFont(new Font("Ubuntu", 1, 15)); // NOI18N
		rotuloTitulo.setForeground(new Color(0, 76, 119));
		// getResource looks the icon up on the classpath, so the image must be packaged at this
		// path.
		rotuloTitulo.setIcon(new ImageIcon(getClass().getResource("/icones/png16px/actualize-arrows-couple-in-circle.png"))); // NOI18N
		// Default title; the three-argument constructor overwrites it with the caller's title.
		rotuloTitulo.setText("Atualização disponível");

		GroupLayout painelCabecalhoLayout = new GroupLayout(painelCabecalho);
		painelCabecalho.setLayout(painelCabecalhoLayout);
		// The title is followed by a trailing gap that prefers 274 px and may grow, which keeps
		// the title on the left.
		painelCabecalhoLayout.setHorizontalGroup(
				painelCabecalhoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, painelCabecalhoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(rotuloTitulo)
						.addContainerGap(274, Short.MAX_VALUE))
				);
		// The title prefers a height of 28 px, can grow, and is padded by container gaps above and
		// below.
		painelCabecalhoLayout.setVerticalGroup(
				painelCabecalhoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(painelCabecalhoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(rotuloTitulo, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
						.addContainerGap())
						);

		// The content area is inset by container gaps, while the header spans the full width of
		// the background.
		GroupLayout painelFundoLayout = new GroupLayout(painelFundo);
		painelFundo.setLayout(painelFundoLayout);
		painelFundoLayout.setHorizontalGroup(
				painelFundoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(painelFundoLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
						.addComponent(painelCabecalho, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		// The header keeps its preferred height at the top. The content takes the remaining height
		// after an unrelated-size gap.
		painelFundoLayout.setVerticalGroup(
				painelFundoLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, painelFundoLayout.createSequentialGroup()
						.addComponent(painelCabecalho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap())
				);
		// The panel itself holds only the background panel, which stretches in both directions.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(painelFundo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(Alignment.LEADING)
				.addComponent(painelFundo, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				);

		// Background images are set after the layouts; getIcon must find the resource, or
		// getImage is called on its result and may fail.
		painelCabecalho.setImagem(DialogUtils.getIcon("/imagens/cabecalhoFundo.png").getImage());
		painelFundo.setImagem(DialogUtils.getIcon("/imagens/fundo-update.png").getImage());
	}

	/**
	 * Gives no icon and keeps the default button texts, so both buttons stay visible.
	 */
	public PainelAvisoVerificarAtualizacoes(String titulo, String mensagem) {
		this(titulo, mensagem, null);
	}

	/**
	 * Same as the five-argument form with no icon.
	 */
	public PainelAvisoVerificarAtualizacoes(String titulo, String mensagem, String textoBotaoAtualizar, String textoBotaoDepois) {
		this(titulo, mensagem, null, textoBotaoAtualizar, textoBotaoDepois);
	}

	public PainelAvisoVerificarAtualizacoes(String titulo, String mensagem, IconeAviso icone,
			String textoBotaoAtualizar, String textoBotaoDepois) {
		// Button texts are applied only after the base text and icon setup has run.
		this(titulo, mensagem, icone);

		// A null text hides the update button, which leaves only the later button. Through the
		// shown listeners, the flag can then never become true.
		if (textoBotaoAtualizar != null) {
			botaoAtualizar.setText(textoBotaoAtualizar);
		} else {
			botaoAtualizar.setVisible(false);
		}

		// The later button's text is applied as given, with no null check.
		botaoDepois.setText(textoBotaoDepois);
	}

	/**
	 * Calls the builder first so the labels exist before their texts are replaced.
	 */
	private PainelAvisoVerificarAtualizacoes(String titulo, String mensagem, IconeAviso icone) {
		this();

		rotuloTitulo.setText(titulo);
		rotuloMensagem.setText(mensagem);

		if (icone != null) {
			// The icon path comes from the enum. For example, ICONE_OK loads /imagens/OK.png next
			// to the message, 15 px from its text.
			rotuloMensagem.setIcon(new ImageIcon(getClass().getResource(icone.getCaminhoIcone())));
		}
	}

	/**
	 * The header components are assigned in the no-argument constructor.
	 */
	private JImagemPanel painelCabecalho;
	private JLabel rotuloTitulo;

	public final boolean isAtualizarSolicitado() {
		// True only after the update button's listener has run; no shown code sets it back to
		// false.
		return atualizarSolicitado;
	}

	/** Same as isAtualizarSolicitado (the name the update check uses). */
	public final boolean isConfirmado() {
		return atualizarSolicitado;
	}

}
