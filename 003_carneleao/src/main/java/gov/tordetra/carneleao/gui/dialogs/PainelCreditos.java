/*
 * Builds the credits screen as a single shared Swing panel: a title, a borderless scroll pane over
 * a tall column of styled text and logo labels, and an OK button, all placed on a background
 * panel. getInstance creates the panel on first use and, on every call, scrolls the shared pane
 * back to the top before returning it. The constructor first creates every component, then styles
 * them, then lays them out in three nested GroupLayouts: the label column inside the scroll pane,
 * the scroll pane with title and button on the background, and the background on this panel. Last,
 * it starts a ScrollThread on the same static scroll pane that getInstance resets.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.ImageUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Singleton JPanel meant to sit in a JDialog, since okButtonActionPerformed casts the root of its
 * hierarchy to JDialog. Any other root would throw a ClassCastException there. Callers get the
 * panel only through getInstance because the constructor is private.
 */
public class PainelCreditos extends JPanel {
	
	/**
	 * Placeholder view handed to the scroll pane when it is built. The constructor later replaces
	 * it with contentPanel through setViewportView.
	 */
	private JLabel blankLabel = new JLabel();
	
	/**
	 * Cached panel, so in normal use the labels, layouts and scroller thread are built only once
	 * and reused on later calls.
	 */
	private static PainelCreditos instance = null;
	
	/**
	 * Returns the cached panel and rewinds its credits. On a first call the constructor runs and
	 * assigns the static scrollPane, so the scroll-bar line after the null check always finds a
	 * non-null pane.
	 */
	public static PainelCreditos getInstance(){
		if (instance == null) {
			instance = new PainelCreditos();
		}
		
		// Runs on every call, not just the first, so each display starts at the top of the list.
		// Setting the bar to its own minimum (for the default model, 0) moves the viewport to the
		// first row whatever the scroller has done since.
		scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMinimum());
		
		return instance;
	}

	/**
	 * Private so instances come only from getInstance. Each construction also starts a new
	 * ScrollThread on the static scrollPane.
	 */
	private PainelCreditos() {
		// Alias for this, passed to the OK button's listener further down.
		final PainelCreditos panel = this;
		// The fully qualified name is the same package type as the background field, which becomes
		// the root of the visible layout.
		background = new gov.tordetra.carneleao.gui.dialogs.PainelCreditosBackground();
		// Because scrollPane is static, each construction replaces the shared reference that
		// getInstance and the scroller use.
		scrollPane = new JScrollPane(blankLabel);
		contentPanel = new JPanel();
		secretarioNameLabel = new JLabel();
		secretarioLabel = new JLabel();
		subsecretarioNameLabel = new JLabel();
		subsecretarioLabel = new JLabel();
		coordenadorGeralLabel = new JLabel();
		coordenadorGeralNameLabel = new JLabel();
		divisaoLabel = new JLabel();
		divisaoNameLabel = new JLabel();
		supervisorNacionalNameLabel = new JLabel();
		supervisorNacionalLabel = new JLabel();
		comandoTecnicoLabel = new JLabel();
		supervisorasLabel = new JLabel();
		supervisorasNamesLabel = new JLabel();
		ajudaTeamLabel = new JLabel();
		elaboracaoNamesLabel = new JLabel();
		testadoresLabel = new JLabel();
		testadoresNamesLabel = new JLabel();
		serproLogo = new JLabel();
		desenvolvimentoLabel = new JLabel();
		liderLabel = new JLabel();
		liderNameLabel = new JLabel();
		devTeamNamesLabel = new JLabel();
		equipeDesenvolvimentoLabel = new JLabel();
		designHeaderLabel = new JLabel();
		liderDesignNameLabel = new JLabel();
		liderDesignLabel = new JLabel();
		designersLabel = new JLabel();
		designersNamesLabel = new JLabel();
		receitaLogo = new JLabel();
		coordenadorNegociosLabel = new JLabel();
		coordenadoresNamesLabel = new JLabel();
		okButton = new JButton();
		titleLabel = new JLabel();

		//======== scrollPane ========
		{
			// Viewport, pane and content panel are all non-opaque, so whatever the background
			// panel paints shows through behind the credits. Making any of them opaque would cover
			// it with a plain fill.
			scrollPane.getViewport().setOpaque(false);
			scrollPane.setBorder(null);
			// Only vertical scrolling is possible. The content is 465 wide and the pane is given a
			// fixed width of 468 in the background layout, so nothing needs to move sideways.
			scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			scrollPane.setOpaque(false);

			//======== contentPanel ========
			{
				contentPanel.setOpaque(false);
				// The fixed preferred size overrides the height GroupLayout would compute, so the
				// scroll range always comes from 1280. With the 514-high pane and no border, the
				// vertical range is 1280 - 514 = 766 pixels. Rows added below the last label need
				// this height raised, or they are cut off.
				contentPanel.setPreferredSize(new Dimension(465, 1280));

				//---- secretarioNameLabel ----
				secretarioNameLabel.setFont(new Font("Arial", Font.BOLD, 11));
				// Three colour roles repeat through the list: dark blue (0, 74, 106) for single
				// names, light blue (90, 150, 180) for titles and section headers, and grey (102,
				// 102, 102) for name lists. All use 11-point bold Arial.
				secretarioNameLabel.setForeground(new Color(0, 74, 106));
				secretarioNameLabel.setText("Renato Teixeira Moura");

				//---- secretarioLabel ----
				secretarioLabel.setFont(new Font("Arial", Font.BOLD, 11));
				secretarioLabel.setForeground(new Color(90, 150, 180));
				secretarioLabel.setText("Secretário da Receita Federal do Brasil");

				//---- subsecretarioNameLabel ----
				subsecretarioNameLabel.setFont(new Font("Arial", Font.BOLD, 11));
				subsecretarioNameLabel.setForeground(new Color(0, 74, 106));
				subsecretarioNameLabel.setText("Marcos Rocha Farias");

				//---- subsecretarioLabel ----
				subsecretarioLabel.setFont(new Font("Arial", Font.BOLD, 11));
				subsecretarioLabel.setForeground(new Color(90, 150, 180));
				subsecretarioLabel.setText("Subsecretário de Arrecadação e Atendimento da Receita Federal do Brasil");

				//---- coordenadorGeralLabel ----
				coordenadorGeralLabel.setFont(new Font("Arial", Font.BOLD, 11));
				coordenadorGeralLabel.setForeground(new Color(90, 150, 180));
				coordenadorGeralLabel.setText("Coordenador Geral de Arrecadação e Cobrança");

				//---- coordenadorGeralNameLabel ----
				coordenadorGeralNameLabel.setFont(new Font("Arial", Font.BOLD, 11));
				coordenadorGeralNameLabel.setForeground(new Color(0, 74, 106));
				coordenadorGeralNameLabel.setText("Sérgio Campos Pacheco");

				//---- divisaoLabel ----
				divisaoLabel.setFont(new Font("Arial", Font.BOLD, 11));
				divisaoLabel.setForeground(new Color(90, 150, 180));
				divisaoLabel.setText("Divisão de Cobrança da Pessoa Física, do Imóvel Rural e de Obras de Construção Civil");

				//---- divisaoNameLabel ----
				divisaoNameLabel.setFont(new Font("Arial", Font.BOLD, 11));
				divisaoNameLabel.setForeground(new Color(0, 74, 106));
				divisaoNameLabel.setText("Otávio Queiroz Dantas");

				//---- supervisorNacionalNameLabel ----
				supervisorNacionalNameLabel.setFont(new Font("Arial", Font.BOLD, 11));
				supervisorNacionalNameLabel.setForeground(new Color(0, 74, 106));
				supervisorNacionalNameLabel.setText("Wagner Freitas Rezende");

				//---- supervisorNacionalLabel ----
				supervisorNacionalLabel.setFont(new Font("Arial", Font.BOLD, 11));
				supervisorNacionalLabel.setForeground(new Color(90, 150, 180));
				supervisorNacionalLabel.setText("Supervisor Nacional do Programa Imposto sobre a Renda");

				//---- comandoTecnicoLabel ----
				comandoTecnicoLabel.setFont(new Font("Arial", Font.BOLD, 11));
				comandoTecnicoLabel.setForeground(new Color(90, 150, 180));
				// The exercise year is read from ConstantesGlobais once, at construction. Since
				// the panel is cached, the header keeps that value for the life of the instance.
				comandoTecnicoLabel.setText(new StringBuilder("COMANDO TÉCNICO DOS PROGRAMAS DE IRPF ").append(ConstantesGlobais.EXERCICIO).toString());

				//---- supervisorasLabel ----
				supervisorasLabel.setFont(new Font("Arial", Font.BOLD, 11));
				supervisorasLabel.setForeground(new Color(90, 150, 180));
				supervisorasLabel.setText("Supervisoras de Definição e Desenvolvimento");

				//---- supervisorasNamesLabel ----
				supervisorasNamesLabel.setFont(new Font("Arial", Font.BOLD, 11));
				supervisorasNamesLabel.setForeground(new Color(102, 102, 102));
				// The html wrapper makes JLabel render the text as HTML, which lets the longer
				// name lists wrap to the width the layout gives them instead of running on one
				// line.
				supervisorasNamesLabel.setText("<html>Valéria Vasconcelos Aguiar - SARTI/5ª RF</html>");

				//---- ajudaTeamLabel ----
				ajudaTeamLabel.setFont(new Font("Arial", Font.BOLD, 11));
				ajudaTeamLabel.setForeground(new Color(90, 150, 180));
				ajudaTeamLabel.setText("Equipe de Elaboração do Ajuda - Cosit/Dirpf");

				//---- elaboracaoNamesLabel ----
				elaboracaoNamesLabel.setFont(new Font("Arial", Font.BOLD, 11));
				elaboracaoNamesLabel.setForeground(new Color(102, 102, 102));
				// The justify div spreads wrapped lines to the full label width. That width comes
				// from the nested parallel group at the end of the horizontal layout, not from the
				// text.
				elaboracaoNamesLabel.setText("<html><div align=\"justify\">Beatriz Medeiros | Caio Peixoto | Elisa Brito | Fábio Cunha | Hugo Fonseca | Irene Macedo</div></html>");

				//---- testadoresLabel ----
				testadoresLabel.setFont(new Font("Arial", Font.BOLD, 11));
				testadoresLabel.setForeground(new Color(90, 150, 180));
				testadoresLabel.setText("Testadores e Homologadores");

				//---- testadoresNamesLabel ----
				testadoresNamesLabel.setFont(new Font("Arial", Font.BOLD, 11));
				testadoresNamesLabel.setForeground(new Color(102, 102, 102));
				testadoresNamesLabel.setText("<html><div align=\"justify\">Karina Nogueira - SUARA/CODAC/DIPEF | Leandro Pires - 10ª RF/ ESPEI/ Porto Alegre | Gustavo Siqueira - 2ª RF/DRF Rio Branco | Heitor Tavares - COTEC/SARTI | Felipe Duarte - 7ª RF/DRF Vitória | Mônica Prado - UC/CODAC/COBRA/DIPEF | Emanuel Moraes - 5ª RF/SRRF/DITEC | Tiago Galvão - 3ª RF/DRF Fortaleza | Joana Lacerda - SUARA/COREC | Kátia Bittencourt - 8ª RF/SRRF/DITEC | Pedro Magalhães - 4ª RF/SRRF/DITEC | Rafael Sena - 3ª RF/SRRF/DITEC | Wilson Leal - 4ª RF/SRRF/DITEC | Ulisses Coelho - 6ª RF/DRF Divinópolis | Bianca Viana - 5ª RF/DRF Itabuna | Vinícius Amaral - 6ª RF/DRF Sete Lagoas | Yuri Castro - 7ª RF/DRF RJ | Cecília Falcão - 2ª RF/DRF Belém | Débora Guerra - 6ª SRRF/DIVIC | Noemi Jardim - 8ª RF/SRRF/DITEC | Olga Meireles - SUARA/CODAC/DIPEF | Priscila Neves - 10ª RF/SRRF/DITEC | Tereza Paiva - 3ª RF/DRF Fortaleza | Yara Quintana - 3ª RF/SRRF/DITEC | Nádia Sales - 7ª RF/SRRF/DITEC | Iara Torres - 3ª RF/DRF São Luis | Gabriela Valente - Serti/COTEC | Laura Zanetti - 6ª RF/DRF Sete Lagoas</div></html>\n");

				//---- serproLogo ----
				serproLogo.setIcon(new ImageIcon(getClass().getResource("/imagens/marcaSerpro.png")));
				serproLogo.setIcon(ImageUtils.loadIcon("/imagens/marcaSerpro.png"));

				//---- desenvolvimentoLabel ----
				desenvolvimentoLabel.setFont(new Font("Arial", Font.BOLD, 11));
				desenvolvimentoLabel.setForeground(new Color(90, 150, 180));
				desenvolvimentoLabel.setText("DESENVOLVIMENTO - DESDR | SUPDE");

				//---- liderLabel ----
				liderLabel.setFont(new Font("Arial", Font.BOLD, 11));
				liderLabel.setForeground(new Color(90, 150, 180));
				liderLabel.setText("Líder de Projeto");

				//---- liderNameLabel ----
				liderNameLabel.setFont(new Font("Arial", Font.BOLD, 11));
				liderNameLabel.setForeground(new Color(102, 102, 102));
				liderNameLabel.setText("Diego Ávila");

				//---- devTeamNamesLabel ----
				devTeamNamesLabel.setFont(new Font("Arial", Font.BOLD, 11));
				devTeamNamesLabel.setForeground(new Color(102, 102, 102));
				devTeamNamesLabel.setText("<html><div align=\"justify\">Júlio Caldas | Mateus Esteves | Leonardo Franco | Samuel Godoy | Regina Holanda | Fernando Jordão | Murilo Krause</div></html>");

				//---- equipeDesenvolvimentoLabel ----
				equipeDesenvolvimentoLabel.setFont(new Font("Arial", Font.BOLD, 11));
				equipeDesenvolvimentoLabel.setForeground(new Color(90, 150, 180));
				equipeDesenvolvimentoLabel.setText("Equipe de Desenvolvimento");

				//---- designHeaderLabel ----
				designHeaderLabel.setFont(new Font("Arial", Font.BOLD, 11));
				designHeaderLabel.setForeground(new Color(90, 150, 180));
				designHeaderLabel.setText("DESIGN DE INTERFACE - DEBHE | SUPDE");

				//---- liderDesignNameLabel ----
				liderDesignNameLabel.setFont(new Font("Arial", Font.BOLD, 11));
				liderDesignNameLabel.setForeground(new Color(102, 102, 102));
				liderDesignNameLabel.setText("Augusto Lustosa");

				//---- liderDesignLabel ----
				liderDesignLabel.setFont(new Font("Arial", Font.BOLD, 11));
				liderDesignLabel.setForeground(new Color(90, 150, 180));
				liderDesignLabel.setText("Líder de Projeto");

				//---- designersLabel ----
				designersLabel.setFont(new Font("Arial", Font.BOLD, 11));
				designersLabel.setForeground(new Color(90, 150, 180));
				designersLabel.setText("Designers");

				//---- designersNamesLabel ----
				designersNamesLabel.setFont(new Font("Arial", Font.BOLD, 11));
				designersNamesLabel.setForeground(new Color(102, 102, 102));
				designersNamesLabel.setText("<html><div align=\"justify\">Bernardo Mattos | Camila Novaes | Diana Ornelas | Eva Rangel | Flora Sobral</div></html>");

				//---- receitaLogo ----
				receitaLogo.setIcon(new ImageIcon(getClass().getResource("/imagens/marcaReceita.png")));
				receitaLogo.setIcon(ImageUtils.loadIcon("/imagens/marcaReceita.png"));

				//---- coordenadorNegociosLabel ----
				coordenadorNegociosLabel.setFont(new Font("Arial", Font.BOLD, 11));
				coordenadorNegociosLabel.setForeground(new Color(90, 150, 180));
				coordenadorNegociosLabel.setText("COORDENADOR DE NEGÓCIOS");

				//---- coordenadoresNamesLabel ----
				coordenadoresNamesLabel.setFont(new Font("Arial", Font.BOLD, 11));
				coordenadoresNamesLabel.setForeground(new Color(102, 102, 102));
				coordenadoresNamesLabel.setText("<html>Gilberto Uchoa<br>Lívia Veloso</html>");

				// Horizontally, every label is left-aligned in one parallel column between
				// container gaps. The three wrapped name lists sit in a nested non-resizable
				// group, so its width equals its children's largest preferred width.
				// devTeamNamesLabel prefers 418 and the other two prefer 0, so the group is 418
				// wide. Both others stretch to 418 because their maximum is Short.MAX_VALUE, and
				// all three wrap at that width. designersNamesLabel instead has a fixed 346.
				GroupLayout layout_2 = new GroupLayout(contentPanel);
				contentPanel.setLayout(layout_2);
				// The order of components in this group does not affect what appears on screen;
				// the vertical group below sets the top-to-bottom order.
				layout_2.setHorizontalGroup(
					layout_2.createParallelGroup()
						.addGroup(layout_2.createSequentialGroup()
							.addContainerGap()
							.addGroup(layout_2.createParallelGroup()
								.addComponent(receitaLogo)
								.addComponent(supervisorNacionalLabel)
								.addComponent(supervisorNacionalNameLabel)
								.addComponent(secretarioLabel)
								.addComponent(secretarioNameLabel)
								.addComponent(subsecretarioLabel)
								.addComponent(subsecretarioNameLabel)
								.addComponent(coordenadorGeralLabel)
								.addComponent(coordenadorGeralNameLabel)
								.addComponent(divisaoLabel)
								.addComponent(divisaoNameLabel)
								.addComponent(comandoTecnicoLabel)
								.addComponent(testadoresLabel)
								.addComponent(supervisorasNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(supervisorasLabel)
								.addComponent(ajudaTeamLabel)
								.addComponent(equipeDesenvolvimentoLabel)
								.addComponent(serproLogo)
								.addComponent(desenvolvimentoLabel)
								.addComponent(liderNameLabel)
								.addComponent(liderLabel)
								.addComponent(designersLabel)
								.addComponent(designersNamesLabel, GroupLayout.PREFERRED_SIZE, 346, GroupLayout.PREFERRED_SIZE)
								.addComponent(designHeaderLabel)
								.addComponent(liderDesignNameLabel)
								.addComponent(liderDesignLabel)
								.addComponent(coordenadorNegociosLabel)
								.addComponent(coordenadoresNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addGroup(layout_2.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
									.addComponent(elaboracaoNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
									.addComponent(testadoresNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
									.addComponent(devTeamNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE)))
							.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
				// The vertical sequence sets the display order. Each name sits 1 pixel above its
				// title, pairs are separated by UNRELATED gaps, and larger fixed gaps (18 to 30)
				// mark new sections. The trailing container gap of at least 167 can grow up to
				// Short.MAX_VALUE, so it absorbs whatever height the fixed 1280 leaves over.
				layout_2.setVerticalGroup(
					layout_2.createParallelGroup()
						.addGroup(layout_2.createSequentialGroup()
							.addComponent(receitaLogo)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(secretarioNameLabel)
							.addGap(1, 1, 1)
							.addComponent(secretarioLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(subsecretarioNameLabel)
							.addGap(1, 1, 1)
							.addComponent(subsecretarioLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(coordenadorGeralNameLabel)
							.addGap(1, 1, 1)
							.addComponent(coordenadorGeralLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(divisaoNameLabel)
							.addGap(1, 1, 1)
							.addComponent(divisaoLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(supervisorNacionalNameLabel)
							.addGap(1, 1, 1)
							.addComponent(supervisorNacionalLabel)
							.addGap(30, 30, 30)
							.addComponent(comandoTecnicoLabel)
							.addGap(18, 18, 18)
							.addComponent(supervisorasLabel)
							.addGap(1, 1, 1)
							.addComponent(supervisorasNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
							.addComponent(ajudaTeamLabel)
							.addGap(1, 1, 1)
							.addComponent(elaboracaoNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGap(18, 18, 18)
							.addComponent(testadoresLabel)
							.addGap(1, 1, 1)
							.addComponent(testadoresNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGap(19, 19, 19)
							.addComponent(serproLogo)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(coordenadorNegociosLabel)
							.addGap(5, 5, 5)
							.addComponent(coordenadoresNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGap(18, 18, 18)
							.addComponent(desenvolvimentoLabel)
							.addGap(18, 18, 18)
							.addComponent(liderLabel)
							.addGap(1, 1, 1)
							.addComponent(liderNameLabel)
							.addGap(18, 18, 18)
							.addComponent(equipeDesenvolvimentoLabel)
							.addGap(1, 1, 1)
							.addComponent(devTeamNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addGap(26, 26, 26)
							.addComponent(designHeaderLabel)
							.addGap(18, 18, 18)
							.addComponent(liderDesignLabel)
							.addGap(1, 1, 1)
							.addComponent(liderDesignNameLabel)
							.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(designersLabel)
							.addGap(1, 1, 1)
							.addComponent(designersNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
							.addContainerGap(167, Short.MAX_VALUE))
				);
			}
			// Swaps the placeholder label for the real content, so the scroll pane now scrolls
			// contentPanel and its 1280-pixel preferred height.
			scrollPane.setViewportView(contentPanel);
		}

		//---- okButton ----
		okButton.setText("OK");
		okButton.addActionListener(new CloseDialogListener(panel));

		//---- titleLabel ----
		titleLabel.setFont(new Font("Arial", Font.BOLD, 22));
		// Gold 22-point bold text. It is set to a fixed 114-pixel width in the layout below, so a
		// longer title from AppInfo is clipped rather than widening the frame.
		titleLabel.setForeground(new Color(235, 186, 39));
		// The title comes from AppInfo once, at construction, so a cached instance never picks up
		// a later change.
		titleLabel.setText(AppInfo.getTitulo());

		// On the background, the OK button starts 239 pixels from the left and the scroll pane 40,
		// with the pane held to exactly 468 wide. A separate trailing group with a
		// 0..Short.MAX_VALUE leading gap pushes the title to the right edge.
		GroupLayout layout = new GroupLayout(background);
		background.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup()
				.addGroup(layout.createSequentialGroup()
					.addGroup(layout.createParallelGroup()
						.addGroup(layout.createSequentialGroup()
							.addGap(239, 239, 239)
							.addComponent(okButton))
						.addGroup(layout.createSequentialGroup()
							.addGap(40, 40, 40)
							.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE)))
					.addContainerGap(18, Short.MAX_VALUE))
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
					.addGap(0, 0, Short.MAX_VALUE)
					.addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
		);
		// Vertically, the title may stretch from 57 pixels up, while the scroll pane is fixed at
		// 514. The OK button follows after an UNRELATED gap, with a container gap below it.
		layout.setVerticalGroup(
			layout.createParallelGroup()
				.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
					.addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 514, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
					.addComponent(okButton)
					.addContainerGap())
		);

		//======== this ========
		{
			// This panel's layout just holds the background at its preferred size on both axes, so
			// the panel's own size follows the background's preferred size.
			GroupLayout layout_1 = new GroupLayout(this);
			setLayout(layout_1);
			layout_1.setHorizontalGroup(
				layout_1.createParallelGroup()
					.addComponent(background, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			);
			layout_1.setVerticalGroup(
				layout_1.createParallelGroup()
					.addComponent(background, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			);
		}

		blankLabel.setText("");
		// scrolls the credits automatically
		ScrollThread scroller = new ScrollThread(scrollPane);
		// The thread gets the same static pane that getInstance rewinds. No reference to it is
		// kept in this class, and it is started once per construction, which with the cache means
		// once per instance.
		scroller.start();
		
		requestFocus();
	}

	// hides the dialog that holds this panel
	void okButtonActionPerformed(ActionEvent event) {
		((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
	}

	/**
	 * Component fields are declared after the constructor but assigned in its opening block. The
	 * layout code after that block relies on every one of them being non-null.
	 */
	private PainelCreditosBackground background;
	private JPanel contentPanel;
	private JLabel secretarioNameLabel;
	private JLabel secretarioLabel;
	private JLabel subsecretarioNameLabel;
	private JLabel subsecretarioLabel;
	private JLabel coordenadorGeralLabel;
	private JLabel coordenadorGeralNameLabel;
	private JLabel divisaoLabel;
	private JLabel divisaoNameLabel;
	private JLabel supervisorNacionalNameLabel;
	private JLabel supervisorNacionalLabel;
	private JLabel comandoTecnicoLabel;
	private JLabel supervisorasLabel;
	private JLabel supervisorasNamesLabel;
	private JLabel ajudaTeamLabel;
	private JLabel elaboracaoNamesLabel;
	private JLabel testadoresLabel;
	private JLabel testadoresNamesLabel;
	private JLabel serproLogo;
	private JLabel desenvolvimentoLabel;
	private JLabel liderLabel;
	private JLabel liderNameLabel;
	private JLabel devTeamNamesLabel;
	private JLabel equipeDesenvolvimentoLabel;
	private JLabel designHeaderLabel;
	private JLabel liderDesignNameLabel;
	private JLabel liderDesignLabel;
	private JLabel designersLabel;
	private JLabel designersNamesLabel;
	private JLabel receitaLogo;
	private JLabel coordenadorNegociosLabel;
	private JLabel coordenadoresNamesLabel;
	/**
	 * Static so that the static getInstance can reset the scroll position without going through
	 * the instance. Each construction overwrites it.
	 */
	private static JScrollPane scrollPane;
	private JButton okButton;
	private JLabel titleLabel;
}
