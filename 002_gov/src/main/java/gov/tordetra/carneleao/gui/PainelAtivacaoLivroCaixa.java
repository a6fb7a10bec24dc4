/*
 * Shows two check boxes, for the book-keeping deduction and for electronic book-keeping, and keeps
 * them in step with the open declaration's UtilizacaoLivroCaixa field. That field holds S for both
 * options on, N for the deduction alone and D for neither. The constructor reads the field into
 * the boxes before any handler is active. After that, the two static handlers write each user
 * change back and reset the screen navigator. Turning off the deduction also clears and disables
 * the electronic book-keeping box, so S is only reachable with the deduction on.
 */
package gov.tordetra.carneleao.gui;

import classes.DialogUtils;
import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ItemEvent;

import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;

/**
 * Painel de ativação da dedução e da escrituração eletrônica do livro caixa.
 */
public class PainelAtivacaoLivroCaixa extends PainelDemonstrativoAb {
	
	/**
	 * Color of the title text and of the group panel's foreground.
	 */
	private static final Color COR_AZUL_MUITO_ESCURO = new Color(0, 74, 106);
	/**
	 * Background of the content panel and of both check boxes.
	 */
	private static final Color COR_AZUL_ESCURO       = new Color(213, 231, 245);
	/**
	 * Text color of both check boxes.
	 */
	private static final Color COR_VERDE_MUITO_CLARO = new Color(89, 89, 89);
	private static final Color COR_VERDE_ESCURO      = new Color(0, 127, 0);
	
	
	/**
	 * Declaration that was open in CarneLeaoFacade when the panel was built. Its
	 * UtilizacaoLivroCaixa field is the only state the check boxes read and write.
	 */
	IdDeclaracaoCarneLeao idDeclaracao = null;
	/**
	 * Stays false while the constructor copies the field into the check boxes. The handlers check
	 * it and do nothing until then, so those programmatic changes never write the field or touch
	 * navigation.
	 */
	boolean initialized;
	
    public PainelAtivacaoLivroCaixa() {
    	idDeclaracao = CarneLeaoFacade.getInstancia().getIdDeclaracaoAberto();
        // Must come before the state is applied, because it creates the check boxes the branches
        // below use.
        initComponents();
        initialized = false;
        // Example mapping: S gives both boxes checked; N gives the deduction checked and the
        // book-keeping box enabled but unchecked; D gives both unchecked and the book-keeping box
        // and its info label disabled. Any other value leaves the boxes as initComponents made
        // them, unchecked and enabled.
        if( idDeclaracao.getUtilizacaoLivroCaixa().asString().equals( "S" ) ){
        	escrituracaoCheckBox.setEnabled( true );
        	escrituracaoInfoLabel.setEnabled( true );
        	deducaoCheckBox.setSelected( true );
        	escrituracaoCheckBox.setSelected( true );
        }else if( idDeclaracao.getUtilizacaoLivroCaixa().asString().equals( "N" ) ){
        	escrituracaoCheckBox.setEnabled( true );
        	escrituracaoInfoLabel.setEnabled( true );
        	deducaoCheckBox.setSelected( true );
        	escrituracaoCheckBox.setSelected( false );
        }else if( idDeclaracao.getUtilizacaoLivroCaixa().asString().equals( "D" ) ){
        	escrituracaoCheckBox.setEnabled( false );
        	escrituracaoInfoLabel.setEnabled( false );
        	deducaoCheckBox.setSelected( false );
        	escrituracaoCheckBox.setSelected( false );
        }
        // Navigation is reset and refreshed once, after the state is applied, and before the
        // handlers are switched on.
        ScreenNavigator.showWelcome();
        ScreenNavigator.refresh();
        // From here on, a check box change updates the declaration field.
        initialized = true;
        titleLabel.setIcon( DialogUtils.getIcon( "/icones/png20px/MN_comp.png" ) );
        titleLabel.getText();
        headerPanel.getLayout();
        new BoxLayout(headerPanel, BoxLayout.Y_AXIS);
        headerPanel.getMaximumSize();
        headerPanel.getMinimumSize();
        headerPanel.getPreferredSize();
        new Dimension(1000, 53);
        new Dimension(30, 50);
        new Dimension(50, 50);
    }
    
    /**
     * Builds a header with the title above a content panel. The content panel holds two rows, each
     * with a check box followed by an info label whose tooltip explains that option.
     */
    private void initComponents() {
        headerPanel = new JPanel();
        titleLabel = new JLabel();
        contentPanel = new JPanel();
        groupPanel = new JButtonGroupPanel();
        deducaoCheckBox = new JCheckBox();
        deducaoInfoLabel = new JLabel();
        escrituracaoCheckBox = new JCheckBox();
        escrituracaoInfoLabel = new JLabel();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The header is held between 25 and 28 pixels high, so the vertical box gives any extra
        // height to the content panel.
        headerPanel.setMaximumSize(new Dimension(1000, 28));
        headerPanel.setMinimumSize(new Dimension(80, 25));
        headerPanel.setPreferredSize(new Dimension(100, 25));
        headerPanel.setLayout(new BoxLayout(headerPanel, BoxLayout.LINE_AXIS));

        titleLabel.setFont(new Font("Arial", 1, 11));
        titleLabel.setForeground( COR_AZUL_MUITO_ESCURO );
        titleLabel.setText("Escrituração do Livro Caixa");
        titleLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        headerPanel.add(titleLabel);

        add(headerPanel);

        contentPanel.setBackground(COR_AZUL_ESCURO);

        groupPanel.setBorder(null);
        groupPanel.setForeground( COR_AZUL_MUITO_ESCURO );
        
        deducaoCheckBox.setBackground(COR_AZUL_ESCURO);
        deducaoCheckBox.setForeground(COR_VERDE_MUITO_CLARO);
        deducaoCheckBox.setText("Dedução de livro caixa");
        // The listener is handed this panel, so item events on the deduction box can reach the
        // panel's fields.
        deducaoCheckBox.addItemListener(new AtivacaoCheckListener(this));

        // getResource returns null when the image is not on the classpath, and the ImageIcon
        // constructor then throws, so the panel cannot be built without this icon.
        deducaoInfoLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png")));
        deducaoInfoLabel.setText(" ");
        deducaoInfoLabel.setToolTipText("<html><p>Os rendimentos de pessoas físicas sujeitos ao Recolhimento Mensal Obrigatório (Carnê-Leão) <br>\n" +
                                        "são os recebidos de outras pessoas físicas e/ou do exterior, que não tenham sido submetidos <br>\n" +
                                        "à tributação na fonte no Brasil. <br>\n<br>\n" +
                                        "Sujeitam-se, também, ao recolhimento mensal, os emolumentos e custas dos serventuários <br>\n" +
                                        "da Justiça, como tabeliães, notários, oficiais públicos e outros, independentemente de a fonte <br>\n" +
                                        "ser pessoa física ou jurídica, desde que não tenham sido submetidos à tributação na fonte no <br>\n" +
                                        "Brasil. <br>\n<br>\n" +
                                        "Para  a apuração do Carnê-Leão são permitidas as seguintes deduções: <br>\n" +
                                        "<ul>\n" +
                                        "<li>previdência oficial;</li>\n" +
                                        "<li>dependentes;</li>\n" +
                                        "<li>pensão alimentícia e livro caixa.</li>\n" +
                                        "</ul><br>\n" + 
                                        "A dedução de livro caixa é permitida para os rendimentos do trabalho não assalariado, de <br>\n" + 
                                        "serviços notariais e de registro (cartórios) e de leiloeiros.  <br>\n<br>\n" +
                                        "Marque esta opção se os seus rendimentos, no todo ou em parte, admitem a dedução do <br>\n" + 
                                        "livro caixa.</p></html>");
        

        escrituracaoCheckBox.setBackground(COR_AZUL_ESCURO);
        escrituracaoCheckBox.setForeground(COR_VERDE_MUITO_CLARO);
        escrituracaoCheckBox.setText("Escrituração eletrônica");
        // The book-keeping box gets its own listener, also bound to this panel.
        escrituracaoCheckBox.addItemListener(new AtivacaoSecondCheckListener( this));
        
        escrituracaoInfoLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icones/png10px/info.png")));
        escrituracaoInfoLabel.setText(" ");
        escrituracaoInfoLabel.setToolTipText("<html>Este programa permite a escrituração eletrônica do livro caixa, transportando automaticamente <br>\n" +
                                             "para o quadro \"Demonstrativo de apuração do Carnê-Leão\" os valores dos rendimentos e da respectiva <br>\n" +
                                             "dedução informados pelo contribuinte. Por meio do preenchimento eletrônico do livro caixa, o programa <br>\n" +
                                             "oferece as seguintes vantagens: <br>\n" +
                                             "<ul>\n" +
                                             "<li>cálculo do limite mensal da dedução; </li>\n" +
                                             "<li>transporte do excedente para o mês seguinte até dezembro; </li>\n" +
                                             "<li>plano de contas básico e ajustável à sua atividade profissional; </li>\n" +
                                             "<li>impressão do Livro Caixa, inclusive dos termos de abertura e de encerramento;</li>\n<br>\n" +
                                             "<li>exportação dos valores dos Rendimentos Recebidos de Pessoa Física e do Exterior, <br>\n" +
                                             "das deduções relativas à Previdência Oficial, Dependentes, Pensão Alimentícia, Livro Caixa <br>\n" +
                                             "e dos valores do Carnê-Leão pago para a ficha Rendimentos Tributáveis <br>\n" +
                                             "Recebidos de Pessoa Física e do Exterior recebidos pelo titular, bem como pelos <br>\n" +
                                             "dependentes, para a declaração do IRPF do exercício seguinte.</li>\n" + 
                                             "</ul>\n<br>\n" + 
                                             "No caso de rendimentos que admitem dedução de Livro Caixa e outros rendimentos também sujeitos ao <br>\n" +
                                             "Carnê-Leão que não admitem esta dedução, clique no botão Ajuda.<br>\n<br>\n" +
                                             "Marque esta opção se deseja fazer a escrituração eletrônica de Livro Caixa.</html>");

        // Horizontally, the deduction row sits above the book-keeping row at the same left edge.
        // Each check box is followed by its info label, and the trailing gaps absorb extra width.
        GroupLayout r2Layout = new GroupLayout( groupPanel );
        groupPanel.setLayout( r2Layout );
        r2Layout.setHorizontalGroup(
        	r2Layout.createParallelGroup(Alignment.LEADING)
        		.addGroup(r2Layout.createSequentialGroup()
        			.addContainerGap()
        			.addGroup(r2Layout.createParallelGroup(Alignment.LEADING)
        				.addGroup(r2Layout.createSequentialGroup()
        					.addComponent(deducaoCheckBox)
        					.addGap(2, 2, 2)
        					.addComponent(deducaoInfoLabel, GroupLayout.PREFERRED_SIZE, 19, Short.MAX_VALUE)
        					.addGap(23, 23, 23))
        				.addGroup(r2Layout.createSequentialGroup()
        					.addComponent(escrituracaoCheckBox)
        					.addGap(3, 3, 3)
        					.addComponent(escrituracaoInfoLabel, GroupLayout.PREFERRED_SIZE, 21, GroupLayout.PREFERRED_SIZE)
            				.addContainerGap(17, Short.MAX_VALUE)))));
        // Vertically, the two rows are separated by an unrelated-component gap. The first row
        // aligns its items on their bottoms and the second on their baselines.
        r2Layout.setVerticalGroup(
        		r2Layout.createParallelGroup(Alignment.LEADING)
        			.addGroup(r2Layout.createSequentialGroup()
        				.addContainerGap()
        				.addGroup(r2Layout.createParallelGroup(Alignment.TRAILING)
        					.addComponent(deducaoCheckBox)
        					.addComponent(deducaoInfoLabel))
        					.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                			.addGroup(r2Layout.createParallelGroup(Alignment.BASELINE)
                				.addComponent(escrituracaoCheckBox)
                				.addComponent(escrituracaoInfoLabel))
                				.addContainerGap(-1, Short.MAX_VALUE)));
        
                
        // The group panel stretches to fill the content panel in both directions.
        GroupLayout layout = new GroupLayout( contentPanel );
        contentPanel.setLayout( layout );
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(groupPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(groupPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        add(contentPanel);
        
    }

    // Trata a marcação e desmarcação da dedução de livro caixa.
    static void access$000(PainelAtivacaoLivroCaixa painel, ItemEvent event) {
        // Ignored until the constructor has applied the stored state.
        if (painel.initialized) {
            // If the identification screen is current, the welcome screen replaces it before the
            // field changes.
            if (ScreenNavigator.getPainelAtual() != null && ScreenNavigator.getPainelAtual().getClass().getName().equals(PainelClassNames.CLASSE_IDENTIFICACAO)) {
                ScreenNavigator.showWelcome();
            }
            // Checking the deduction writes N, meaning deduction without electronic book-keeping,
            // and makes the book-keeping option available.
            if (event.getStateChange() == ItemEvent.SELECTED) {
                painel.idDeclaracao.getUtilizacaoLivroCaixa().setConteudo("N");
                painel.escrituracaoCheckBox.setEnabled(true);
                painel.escrituracaoInfoLabel.setEnabled(true);
            } else {
                // The book-keeping box is cleared before D is written. Any write made by its own
                // synchronously fired item event therefore happens first, and D is the final
                // value. Example: field S, user unchecks the deduction; the book-keeping box
                // unchecks, the field ends as D and the book-keeping box is disabled.
                painel.escrituracaoCheckBox.setSelected(false);
                painel.idDeclaracao.getUtilizacaoLivroCaixa().setConteudo("D");
                painel.escrituracaoCheckBox.setEnabled(false);
                painel.escrituracaoInfoLabel.setEnabled(false);
            }
            // Runs after either branch, so the navigator redraws with the new field value.
            ScreenNavigator.showWelcome();
            ScreenNavigator.refresh();
        }
    }

    // Trata a marcação e desmarcação da escrituração eletrônica.
    static void access$100(PainelAtivacaoLivroCaixa painel, ItemEvent event) {
        // Ignored until the constructor has applied the stored state.
        if (painel.initialized) {
            if (ScreenNavigator.getPainelAtual() != null && ScreenNavigator.getPainelAtual().getClass().getName().equals(PainelClassNames.CLASSE_IDENTIFICACAO)) {
                ScreenNavigator.showWelcome();
            }
            // Checking writes S, then calls obterPlanoDeContasUtilizado on the open declaration's
            // book-keeping.
            if (event.getStateChange() == ItemEvent.SELECTED) {
                painel.idDeclaracao.getUtilizacaoLivroCaixa().setConteudo("S");
                CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterPlanoDeContasUtilizado();
            } else {
                // Unchecking returns the field to N; the deduction box stays checked, since this
                // box is enabled only while the deduction is on.
                painel.idDeclaracao.getUtilizacaoLivroCaixa().setConteudo("N");
            }
            ScreenNavigator.showWelcome();
            ScreenNavigator.refresh();
        }
    }
    
    private JButtonGroupPanel groupPanel;
    private JCheckBox deducaoCheckBox;
    private JLabel deducaoInfoLabel;
    /**
     * Enabled only while the deduction is checked; when disabled, it is also unchecked.
     */
    JCheckBox escrituracaoCheckBox;
    JLabel escrituracaoInfoLabel;
    private JPanel contentPanel;
    private JLabel titleLabel;
    private JPanel headerPanel;
}
