/*
 * Builds one scrolling credits panel. The constructor fills a tall content panel with bold labels
 * for officials, teams and two logos, stacks them with a GroupLayout, and puts that panel in a
 * border-less scroll pane. The scroll pane sits on a background panel with a title and an OK
 * button, and a ScrollThread is started on it. getInstance creates the only instance on first use
 * and, on every call, moves the scroll bar back to the top, which is why the scroll pane is kept
 * in a static field. okButtonActionPerformed hides the enclosing JDialog instead of disposing it,
 * so the same panel can be shown again.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AnoExercicioUtil;
import classes.IconLoader;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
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
 * Dialogo que exibe as informacoes de credito sobre o programa.
 */
public class PainelCreditos extends JPanel {

    /**
     * Placeholder view handed to the scroll pane when it is created. Field initializers run before
     * the constructor body, so it already exists there; setViewportView later replaces it with
     * contentPanel.
     */
    private JLabel emptyLabel = new JLabel();
    
    /**
     * Lazily created instance; the constructor is private, so getInstance is the only way to
     * obtain the panel.
     */
    private static PainelCreditos instance = null;

    /**
     * Returns the shared panel, building it on the first call only. On every call it scrolls the
     * credits back to the top, so each showing starts from the first entry rather than where the
     * previous one stopped.
     */
    public static PainelCreditos getInstance() {
    	
    	if (instance == null) {
    		instance = new PainelCreditos();
    	}
    	
    	// Relies on scrollPane being static and already assigned by the constructor when the
    	// instance was first built; setting the value to the scroll bar's minimum puts the view at
    	// the top.
    	scrollPane.getVerticalScrollBar().setValue(scrollPane.getVerticalScrollBar().getMinimum());
		return instance;
    }
    
    /** Creates new form PainelCreditos */
    private PainelCreditos() {
    	
    	// Outer container: the scroll pane, the title and the OK button are laid out on it, and it
    	// is in turn the only child of this panel.
    	backgroundPanel = new PainelCreditosBackground();
    	// Created around emptyLabel because the content panel does not exist yet; the real view is
    	// swapped in once the content layout is complete.
    	scrollPane = new JScrollPane(emptyLabel);
    	contentPanel = new JPanel();
        firstNameLabel = new JLabel();
        secretaryLabel = new JLabel();
        executiveLabel = new JLabel();
        subsecretaryLabel = new JLabel();
        coordinatorGeneralLabel = new JLabel();
        chiefLabel = new JLabel();
        divisionLabel = new JLabel();
        directorLabel = new JLabel();
        coordinatorLabel = new JLabel();
        nationalSupervisorLabel = new JLabel();
        commandLabel = new JLabel();
        ajudaTeamLabel = new JLabel();
        ajudaAuthorLabel = new JLabel();
        testersTitleLabel = new JLabel();
        testersListLabel = new JLabel();
        serproLogo = new JLabel();
        developmentTitleLabel = new JLabel();
        projectLeaderLabel = new JLabel();
        projectLeaderNameLabel = new JLabel();
        developersListLabel = new JLabel();
        developmentTeamLabel = new JLabel();
        interfaceDesignLabel = new JLabel();
        designerLeadLabel = new JLabel();
        designProjectLeaderLabel = new JLabel();
        designersTitleLabel = new JLabel();
        designersListLabel = new JLabel();
        receitaLogo = new JLabel();
        businessCoordinatorLabel = new JLabel();
        businessNameLabel = new JLabel();
        supervisorsNamesLabel = new JLabel();
        definitionSupervisorsLabel = new JLabel();
        okButton = new JButton();
        titleLabel = new JLabel();
        
        // The viewport, the pane and the content panel are all made non-opaque and the border is
        // removed, so the background panel shows through behind the credits. Horizontal scrolling
        // is disabled because the content is sized to the pane's width.
        scrollPane.getViewport().setOpaque(false);
        scrollPane.setBorder(null);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setOpaque(false);
        contentPanel.setOpaque(false);
        // Fixed preferred size that the scroll pane uses as the scrollable extent: 1280 pixels
        // tall against a pane 514 pixels high, so about two and a half pane heights of credits.
        // Entries laid out below 1280 pixels would fall outside the view, so adding entries may
        // need this height raised.
        contentPanel.setPreferredSize(new java.awt.Dimension(465, 1280));
        
        // Font style 1 is Font.BOLD, and every label here uses bold 11-point text. Colour
        // separates roles: dark blue for the people in the upper block, lighter blue for titles
        // and section headings, and grey for the later names and team lists.
        firstNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
        firstNameLabel.setForeground(new java.awt.Color(0, 74, 106));
        firstNameLabel.setText("Ana Beatriz Teixeira Lopes");

        secretaryLabel.setFont(new java.awt.Font("Arial", 1, 11));
        secretaryLabel.setForeground(new java.awt.Color(90, 150, 180));
        secretaryLabel.setText("Secretário da Receita Federal do Brasil");

        executiveLabel.setFont(new java.awt.Font("Arial", 1, 11));
        executiveLabel.setForeground(new java.awt.Color(0, 74, 106));
        executiveLabel.setText("Bruno Henrique Andrade Moraes");

        subsecretaryLabel.setFont(new java.awt.Font("Arial", 1, 11));
        subsecretaryLabel.setForeground(new java.awt.Color(90, 150, 180));
        subsecretaryLabel.setText("Subsecretário de Arrecadação e Atendimento da Receita Federal do Brasil");

        coordinatorGeneralLabel.setFont(new java.awt.Font("Arial", 1, 11));
        coordinatorGeneralLabel.setForeground(new java.awt.Color(90, 150, 180));
        coordinatorGeneralLabel.setText("Coordenador Geral de Arrecadação e Cobrança");

        chiefLabel.setFont(new java.awt.Font("Arial", 1, 11));
        chiefLabel.setForeground(new java.awt.Color(0, 74, 106));
        chiefLabel.setText("Caio Fernando Azevedo Prado");

        divisionLabel.setFont(new java.awt.Font("Arial", 1, 11));
        divisionLabel.setForeground(new java.awt.Color(90, 150, 180));
        // HTML text lets a JLabel break lines. The br splits this long title over two lines, and
        // the vertical layout gives the label its full preferred height.
        divisionLabel.setText("<html>Divisão de Cobrança da Pessoa Física, do Imóvel Rural e de Obras de <br>Construção Civil</html>");

        directorLabel.setFont(new java.awt.Font("Arial", 1, 11));
        directorLabel.setForeground(new java.awt.Color(0, 74, 106));
        directorLabel.setText("Diego Rezende Lacerda");

        coordinatorLabel.setFont(new java.awt.Font("Arial", 1, 11));
        coordinatorLabel.setForeground(new java.awt.Color(0, 74, 106));
        coordinatorLabel.setText("Eduardo Peixoto Siqueira");

        nationalSupervisorLabel.setFont(new java.awt.Font("Arial", 1, 11));
        nationalSupervisorLabel.setForeground(new java.awt.Color(90, 150, 180));
        nationalSupervisorLabel.setText("Supervisor Nacional do Programa Imposto sobre a Renda");

        commandLabel.setFont(new java.awt.Font("Arial", 1, 11));
        commandLabel.setForeground(new java.awt.Color(90, 150, 180));
        // The heading ends with the fiscal year from ConstantesGlobais.EXERCICIO, so it follows
        // that constant rather than being edited here.
        commandLabel.setText("COMANDO TÉCNICO DOS PROGRAMAS DE IRPF " + ConstantesGlobais.EXERCICIO);

        ajudaTeamLabel.setFont(new java.awt.Font("Arial", 1, 11));
        ajudaTeamLabel.setForeground(new java.awt.Color(90, 150, 180));
        ajudaTeamLabel.setText("Equipe de Elaboração do Ajuda - Cosit/Dirpf");

        ajudaAuthorLabel.setFont(new java.awt.Font("Arial", 1, 11));
        ajudaAuthorLabel.setForeground(new java.awt.Color(102, 102, 102));
        // Wrapping the text in an html div with justify alignment makes the label wrap and justify
        // its text within the width the layout assigns; the other name lists use the same pattern.
        ajudaAuthorLabel.setText("<html><div align=\"justify\">Fábio Brandão Dantas</div></html>");

        testersTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
        testersTitleLabel.setForeground(new java.awt.Color(90, 150, 180));
        testersTitleLabel.setText("Testadores e Homologadores");

        testersListLabel.setFont(new java.awt.Font("Arial", 1, 11));
        testersListLabel.setForeground(new java.awt.Color(102, 102, 102));
        // Names separated by BR tags each get their own line, so the label's height grows with the
        // list.
        testersListLabel.setText("<html><div align=\"justify\">Gustavo Macedo<BR>Helena Aguiar Bastos<BR>Ivo Coelho Duarte<BR>Júlia Esteves<BR>Kléber Farias<BR>Lívia Galvão Holanda<BR>Márcio Jardim Lins<BR>Nádia Medeiros</div></html>");

        serproLogo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/marcaSerpro.png"))); // NOI18N
        // The icon set here replaces the one set on the previous line, so IconLoader decides what
        // the label finally shows.
        serproLogo.setIcon(IconLoader.getIcon("/imagens/marcaSerpro.png")); // NOI18N

        developmentTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
        developmentTitleLabel.setForeground(new java.awt.Color(90, 150, 180));
        developmentTitleLabel.setText("DESENVOLVIMENTO - DESDR | SUPDE");

        projectLeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
        projectLeaderLabel.setForeground(new java.awt.Color(90, 150, 180));
        projectLeaderLabel.setText("Líder de Projeto");

        projectLeaderNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
        projectLeaderNameLabel.setForeground(new java.awt.Color(102, 102, 102));
        projectLeaderNameLabel.setText("Otávio Nogueira Paiva");

        developersListLabel.setFont(new java.awt.Font("Arial", 1, 11));
        developersListLabel.setForeground(new java.awt.Color(102, 102, 102));
        // Unlike the testers list, these names are separated by pipes with no line breaks. They
        // form one paragraph that wraps at the column width set in the horizontal layout.
        developersListLabel.setText("<html><div align=\"justify\">Priscila Quadros Rocha | Quintino Sampaio | Sérgio Toledo Uchoa  | Tânia Valente | Ulisses Amaral | Vânia Bezerra Cunha | Xavier Dias | Yara Freitas | Zélia Guerra | Alberto Hora</div></html>");

        developmentTeamLabel.setFont(new java.awt.Font("Arial", 1, 11));
        developmentTeamLabel.setForeground(new java.awt.Color(90, 150, 180));
        developmentTeamLabel.setText("Equipe de Desenvolvimento");

        interfaceDesignLabel.setFont(new java.awt.Font("Arial", 1, 11));
        interfaceDesignLabel.setForeground(new java.awt.Color(90, 150, 180));
        interfaceDesignLabel.setText("DESIGN DE INTERFACE - DEBHE | SUPDE");

        designerLeadLabel.setFont(new java.awt.Font("Arial", 1, 11));
        designerLeadLabel.setForeground(new java.awt.Color(102, 102, 102));
        designerLeadLabel.setText("Bianca Moura Pacheco");

        designProjectLeaderLabel.setFont(new java.awt.Font("Arial", 1, 11));
        designProjectLeaderLabel.setForeground(new java.awt.Color(90, 150, 180));
        designProjectLeaderLabel.setText("Líder de Projeto");

        designersTitleLabel.setFont(new java.awt.Font("Arial", 1, 11));
        designersTitleLabel.setForeground(new java.awt.Color(90, 150, 180));
        designersTitleLabel.setText("Designers");

        designersListLabel.setFont(new java.awt.Font("Arial", 1, 11));
        designersListLabel.setForeground(new java.awt.Color(102, 102, 102));
        designersListLabel.setText("<html><div align=\"justify\">Caetano Quintana | Débora Ramalho | Everton Salgado | Flávia Tavares | Gilberto Vasconcelos</div></html>");

        receitaLogo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/imagens/marcaReceita.png"))); // NOI18N
        receitaLogo.setIcon(IconLoader.getIcon("/imagens/marcaReceita.png")); // NOI18N

        businessCoordinatorLabel.setFont(new java.awt.Font("Arial", 1, 11));
        businessCoordinatorLabel.setForeground(new java.awt.Color(90, 150, 180));
        businessCoordinatorLabel.setText("COORDENADOR DE NEGÓCIOS");

        businessNameLabel.setFont(new java.awt.Font("Arial", 1, 11));
        businessNameLabel.setForeground(new java.awt.Color(102, 102, 102));
        businessNameLabel.setText("<html>Heitor Queiroz</html>");

        supervisorsNamesLabel.setFont(new java.awt.Font("Arial", 1, 11));
        supervisorsNamesLabel.setForeground(new java.awt.Color(102, 102, 102));
        supervisorsNamesLabel.setText("<html>Irene Mendonça<br>Leandro Fonseca</html>");

        definitionSupervisorsLabel.setFont(new java.awt.Font("Arial", 1, 11));
        definitionSupervisorsLabel.setForeground(new java.awt.Color(90, 150, 180));
        definitionSupervisorsLabel.setText("Supervisores de Definição e Desenvolvimento");

        // A GroupLayout must be created for the same container it is set on. Components named in
        // its groups are added to contentPanel by the layout itself, which is why no add calls
        // appear.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Every component sits in one left-aligned parallel group, so their order here does not
        // affect placement. designersListLabel is held at a fixed 346-pixel width. The nested
        // non-resizable group stretches the ajudaAuthor, testers and developers lists to one
        // shared width; the 418-pixel preferred width given to developersListLabel sets it, and
        // their justified HTML text wraps there.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(receitaLogo)
                    .addComponent(nationalSupervisorLabel)
                    .addComponent(coordinatorLabel)
                    .addComponent(secretaryLabel)
                    .addComponent(firstNameLabel)
                    .addComponent(subsecretaryLabel)
                    .addComponent(executiveLabel)
                    .addComponent(coordinatorGeneralLabel)
                    .addComponent(chiefLabel)
                    .addComponent(divisionLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(directorLabel)
                    .addComponent(commandLabel)
                    .addComponent(testersTitleLabel)
                    .addComponent(ajudaTeamLabel)
                    .addComponent(developmentTeamLabel)
                    .addComponent(serproLogo)
                    .addComponent(developmentTitleLabel)
                    .addComponent(projectLeaderNameLabel)
                    .addComponent(projectLeaderLabel)
                    .addComponent(designersTitleLabel)
                    .addComponent(designersListLabel, GroupLayout.PREFERRED_SIZE, 346, GroupLayout.PREFERRED_SIZE)
                    .addComponent(interfaceDesignLabel)
                    .addComponent(designerLeadLabel)
                    .addComponent(designProjectLeaderLabel)
                    .addComponent(businessCoordinatorLabel)
                    .addComponent(businessNameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(ajudaAuthorLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(testersListLabel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(developersListLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 418, Short.MAX_VALUE))
                    .addComponent(supervisorsNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(definitionSupervisorsLabel))
                .addContainerGap(35, Short.MAX_VALUE))
        );
        // Only this sequence fixes the top-to-bottom order. A 1-pixel gap binds two lines that
        // belong together: a name above its title in the upper block, and a heading above its
        // names further down. UNRELATED gaps separate one official from the next, and gaps of 18
        // to 26 pixels separate sections. The closing container gap asks for 313 pixels below the
        // designers list and may grow.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(receitaLogo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstNameLabel)
                .addGap(1, 1, 1)
                .addComponent(secretaryLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(executiveLabel)
                .addGap(1, 1, 1)
                .addComponent(subsecretaryLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(chiefLabel)
                .addGap(1, 1, 1)
                .addComponent(coordinatorGeneralLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(directorLabel)
                .addGap(1, 1, 1)
                .addComponent(divisionLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(coordinatorLabel)
                .addGap(1, 1, 1)
                .addComponent(nationalSupervisorLabel)
                .addGap(18, 18, 18)
                .addComponent(commandLabel)
                .addGap(18, 18, 18)
                .addComponent(definitionSupervisorsLabel)
                .addGap(1, 1, 1)
                .addComponent(supervisorsNamesLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(ajudaTeamLabel)
                .addGap(1, 1, 1)
                .addComponent(ajudaAuthorLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(testersTitleLabel)
                .addGap(1, 1, 1)
                .addComponent(testersListLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(19, 19, 19)
                .addComponent(serproLogo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(businessCoordinatorLabel)
                .addGap(5, 5, 5)
                .addComponent(businessNameLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(developmentTitleLabel)
                .addGap(18, 18, 18)
                .addComponent(projectLeaderLabel)
                .addGap(1, 1, 1)
                .addComponent(projectLeaderNameLabel)
                .addGap(18, 18, 18)
                .addComponent(developmentTeamLabel)
                .addGap(1, 1, 1)
                .addComponent(developersListLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(26, 26, 26)
                .addComponent(interfaceDesignLabel)
                .addGap(18, 18, 18)
                .addComponent(designProjectLeaderLabel)
                .addGap(1, 1, 1)
                .addComponent(designerLeadLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(designersTitleLabel)
                .addGap(1, 1, 1)
                .addComponent(designersListLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(313, Short.MAX_VALUE))
        );

        // Replaces emptyLabel as the scroll pane's view now that the content panel is fully laid
        // out.
        scrollPane.setViewportView(contentPanel);

        okButton.setText("OK");
        // CreditosOkListener is constructed with a reference to this panel.
        // okButtonActionPerformed is package-visible, so a listener in this package can call it.
        okButton.addActionListener(new CreditosOkListener(this));

        titleLabel.setFont(new java.awt.Font("Arial", 1, 22));
        titleLabel.setForeground(new java.awt.Color(235, 186, 39));
        // The title text comes from AnoExercicioUtil.getTitulo and is drawn bold at 22 points; the
        // background layout right-aligns it in a 114-pixel-wide slot.
        titleLabel.setText(AnoExercicioUtil.getTitulo());
        
        GroupLayout backgroundPanelLayout = new GroupLayout(backgroundPanel);
        backgroundPanel.setLayout(backgroundPanelLayout);
        // Horizontally the OK button sits 239 pixels from the left and the scroll pane 40 pixels
        // from the left. The pane is fixed at 468 pixels wide, 3 more than the content panel's
        // 465. A gap that can grow from 0 to any size pushes the title to the right edge.
        backgroundPanelLayout.setHorizontalGroup(
            backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(backgroundPanelLayout.createSequentialGroup()
                .addGroup(backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(backgroundPanelLayout.createSequentialGroup()
                        .addGap(239, 239, 239)
                        .addComponent(okButton))
                    .addGroup(backgroundPanelLayout.createSequentialGroup()
                        .addGap(40, 40, 40)
                        .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 468, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(18, Short.MAX_VALUE))
            .addGroup(GroupLayout.Alignment.TRAILING, backgroundPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(titleLabel, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
        );
        // Vertically the title comes first, with a preferred height of 57 that may grow, then the
        // scroll pane fixed at 514 pixels high, then the OK button above the bottom container gap.
        // Since 514 is well below the content's 1280, the credits must be scrolled to be read in
        // full.
        backgroundPanelLayout.setVerticalGroup(
            backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, backgroundPanelLayout.createSequentialGroup()
                .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 514, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(okButton)
                .addContainerGap())
        );

        // This panel's own layout holds only the background panel, at its preferred size in both
        // directions, so this panel's preferred size is that of the background panel.
        GroupLayout layout = new GroupLayout(this);

        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(backgroundPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(backgroundPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        
        emptyLabel.setText("");
        // The ScrollThread receives the scroll pane and is started as the last layout step, after
        // the view and sizes are set. The constructor runs only when getInstance finds no
        // instance, so the thread is started when the panel is first built, not on later
        // getInstance calls.
        ScrollThread myAnimation = new ScrollThread(scrollPane);
        myAnimation.start();

		// Requests focus once construction is complete; Swing grants such a request only when the
		// component is displayable, visible and focusable.
		this.requestFocus();
    }

    /** Fecha o dialogo que contem este painel. */
    void okButtonActionPerformed(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }

    private PainelCreditosBackground backgroundPanel;
    /**
     * Static so the static getInstance can reset its scroll position. It is assigned in the
     * constructor, so it stays null until the first instance exists.
     */
    private static JScrollPane scrollPane;
    /**
     * Tall, non-opaque view inside the scroll pane that holds every credit label and both logos.
     */
    private JPanel contentPanel;
    private JLabel firstNameLabel;
    private JLabel secretaryLabel;
    private JLabel executiveLabel;
    private JLabel subsecretaryLabel;
    private JLabel coordinatorGeneralLabel;
    private JLabel chiefLabel;
    private JLabel divisionLabel;
    private JLabel directorLabel;
    private JLabel coordinatorLabel;
    private JLabel nationalSupervisorLabel;
    private JLabel commandLabel;
    private JLabel ajudaTeamLabel;
    private JLabel ajudaAuthorLabel;
    private JLabel testersTitleLabel;
    private JLabel testersListLabel;
    private JLabel serproLogo;
    private JLabel developmentTitleLabel;
    private JLabel projectLeaderLabel;
    private JLabel projectLeaderNameLabel;
    private JLabel developersListLabel;
    private JLabel developmentTeamLabel;
    private JLabel interfaceDesignLabel;
    private JLabel designerLeadLabel;
    private JLabel designProjectLeaderLabel;
    private JLabel designersTitleLabel;
    private JLabel designersListLabel;
    private JLabel receitaLogo;
    private JLabel businessCoordinatorLabel;
    private JLabel businessNameLabel;
    private JLabel titleLabel;
    private JButton okButton;
    private JLabel supervisorsNamesLabel;
    private JLabel definitionSupervisorsLabel;
    
}
