/*
 * Builds a scrollable credits panel and hands out one shared instance of it. The constructor
 * creates labels with fixed texts, fonts and colors and stacks them in one column on a tall
 * transparent content panel. That panel goes into a borderless scroll pane that never scrolls
 * horizontally, and the scroll pane, an application title and an OK button are placed on a
 * background panel that fills this panel. getInstance builds the panel on its first call and, on
 * every call, moves the static scroll pane back to the top. The OK handler only hides the
 * enclosing dialog, so the same instance can be shown again later.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AppInfo;
import classes.DialogUtils;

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
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;

/**
 * Dialog contendo informacoes sobre autores e testadores.
 */
public class PainelCreditos extends JPanel {
  /**
   * The scroll pane's first view, passed in at construction; setViewportView later replaces it
   * with contentPanel, and from then on it is no longer displayed.
   */
  private JLabel placeholderLabel;
  /**
   * Stays null until the first getInstance call; the constructor is private, so getInstance is the
   * only way to create it.
   */
  private static PainelCreditos instance = null;

  /**
   * Retorna a instancia unica do painel, com a rolagem posicionada no topo.
   *
   * @return instancia da classe
   */
  public static PainelCreditos getInstance() {
    // The first call builds the whole component tree and later calls reuse it, so labels, layouts
    // and the ScrollThread are created only with that first instance.
    if (instance == null) {
      instance = new PainelCreditos();
    }
    // This runs on every call, including the first, and scrollPane is static and assigned by the
    // constructor, so it is non-null here. The content is 1280 high and the viewport 512, so the
    // bar's value can range from 0 to 768; setting it to the minimum shows the top each time the
    // panel is fetched.
    scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMinimum());
    return instance;
  }

  /**
   * Every component is created before any is configured, because the GroupLayouts below refer to
   * all of them. There are three nested layouts: contentPanel inside the scroll pane, then the
   * scroll pane, title and button inside background, then background inside this panel.
   */
  private PainelCreditos() {

    placeholderLabel = new JLabel();

    background = new PainelCreditosBackground();
    // The scroll pane needs a view when it is constructed; the placeholder fills that role until
    // contentPanel takes over.
    scrollPane = new JScrollPane(placeholderLabel);
    contentPanel = new JPanel();
    secretaryNameLabel = new JLabel();
    secretaryTitleLabel = new JLabel();
    generalSubsecretaryNameLabel = new JLabel();
    generalSubsecretaryTitleLabel = new JLabel();
    collectionSubsecretaryTitleLabel = new JLabel();
    collectionSubsecretaryNameLabel = new JLabel();
    divisionChiefTitleLabel = new JLabel();
    divisionChiefNameLabel = new JLabel();
    supervisorNameLabel = new JLabel();
    nationalSupervisorLabel = new JLabel();
    commandLabel = new JLabel();
    helpTeamLabel = new JLabel();
    helpAuthorsLabel = new JLabel();
    testersHeaderLabel = new JLabel();
    testersNamesLabel = new JLabel();
    serproLogoLabel = new JLabel();
    developmentHeaderLabel = new JLabel();
    projectLeaderTitleLabel = new JLabel();
    projectLeaderNameLabel = new JLabel();
    developersNamesLabel = new JLabel();
    developersHeaderLabel = new JLabel();
    designHeaderLabel = new JLabel();
    designerLeaderNameLabel = new JLabel();
    designProjectLeaderTitleLabel = new JLabel();
    designersHeaderLabel = new JLabel();
    designersNamesLabel = new JLabel();
    receitaLogoLabel = new JLabel();
    businessCoordinatorsHeaderLabel = new JLabel();
    businessCoordinatorsNamesLabel = new JLabel();
    supervisorsHeaderLabel = new JLabel();
    supervisorNamesLabel = new JLabel();
    cobrancaCoordinatorTitleLabel = new JLabel();
    cobrancaCoordinatorNameLabel = new JLabel();
    generalCoordinatorTitleLabel = new JLabel();
    generalCoordinatorNameLabel = new JLabel();
    okButton = new JButton();
    titleLabel = new JLabel();

    // The viewport and the scroll pane are non-opaque and have no border, so the background panel
    // shows behind the credits. With the horizontal bar disabled, content wider than the viewport
    // is cut off rather than scrolled.
    scrollPane.getViewport().setOpaque(false);
    scrollPane.setBorder(null);
    scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setOpaque(false);

    contentPanel.setOpaque(false);
    // This fixed preferred size sets the scrollable area, replacing the height the layout would
    // compute. The width of 465 fits inside the 468-wide scroll pane, so no horizontal scrolling
    // is needed. The height of 1280 is well above the 512 viewport, so the vertical bar appears.
    // Adding labels or gaps to the vertical layout below needs this height raised, or the bottom
    // becomes unreachable.
    contentPanel.setPreferredSize(new Dimension(465, 1280));

    // Style 1 is Font.BOLD, and every credit label uses bold Arial 11. The colors follow one
    // scheme: (0,74,106) for the names in the upper hierarchy, (90,150,180) for titles and section
    // headers, and (102,102,102) gray for team names.
    secretaryNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    secretaryNameLabel.setForeground(new Color(0, 74, 106));
    secretaryNameLabel.setText("Augusto Lima Prado");

    secretaryTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    secretaryTitleLabel.setForeground(new Color(90, 150, 180));
    secretaryTitleLabel.setText("Secretário Especial da Receita Federal do Brasil");

    generalSubsecretaryNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    generalSubsecretaryNameLabel.setForeground(new Color(0, 74, 106));
    generalSubsecretaryNameLabel.setText("Bernardo Faria Campos");

    generalSubsecretaryTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    generalSubsecretaryTitleLabel.setForeground(new Color(90, 150, 180));
    generalSubsecretaryTitleLabel.setText("Subsecretário Geral da Secretaria Especial da Receita Federal do Brasil");

    collectionSubsecretaryTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    collectionSubsecretaryTitleLabel.setForeground(new Color(90, 150, 180));
    collectionSubsecretaryTitleLabel.setText("Subsecretário de Arrecadação, Cadastro e Atendimento");

    collectionSubsecretaryNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    collectionSubsecretaryNameLabel.setForeground(new Color(0, 74, 106));
    collectionSubsecretaryNameLabel.setText("Caio Mendes Teles");

    divisionChiefTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    divisionChiefTitleLabel.setForeground(new Color(90, 150, 180));
    // A JLabel renders text that starts with <html> as HTML, and the explicit <br> splits this
    // long title over two lines. Both layouts give it PREFERRED_SIZE, so it keeps the two-line
    // height.
    divisionChiefTitleLabel.setText("<html>Chefe da Divisão de Cobrança da Pessoa Física, do Imóvel Rural e de Obras de <br>Construção Civil</html>");

    divisionChiefNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    divisionChiefNameLabel.setForeground(new Color(0, 74, 106));
    divisionChiefNameLabel.setText("Davi Nogueira Braga");

    supervisorNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    supervisorNameLabel.setForeground(new Color(0, 74, 106));
    supervisorNameLabel.setText("Elias Pacheco Vidal");

    nationalSupervisorLabel.setFont(new java.awt.Font("Arial", 1, 11));
    nationalSupervisorLabel.setForeground(new Color(90, 150, 180));
    nationalSupervisorLabel.setText("Supervisor Nacional do Programa do Imposto sobre a Renda");

    commandLabel.setFont(new java.awt.Font("Arial", 1, 11));
    commandLabel.setForeground(new Color(90, 150, 180));
    commandLabel.setText("COMANDO TÉCNICO DOS PROGRAMAS DO IRPF ");

    helpTeamLabel.setFont(new java.awt.Font("Arial", 1, 11));
    helpTeamLabel.setForeground(new Color(90, 150, 180));
    helpTeamLabel.setText("Equipe de Elaboração do Ajuda - Cosit/Dirpf");

    helpAuthorsLabel.setFont(new java.awt.Font("Arial", 1, 11));
    helpAuthorsLabel.setForeground(new Color(102, 102, 102));
    // One name per line with <BR>. Each added line makes the label taller, and the vertical layout
    // uses its preferred height, so everything below it moves down.
    helpAuthorsLabel.setText("<html><div align=\"justify\">Fábio Lacerda Torres<BR>Gabriela Antunes Reis<BR>Heitor Marques Viana </div></html>");

    testersHeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
    testersHeaderLabel.setForeground(new Color(90, 150, 180));
    testersHeaderLabel.setText("Testadores e Homologadores");

    testersNamesLabel.setFont(new java.awt.Font("Arial", 1, 11));
    testersNamesLabel.setForeground(new Color(102, 102, 102));
    // Thirteen lines high, this is the tallest list, and it takes most of the fixed 1280 height
    // together with the other lists.
    testersNamesLabel.setText("<html><div align=\"justify\">Ivo Barreto<BR>Júlia Fontes Dantas<BR>Leandro Prates<BR>Márcio Toledo Pires<BR>Nair Quintela<BR>Otávio Salgado<BR>Renan Coutinho<BR>Saulo Medeiros<BR>Tadeu Arruda<BR>Vera Cardim<BR>Yara Bastos<BR>Zélia Fonseca<BR>Alice Moreira</div></html>");

    // getResource returns null when the image is not on the classpath, and ImageIcon then fails,
    // which ends construction. So this path must exist in the packaged resources.
    serproLogoLabel.setIcon(new ImageIcon(getClass().getResource("/imagens/marcaSerpro.png"))); // NOI18N
    serproLogoLabel.setIcon(DialogUtils.getIcon("/imagens/marcaSerpro.png"));


    developmentHeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
    developmentHeaderLabel.setForeground(new Color(90, 150, 180));
    developmentHeaderLabel.setText("DESENVOLVIMENTO - DESDR | SUPDE"); // NOI18N

    projectLeaderTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    projectLeaderTitleLabel.setForeground(new Color(90, 150, 180));
    projectLeaderTitleLabel.setText("Líder de Projeto"); // NOI18N

    projectLeaderNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    projectLeaderNameLabel.setForeground(new Color(102, 102, 102));
    projectLeaderNameLabel.setText("Bruno Esteves"); // NOI18N

    developersNamesLabel.setFont(new java.awt.Font("Arial", 1, 11));
    developersNamesLabel.setForeground(new Color(102, 102, 102));
    // Every name sits on one line separated by pipes. It wraps inside the 418-pixel width the
    // horizontal layout gives this label, so the number of wrapped lines, and with it the label's
    // height, depends on the width of the names.
    developersNamesLabel.setText("<html><div align=\"justify\">Celso Amaral | Denis Galvão | Enzo Tavares | Flora Siqueira | Gilberto Rezende | Hugo Bittencourt | Jonas Falcão | Lauro Magalhães</div></html>"); // NOI18N

    developersHeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
    developersHeaderLabel.setForeground(new Color(90, 150, 180));
    developersHeaderLabel.setText("Equipe de Desenvolvimento"); // NOI18N

    designHeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
    designHeaderLabel.setForeground(new Color(90, 150, 180));
    designHeaderLabel.setText("DESIGN DE INTERFACE - DEBHE | SUPDE"); // NOI18N

    designerLeaderNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    designerLeaderNameLabel.setForeground(new Color(102, 102, 102));
    designerLeaderNameLabel.setText("Murilo Sampaio"); // NOI18N

    designProjectLeaderTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    designProjectLeaderTitleLabel.setForeground(new Color(90, 150, 180));
    designProjectLeaderTitleLabel.setText("Líder de Projeto"); // NOI18N

    designersHeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
    designersHeaderLabel.setForeground(new Color(90, 150, 180));
    designersHeaderLabel.setText("Designers"); // NOI18N

    designersNamesLabel.setFont(new java.awt.Font("Arial", 1, 11));
    designersNamesLabel.setForeground(new Color(102, 102, 102));
    designersNamesLabel.setText("<html><div align=\"justify\">Nelson Aguiar | Olga Peixoto | Priscila Ramos | Regina Xavier | Sabrina Lobo</div></html>"); // NOI18N

    // Like the other logo above, this image must be on the classpath at this path for the
    // constructor to finish.
    receitaLogoLabel.setIcon(new ImageIcon(getClass().getResource("/imagens/marcaReceita.png"))); // NOI18N
    receitaLogoLabel.setIcon(DialogUtils.getIcon("/imagens/marcaReceita.png"));

    businessCoordinatorsHeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
    businessCoordinatorsHeaderLabel.setForeground(new Color(90, 150, 180));
    businessCoordinatorsHeaderLabel.setText("COORDENADORES DE NEGÓCIOS");

    businessCoordinatorsNamesLabel.setFont(new java.awt.Font("Arial", 1, 11));
    businessCoordinatorsNamesLabel.setForeground(new Color(102, 102, 102));
    // A plain HTML list with no justified div, given its preferred size by both layouts.
    businessCoordinatorsNamesLabel.setText("<html>Tânia Rangel<BR>Ulisses Brito</html>");

    supervisorNamesLabel.setFont(new java.awt.Font("Arial", 1, 11));
    supervisorNamesLabel.setForeground(new Color(102, 102, 102));
    supervisorNamesLabel.setText("<html>Valéria Cunha<br>Wanda Serra</html>");

    supervisorsHeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
    supervisorsHeaderLabel.setForeground(new Color(90, 150, 180));
    supervisorsHeaderLabel.setText("Supervisores de Definição e Desenvolvimento");

    cobrancaCoordinatorTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    cobrancaCoordinatorTitleLabel.setForeground(new Color(90, 150, 180));
    cobrancaCoordinatorTitleLabel.setText("Coordenador de Cobrança");

    cobrancaCoordinatorNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    cobrancaCoordinatorNameLabel.setForeground(new Color(0, 74, 106));
    cobrancaCoordinatorNameLabel.setText("Álvaro Menezes");

    generalCoordinatorTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
    generalCoordinatorTitleLabel.setForeground(new Color(90, 150, 180));
    generalCoordinatorTitleLabel.setText("Coordenador-Geral de Arrecadação e Cobrança");

    generalCoordinatorNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
    generalCoordinatorNameLabel.setForeground(new Color(0, 74, 106));
    generalCoordinatorNameLabel.setText("Benedito Couto");

    // The horizontal layout is one left-aligned column with a container gap before it and at least
    // 25 pixels after it. The vertical order is set separately below and differs from the order in
    // which the labels are configured above.
    GroupLayout jPanel1Layout = new GroupLayout(contentPanel);
    contentPanel.setLayout(jPanel1Layout);
    // Most labels take their preferred width. The nested non-resizable TRAILING group is as wide
    // as the largest preferred width among its members, which is developersNamesLabel at 418. The
    // helpers and testers labels (min 0, max unbounded) are stretched to that same 418, so all
    // three lists wrap and justify against one right edge. designersNamesLabel is held at 346 on
    // its own.
    jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(receitaLogoLabel)
                                    .addComponent(nationalSupervisorLabel)
                                    .addComponent(supervisorNameLabel)
                                    .addComponent(secretaryTitleLabel)
                                    .addComponent(secretaryNameLabel)
                                    .addComponent(generalSubsecretaryTitleLabel)
                                    .addComponent(generalSubsecretaryNameLabel)
                                    .addComponent(collectionSubsecretaryTitleLabel)
                                    .addComponent(collectionSubsecretaryNameLabel)
                                    .addComponent(divisionChiefTitleLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(divisionChiefNameLabel)
                                    .addComponent(commandLabel)
                                    .addComponent(testersHeaderLabel)
                                    .addComponent(helpTeamLabel)
                                    .addComponent(developersHeaderLabel)
                                    .addComponent(serproLogoLabel)
                                    .addComponent(developmentHeaderLabel)
                                    .addComponent(projectLeaderNameLabel)
                                    .addComponent(projectLeaderTitleLabel)
                                    .addComponent(designersHeaderLabel)
                                    .addComponent(designersNamesLabel, GroupLayout.PREFERRED_SIZE, 346, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(designHeaderLabel)
                                    .addComponent(designerLeaderNameLabel)
                                    .addComponent(designProjectLeaderTitleLabel)
                                    .addComponent(businessCoordinatorsHeaderLabel)
                                    .addComponent(businessCoordinatorsNamesLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                            .addComponent(helpAuthorsLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                            .addComponent(testersNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                                            .addComponent(developersNamesLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
                                    .addComponent(supervisorNamesLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(supervisorsHeaderLabel)
                                    .addComponent(generalCoordinatorTitleLabel)
                                    .addComponent(generalCoordinatorNameLabel)
                                    .addComponent(cobrancaCoordinatorTitleLabel)
                                    .addComponent(cobrancaCoordinatorNameLabel))
                            .addContainerGap(25, Short.MAX_VALUE))
    );
    // From top to bottom: the first logo, then seven name-over-title pairs, each name 1 pixel
    // above its title and pairs split by UNRELATED gaps. The command header follows 15 pixels
    // lower, then sections each made of a header 1 pixel above its list, with about 18 pixels
    // between sections. The second logo and the business, development and design sections come
    // last, with at least 121 pixels of trailing space. For example, a pair takes the name's
    // height + 1 + the title's height.
    jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(receitaLogoLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(secretaryNameLabel)
                            .addGap(1, 1, 1)
                            .addComponent(secretaryTitleLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(generalSubsecretaryNameLabel)
                            .addGap(1, 1, 1)
                            .addComponent(generalSubsecretaryTitleLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(collectionSubsecretaryNameLabel)
                            .addGap(1, 1, 1)
                            .addComponent(collectionSubsecretaryTitleLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(generalCoordinatorNameLabel)
                            .addGap(1, 1, 1)
                            .addComponent(generalCoordinatorTitleLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(cobrancaCoordinatorNameLabel)
                            .addGap(1, 1, 1)
                            .addComponent(cobrancaCoordinatorTitleLabel)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(divisionChiefNameLabel)
                            .addGap(1, 1, 1)
                            .addComponent(divisionChiefTitleLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.UNRELATED)
                            .addComponent(supervisorNameLabel)
                            .addGap(1, 1, 1)
                            .addComponent(nationalSupervisorLabel)
                            .addGap(15, 15, 15)
                            .addComponent(commandLabel)
                            .addGap(18, 18, 18)
                            .addComponent(supervisorsHeaderLabel)
                            .addGap(1, 1, 1)
                            .addComponent(supervisorNamesLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(helpTeamLabel)
                            .addGap(1, 1, 1)
                            .addComponent(helpAuthorsLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(testersHeaderLabel)
                            .addGap(1, 1, 1)
                            .addComponent(testersNamesLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(19, 19, 19)
                            .addComponent(serproLogoLabel)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(businessCoordinatorsHeaderLabel)
                            .addGap(5, 5, 5)
                            .addComponent(businessCoordinatorsNamesLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(developmentHeaderLabel)
                            .addGap(18, 18, 18)
                            .addComponent(projectLeaderTitleLabel)
                            .addGap(1, 1, 1)
                            .addComponent(projectLeaderNameLabel)
                            .addGap(18, 18, 18)
                            .addComponent(developersHeaderLabel)
                            .addGap(1, 1, 1)
                            .addComponent(developersNamesLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addGap(26, 26, 26)
                            .addComponent(designHeaderLabel)
                            .addGap(18, 18, 18)
                            .addComponent(designProjectLeaderTitleLabel)
                            .addGap(1, 1, 1)
                            .addComponent(designerLeaderNameLabel)
                            .addGap(18, 18, 18)
                            .addComponent(designersHeaderLabel)
                            .addGap(4, 4, 4)
                            .addComponent(designersNamesLabel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap(121, Short.MAX_VALUE))
    );

    // From here the scroll pane shows contentPanel, and that is the view getInstance's scroll
    // reset moves over.
    scrollPane.setViewportView(contentPanel);

    okButton.setText("OK"); // NOI18N
    // The listener is given this panel. okButtonActionPerformed has package visibility, so classes
    // in this package can call it.
    okButton.addActionListener(new OkButtonListener(this));

    titleLabel.setFont(new java.awt.Font("Arial", 1, 22)); // NOI18N
    // The title is bold 22 in (235,186,39), larger than every credit label.
    titleLabel.setForeground(new Color(235, 186, 39));
    // The title text is read from AppInfo.getTitulo only here; nothing else in this class sets
    // this label again.
    titleLabel.setText(AppInfo.getTitulo());

    GroupLayout backgroundLayout = new GroupLayout(background);
    background.setLayout(backgroundLayout);
    // The title sits in a trailing sequential group behind a gap of 0 to unbounded, which pushes
    // it to the right edge. The scroll pane has a fixed width of 468 and starts 40 from the left,
    // so it spans x 40 to 508. The OK button's left edge is at 247, and at least 18 pixels remain
    // on the right. This makes the minimum width 40 + 468 + 18 = 526.
    backgroundLayout.setHorizontalGroup(
            backgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, backgroundLayout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(titleLabel))
                    .addGroup(backgroundLayout.createSequentialGroup()
                            .addGroup(backgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(backgroundLayout.createSequentialGroup()
                                            .addGap(40, 40, 40)
                                            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(backgroundLayout.createSequentialGroup()
                                            .addGap(247, 247, 247)
                                            .addComponent(okButton)))
                            .addContainerGap(18, Short.MAX_VALUE))
    );
    // The title can stretch to any height, so extra vertical space goes to it. The scroll pane
    // stays fixed at 512, with 18 pixels above the OK button and 15 below it.
    backgroundLayout.setVerticalGroup(
            backgroundLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, backgroundLayout.createSequentialGroup()
                            .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 512, GroupLayout.PREFERRED_SIZE)
                            .addGap(18, 18, 18)
                            .addComponent(okButton)
                            .addGap(15, 15, 15))
    );

    // background fills this panel: it keeps its preferred width horizontally and stretches
    // vertically to the panel's height.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING).
                    addComponent(background, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    );
    layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(background, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );

    placeholderLabel.setText("");

    // Created and started only inside the constructor, so there is one per instance, and it is
    // given the same scroll pane that getInstance resets to the top.
    ScrollThread t = new ScrollThread(scrollPane);
    t.start();
    this.requestFocus();
  }

  /**
   * Fecha o dialogo que contem o painel.
   */
  void okButtonActionPerformed(ActionEvent evt) {
    ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
  }

  /**
   * Holds the title, the scroll pane and the OK button, and is assigned only by the constructor.
   */
  private PainelCreditosBackground background;
  /**
   * The viewport's view, holding every credit label; its size is fixed by setPreferredSize rather
   * than computed by its layout.
   */
  private JPanel contentPanel;
  /**
   * The upper-hierarchy labels come in name and title pairs, and the vertical layout stacks each
   * name 1 pixel above its title.
   */
  private JLabel secretaryNameLabel;
  private JLabel secretaryTitleLabel;
  private JLabel generalSubsecretaryNameLabel;
  private JLabel generalSubsecretaryTitleLabel;
  private JLabel collectionSubsecretaryTitleLabel;
  private JLabel collectionSubsecretaryNameLabel;
  private JLabel divisionChiefTitleLabel;
  private JLabel divisionChiefNameLabel;
  private JLabel supervisorNameLabel;
  private JLabel nationalSupervisorLabel;
  private JLabel commandLabel;
  private JLabel helpAuthorsLabel;
  private JLabel helpTeamLabel;
  private JLabel serproLogoLabel;
  private JLabel designersHeaderLabel;
  private JLabel designersNamesLabel;
  private JLabel designHeaderLabel;
  private JLabel designProjectLeaderTitleLabel;
  private JLabel developmentHeaderLabel;
  private JLabel projectLeaderTitleLabel;
  private JLabel projectLeaderNameLabel;
  private JLabel developersNamesLabel;
  private JLabel developersHeaderLabel;
  /**
   * The only interactive component; pressing it hides the dialog that contains this panel.
   */
  private JButton okButton;
  private JLabel designerLeaderNameLabel;
  private JLabel testersHeaderLabel;
  private JLabel testersNamesLabel;
  /**
   * Shown at the very top of the content, above the first name and title pair.
   */
  private JLabel receitaLogoLabel;
  private JLabel businessCoordinatorsHeaderLabel;
  private JLabel businessCoordinatorsNamesLabel;
  private JLabel cobrancaCoordinatorNameLabel;
  private JLabel cobrancaCoordinatorTitleLabel;
  private JLabel supervisorNamesLabel;
  private JLabel supervisorsHeaderLabel;
  private JLabel generalCoordinatorNameLabel;
  private JLabel generalCoordinatorTitleLabel;
  /**
   * Placed at the top right of background, above the scroll pane.
   */
  private JLabel titleLabel;
  /**
   * Static, unlike the other components, so the static getInstance can reset its scroll position.
   * It is null until the first instance is built, and the constructor assigns it.
   */
  private static JScrollPane scrollPane;
}
