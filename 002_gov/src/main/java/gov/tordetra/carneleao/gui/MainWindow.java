/*
 * Builds and runs the main frame of the application. A static initializer installs the look and
 * feel, the Portuguese dialog and file-chooser texts, the icons and the start panel once per class
 * load. The constructor lays out a split pane: on the left, a collapsible side menu with task
 * panes of buttons; on the right, the area where panels are shown. It also builds a menu bar whose
 * items mirror those buttons. At the end of setup the frame registers with ScreenNavigator, whose
 * opening, closing and refresh callbacks move the window between the start state and a loaded
 * declaration. The Livro Caixa methods also answer the event bus. The side menu can shrink to
 * icons, keeping pane titles in titulosSalvos until it is expanded again.
 */
package gov.tordetra.carneleao.gui;

import classes.AboutAction;
import classes.AbrirAction;
import classes.AcaoAbrirPainelContainer;
import classes.AcaoImprimirDarf;
import classes.AcaoImprimirDemonstrativo;
import classes.AcaoImprimirLivroCaixa;
import classes.AcaoImprimirPlanoContas;
import classes.AcaoImprimirRendimentosRecebidosPF;
import classes.AjudaAction;
import classes.AppInfo;
import classes.CalculadoraAction;
import classes.DeclarationListener;
import classes.DialogUtils;
import classes.ExcluirAction;
import classes.ExitAction;
import classes.ExportarIrpfAction;
import classes.FecharAction;
import classes.GravarCopiaAction;
import classes.ImportSuggestionAction;
import classes.ImportarDadosAction;
import classes.PendingIssuesChecker;
import classes.RestoreBackupAction;
import classes.UpdateChecker;

import de.muntjak.tinylookandfeel.Theme;
import de.muntjak.tinylookandfeel.TinyLookAndFeel;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.componente.BotaoFerramenta;
import gov.tordetra.carneleao.gui.componente.JDegradePanel;
import gov.tordetra.carneleao.gui.escrituracao.PainelDadosEscrituracao;
import gov.tordetra.carneleao.gui.planocontas.PainelDadosPlanoContas;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.IconUIResource;

import org.jdesktop.swingx.JXCollapsiblePane;
import org.jdesktop.swingx.JXTaskPane;
import org.jdesktop.swingx.JXTaskPaneContainer;
import org.jdesktop.swingx.VerticalLayout;
import org.jdesktop.swingx.painter.MattePainter;
import org.jdesktop.swingx.plaf.PainterUIResource;
import org.jdesktop.swingx.plaf.misc.GlossyTaskPaneUI;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.eventos.BarramentoEventos;
import serpro.ppgd.infraestrutura.eventos.EventoOutput;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Janela principal da aplicação.
 */
public class MainWindow extends JFrame implements DeclarationListener, JanelaPrincipalPPGD {

	//Borda Vertical na parte superior e inferior
	private static final Border borderTop= BorderFactory.createEmptyBorder(10, 0, 0, 0);
	/**
	 * Top and bottom borders are used as a pair while the forms are shown. fichasContainer gets 10
	 * px above and ferramentasContainer 10 px below, so the two stacked containers have no extra
	 * gap between them.
	 */
	private static final Border borderBottom= BorderFactory.createEmptyBorder(0, 0, 10, 0);
	/**
	 * Used when a container stands alone: 10 px above and 10 px below. Both collapsible panes
	 * start with it, and limpaDeclaracao gives it back to ferramentasContainer.
	 */
	private static final Border borderVertical= BorderFactory.createEmptyBorder(10, 0, 10, 0);
	
	private static final long serialVersionUID= 1L;

	/**
	 * Start panel shared by every instance of the window. The platform shows it each time
	 * limpaDeclaracao runs. It is created at the end of the static block, after the look and feel
	 * is installed, so its UI delegate comes from that look and feel.
	 */
	private static final JDegradePanel painelInicial;
	
	private static final Color corBranca= Color.WHITE;
	/**
	 * Title color for every task pane in the side menu.
	 */
	private static final Color corAzulEscuro= new Color(0,74,106);

	// Tamanho maximo do painel com os botoes a esquerda
	private static final Dimension dimMaxPainel= new Dimension(1000, 103);
	// Tamanho maximo do painel com os botoes a esquerda do demonstrativo
	private static final Dimension dimMaxPainelPrincipal= new Dimension(1000, 53);
	// Tamanho minimo do painel com os botoes a esquerda
	private static final Dimension dimMinPainel= new Dimension(80, 100);
	// Tamanho do painel com os botoes a esquerda do demonstrativo
	private static final Dimension dimMinPainelPrincipal= new Dimension(80, 50);
	// Tamanho preferido do painel com os botoes a esquerda
	private static final Dimension dimPrefPainel= new Dimension(100, 100);
	// Tamanho preferido do painel com os botoes a esquerda do demonstrativo
	private static final Dimension dimPrefPainelPrincipal= new Dimension(100, 50);

	// Configuração do look and feel e dos textos padrão dos componentes
	static {
		// Any exception while enabling dynamic layout or loading the look and feel and its theme
		// is only logged. The rest of the block still runs, so the texts, icons and colors below
		// are set even if the default look and feel stays in place.
		try {
			// With dynamic layout the frame is laid out again while it is being resized, not only
			// once the resize ends.
			Toolkit.getDefaultToolkit().setDynamicLayout(true);
			// The property is set whenever the uppercased OS name does not contain VISTA. A name
			// containing Vista in any letter case skips it and keeps the normal background
			// erasing.
			if (System.getProperty("os.name").toUpperCase().indexOf("VISTA") < 0) {
				System.setProperty("sun.awt.noerasebackground", "true");
			}

	        UIManager.setLookAndFeel("de.muntjak.tinylookandfeel.TinyLookAndFeel");
	        // The theme file is looked up at the root of the classpath through the look-and-feel
	        // class. Any exception thrown while it loads lands in the catch below, and the look
	        // and feel set above is kept.
	        URL tema = TinyLookAndFeel.class.getResource("/Default-flat.theme");
	        Theme.loadTheme(tema);
		} catch (Exception erro) {
			LogPPGD.erro(erro.getMessage());
		}

		// Trocando os textos dos botões dos JOptionPane
		// para português
		UIManager.put("OptionPane.yesButtonText","Sim");
		// Each mnemonic is put as a string key code right after the text of its button. Yes, No,
		// Ok and Cancel each get one.
		UIManager.put("OptionPane.yesButtonMnemonic", "83");
		UIManager.put("OptionPane.noButtonText","Não");
		UIManager.put("OptionPane.noButtonMnemonic", "78");
		UIManager.put("OptionPane.okButtonText","Ok");
		UIManager.put("OptionPane.okButtonMnemonic", "79");
		UIManager.put("OptionPane.cancelButtonText","Cancelar");
		UIManager.put("OptionPane.cancelButtonMnemonic", "67");

		// Trocando os ícones dos JOptionPane
		UIManager.put("OptionPane.errorIcon", new IconUIResource(DialogUtils.getIcon("/icones/erro.png")));
		// Each dialog icon is wrapped in IconUIResource, the form Swing uses for look-and-feel
		// defaults, so components treat it as a default and not as a value set on them.
		UIManager.put("OptionPane.informationIcon", new IconUIResource(DialogUtils.getIcon("/icones/info.png")));
		UIManager.put("OptionPane.questionIcon", new IconUIResource(DialogUtils.getIcon("/icones/pergunta.png")));
		UIManager.put("OptionPane.warningIcon", new IconUIResource(DialogUtils.getIcon("/icones/atencao.png")));

		// Trocando os textos dos botões dos JFileChooser
		// para português
		UIManager.put("FileChooser.lookInLabelText","Procurar em:");
		// Only these file-chooser labels are replaced. Any other chooser text keeps what the look
		// and feel provides.
		UIManager.put("FileChooser.saveInLabelText","Salvar em:");
		UIManager.put("FileChooser.filesOfTypeLabelText","Tipo do Arquivo:");
		UIManager.put("FileChooser.saveButtonText","Salvar");
		UIManager.put("FileChooser.cancelButtonText","Cancelar");
		UIManager.put("FileChooser.cancelButtonMnemonic", "67");
		UIManager.put("FileChooser.fileNameLabelText","Nome do Arquivo:");
		UIManager.put("FileChooser.folderNameLabelText","Nome da Pasta:");

		// Customizando os taskpanes
		UIManager.put("swingx/TaskPaneUI", "org.jdesktop.swingx.plaf.misc.GlossyTaskPaneUI");
		// The start and end of the title gradient are the same color, so task-pane title bars are
		// drawn flat even under the glossy UI named just above.
		UIManager.put("TaskPane.titleBackgroundGradientStart", new ColorUIResource(new Color(204, 227, 252)));
		UIManager.put("TaskPane.titleBackgroundGradientEnd", new ColorUIResource(new Color(204, 227, 252)));
		UIManager.put("TaskPane.font", new Font("Arial", Font.BOLD, 11));
		// Task-pane bodies share the background color of BotaoFerramenta, so the buttons blend
		// into their pane.
		UIManager.put("TaskPane.background", new ColorUIResource(BotaoFerramenta.COR_FUNDO));
		
		// Renderização padrão do fundo do Taskpanecontainer
		UIManager.put("swingx/TaskPaneContainerUI", "org.jdesktop.swingx.plaf.basic.BasicTaskPaneContainerUI");
		// White is set both as the background painter and as the plain background, matching
		// painelArvore, which initComponents also paints white.
		UIManager.put("TaskPaneContainer.backgroundPainter", new PainterUIResource(new MattePainter(corBranca, true)));
		UIManager.put("TaskPaneContainer.background", new ColorUIResource(corBranca));
		
		// Customizando a tabela
		UIManager.put("TableHeader.cellBorder", new BorderUIResource(
				BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(177, 188, 199))));
		// Header cells get lines on their bottom and right and the table scroll pane on its top
		// and left, all in the same gray.
		UIManager.put("Table.scrollPaneBorder", new BorderUIResource(
				BorderFactory.createMatteBorder(1, 1, 0, 0, new Color(177, 188, 199))));

		// Customizando a árvore
		UIManager.put("Tree.openIcon", DialogUtils.getIcon("/icones/pastaAberta.png"));
		// Tree folder icons are put as plain icons, without the UIResource wrapper used for the
		// dialog icons.
		UIManager.put("Tree.closedIcon", DialogUtils.getIcon("/icones/pastaFechada.png"));

		// Customizando o tooltip
		UIManager.put("ToolTip.foreground", new Color(0, 74, 106));
		// Tooltip text uses the same RGB value as corAzulEscuro, but as its own Color instance.
		UIManager.put("ToolTip.background", new Color(213, 238, 251));

		// Trocando o ícone de alerta nos JOptionPane
		UIManager.put("OptionPane.warningIcon", new IconUIResource(DialogUtils.getIcon("/icones/atencao.png")));

		painelInicial= new JDegradePanel();
		// The gradient of the start panel runs between these two colors, as JDegradePanel draws
		// them.
		painelInicial.setCorInicial(new Color(117, 168, 211));
		painelInicial.setCorFinal(new Color(198, 216, 220));
	}

	/**
	 * Faz a configuração do gerenciador de Help
	 */
	@Override
	public void configurarHelp() {
		// Binds help topics to the two help side buttons, which initComponents builds with a
		// no-argument AjudaAction. This reads btnConteudo and btnInstrucoes, so it is only
		// meaningful after the constructor has run; before that, both fields are null.
		PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
		plataforma.setHelpID(btnConteudo, "\u00cdndice");
		// The topic strings are the same ones the Conteúdo and Instruções menu items pass to their
		// own AjudaAction.
		plataforma.setHelpID(btnInstrucoes, "Instru\u00e7\u00f5es de Preenchimento");
	}

	/** Armazena os títulos dos painéis enquanto o menu lateral está recolhido */
	Map<String, String> titulosSalvos;

	/**
	 * Holds only fichasPane, and only from the first carregaDeclaracao on. Until then it is empty,
	 * which is how carregaDeclaracao recognizes the first load.
	 */
	JXTaskPaneContainer fichasContainer;
	/**
	 * Holds the four fixed panes built in initComponents, top to bottom: Demonstrativo, Imprimir,
	 * Ferramentas, Ajuda.
	 */
	JXTaskPaneContainer ferramentasContainer;

	/**
	 * Pane with the six form buttons. listaFichas, the two selection methods and
	 * colapsaScrollArvore cast its children to BotaoFerramenta, so only buttons of that type may
	 * be added to it.
	 */
	private JXTaskPane fichasPane;
	private BotaoFerramenta btnIdentificacao;
	private BotaoFerramenta btnLivroCaixaEscrituracao;
	private BotaoFerramenta btnDemonstrativoApuracao;
	private BotaoFerramenta btnAlterarPlanos;
	private BotaoFerramenta btnNovo;
	private BotaoFerramenta btnAbrir;
	private BotaoFerramenta btnFechar;
	private BotaoFerramenta btnExcluir;
	private BotaoFerramenta btnDemonstrativo;
	private BotaoFerramenta btnLivroCaixa;
	private BotaoFerramenta btnDarf;
	private BotaoFerramenta btnPlanoContas;
	private BotaoFerramenta btnRendimentos;
	private BotaoFerramenta btnExportarIrpf;
	private BotaoFerramenta btnImportarDados;
	private BotaoFerramenta btnGravarCopia;
	private BotaoFerramenta btnRestaurar;
	private BotaoFerramenta btnImportarEscrituracao;
	private BotaoFerramenta btnCalculadora;
	private BotaoFerramenta btnConteudo;
	private BotaoFerramenta btnInstrucoes;
	private BotaoFerramenta btnSobre;
	private BotaoFerramenta btnProgramasRfb;

	/**
	 * True while the side menu is shrunk to icons. It starts false and is flipped only at the end
	 * of colapsaScrollArvore.
	 */
	boolean menuRecolhido;
	/**
	 * Divider position saved when the menu collapses and restored when it expands. It is 0 until
	 * the first collapse.
	 */
	int divisorSalvo;

	/** Exit action run when the window is closed (MainWindowListener). */
	public final ExitAction acaoSair= new ExitAction();
	/**
	 * Set once by inicializar and never reset, so isInicializada tells whether that first refresh
	 * has happened.
	 */
	private boolean inicializada;

	/**
	 * Icons for the toggle label. The label shows iconeRecolher while the menu is expanded and
	 * iconeExpandir while it is collapsed.
	 */
	Icon iconeRecolher;
	Icon iconeExpandir;
	/**
	 * Clickable icon at the right of the menu header. Its mouse events reach the static on*
	 * handlers through MouseEventForwarder.
	 */
	JLabel lblAlternarMenu;

	private JMenu menuAjuda;
	private JMenuBar barraMenu;
	private JMenu menuCopiaSeguranca;
	private JMenu menuDemonstrativo;
	private JMenu menuFerramentas;
	private JMenu menuFichas;
	private JMenu menuUsuario;
	private JMenuItem itemExportarIrpf;
	private JMenuItem itemCalculadora;
	private JMenuItem itemVerificarAtualizacoes;
	private JMenuItem itemAbrir;
	private JMenuItem itemConteudo;
	private JMenuItem itemExcluir;
	private JMenuItem itemFechar;
	private JMenuItem itemGravarCopia;
	private JMenuItem itemImportarDados;
	private JMenu menuImprimir;
	private JMenuItem itemDarf;
	private JMenuItem itemDemonstrativoImprimir;
	private JMenuItem itemLivroCaixa;
	private JMenuItem itemPlanoContas;
	private JMenuItem itemRendimentos;
	private JMenuItem itemInstrucoes;
	private JMenuItem itemNovo;
	private JMenuItem itemProgramasRfb;
	private JMenuItem itemRestaurar;
	private JMenuItem itemSair;
	private JMenuItem itemSobre;
	private JMenuItem itemVerificarPendencias;	
	private JPanel painelEsquerdo;
	private JPanel painelRaiz;
	private JPanel painelPaineis;
	private JPanel painelCentral;
	private JPanel painelTopoMenu;
	private JPanel painelArvore;
	private JPopupMenu menuPopup;
	private JMenuItem itemPopupDemonstrativo;
	private JScrollPane scrollPaineis;
	private JScrollPane scrollArvore;
	private JPopupMenu.Separator separadorFerramentas;
	private JPopupMenu.Separator separadorAjuda;
	private JPopupMenu.Separator separadorDemonstrativo;
	private JPopupMenu.Separator separadorImprimir;
	private JPopupMenu.Separator separadorSair;
	/**
	 * Its left side is painelEsquerdo and its right side scrollPaineis. Several interface getters
	 * hand out this pane or its parts.
	 */
	JSplitPane splitPrincipal;
	private JXCollapsiblePane colapsavelFichas;
	private JXCollapsiblePane colapsavelFerramentas;
	/**
	 * Text label next to the toggle icon. colapsaScrollArvore switches it between Retrair Menu and
	 * Expandir Menu, together with the tooltip.
	 */
	JLabel lblRetrairMenu;
	private JMenuItem itemAlterarPlanos;
	private JMenuItem itemDemonstrativoApuracao;
	private JMenuItem itemLivroCaixaEscrituracao;
	private JMenuItem itemIdentificacao;
	private JMenuItem itemImportarEscrituracao;
	/**
	 * Bottom area of the left column, capped at 103 px high by dimMaxPainel. limpaDeclaracao
	 * empties and hides it.
	 */
	private JPanel painelDetalhes;

	/**
	 * Cria a janela com as opções a serem executadas
	 */
	@SuppressWarnings("deprecation")
	public MainWindow() {
		super();
		// The window is registered as an event-bus output before initComponents, making this
		// instance the target of the methods annotated with EventoOutput. Both of them return at
		// once while no declaration is current.
		BarramentoEventos.getInstancia().registraOutput(this);
		// Created before initComponents, so the map exists before the side menu can ever be
		// collapsed.
		titulosSalvos= new HashMap<String, String>();
		initComponents();
	}

	/**
	 * The left component is painelEsquerdo, the whole left column: header, scrollable menu and
	 * detail area.
	 */
	@Override
	public Component getAreaArvore() {
		// Componente correspondente a árvore
		return splitPrincipal.getLeftComponent();
	}

	/**
	 * Panel inside scrollPaineis, laid out with BorderLayout, where the platform puts the
	 * displayed panels.
	 */
	@Override
	public Component getAreaPaineis() {
		// Componente correspondente a área de paineis
		return painelPaineis;
	}

	/**
	 * Returns null, like getComponentes, getComponent and getToolbar. Callers of these four must
	 * expect null.
	 */
	@Override
	public Component getArvore() {
		return null;
	}

	@Override
	public Map<String, Component> getComponentes() {
		return null;
	}

	@Override
	public Component getComponent(String nome) {
		return null;
	}

	@Override
	public JFrame getJanelaPrincipal() {
		return this;
	}

	/**
	 * painelCentral is the BorderLayout panel whose center holds splitPrincipal.
	 */
	@Override
	public JPanel getPainelPrincipal() {
		return painelCentral;
	}

	@Override
	public Component getPainelSplit() {
		return splitPrincipal;
	}

	@Override
	public Component getScrollAreaPaineis() {
		// Componente de scroll correspondente a área de paineis
		return scrollPaineis;
	}

	@Override
	public Component getToolbar() {
		return null;
	}

	/**
	 * Marca apenas o botão de ficha que possui o nome informado.
	 */
	public final void selecionaFichaPorNome(final String nome) {
		// Each button is first cleared and then marked only if its name equals nome. With no
		// match, or a null nome, none stays selected. Example: nome Identificação marks that one
		// button and clears the other five.
		for (Component tmpComp : listaFichas()) {
			// The cast holds because every component added to fichasPane is a BotaoFerramenta.
			BotaoFerramenta btnTmp= (BotaoFerramenta)tmpComp;
			// Desmarcando o botão
			btnTmp.setSelecionado(false);
			if (btnTmp.getNome().equals(nome)) {
				btnTmp.setSelecionado(true);
			}
		}
	}

	/**
	 * Marca apenas o botão de ficha cuja ação é da classe informada.
	 */
	public final void selecionaFichaPorClasse(final Class<? extends AbstractAction> classe) {
		// Same clear-then-mark pass as selecionaFichaPorNome, but isInstance also matches
		// subclasses of classe and is false for a null action.
		for (Component tmpComp : listaFichas()) {
			BotaoFerramenta btnTmp= (BotaoFerramenta)tmpComp;
			// Desmarcando o botão
			btnTmp.setSelecionado(false);
			if (classe.isInstance(btnTmp.getAcao())) {
				btnTmp.setSelecionado(true);
			}
		}
	}

	private List<Component> listaFichas() {
		List<Component> fichas= new ArrayList<Component>();
		// Copies the current children of the content pane into a new list, so the loops work on a
		// snapshot. The six buttons are there from initComponents on, even before fichasPane joins
		// fichasContainer.
		Collections.addAll(fichas, fichasPane.getContentPane().getComponents());
		return fichas;
	}

	/**
	 * Habilita ou desabilita as ações que dependem da existência de demonstrativos
	 */
	@Override
	public final void atualizaEstadoAcoes() {
		// One check drives every item below. When hasDeclarations is false, the side buttons, the
		// menu items and the popup item all turn off together. Side buttons and menu items carry
		// separate action objects, so each must be set on its own.
		boolean declaracaoDisponivel= ScreenNavigator.hasDeclarations();

		// Botões da barra lateral
		btnAbrir.setEnabled(declaracaoDisponivel);
		btnDemonstrativo.setEnabled(declaracaoDisponivel);
		btnDarf.setEnabled(declaracaoDisponivel);
		btnLivroCaixa.setEnabled(declaracaoDisponivel);
		btnPlanoContas.setEnabled(declaracaoDisponivel);
		btnRendimentos.setEnabled(declaracaoDisponivel);
		btnExportarIrpf.setEnabled(declaracaoDisponivel);
		btnGravarCopia.setEnabled(declaracaoDisponivel);
		btnExcluir.setEnabled(declaracaoDisponivel);

		// Itens de menu
		itemExcluir.setEnabled(declaracaoDisponivel);
		itemAbrir.setEnabled(declaracaoDisponivel);
		// Disabling the Imprimir submenu blocks all five print items at once, so they are not set
		// one by one.
		menuImprimir.setEnabled(declaracaoDisponivel);
		itemGravarCopia.setEnabled(declaracaoDisponivel);
		itemExportarIrpf.setEnabled(declaracaoDisponivel);
		
		//Menu Popup
		itemPopupDemonstrativo.setEnabled(declaracaoDisponivel);
	}

	/**
	 * Desabilita as ações que dependem de um demonstrativo aberto e exibe o painel inicial
	 */
	@Override
	public final void limpaDeclaracao() {
		// With the forms hidden, ferramentasContainer stands alone and gets 10 px above and below.
		// carregaDeclaracao swaps this back to the bottom-only border.
		ferramentasContainer.setBorder(borderVertical);
		// The header text is cleared and the item hidden, so the right end of the menu bar shows
		// nothing.
		menuUsuario.setText(null);
		menuUsuario.setVisible(false);

		// Closing is turned off on both the menu item and the side button, since nothing is open.
		itemFechar.setEnabled(false);
		btnFechar.setEnabled(false);

		// Desabilita a importação da escrituração
		itemImportarEscrituracao.setEnabled(false);

		// Desabilita a verificação de pendências
		itemVerificarPendencias.setEnabled(false);

		// Collapsing hides the forms without removing fichasPane from fichasContainer, so the next
		// load skips the first-time insertion.
		colapsavelFichas.setCollapsed(true);
		menuFichas.setVisible(false);

		// Whatever was placed in the detail area is removed, and the area is hidden.
		painelDetalhes.removeAll();
		painelDetalhes.setVisible(false);

		// Exibe o painel inicial
		PlataformaPPGD.getPlataforma().mudaPainelExibido(painelInicial);

		// Altera o identificador da ajuda para o painel inicial
		PlataformaPPGD.getPlataforma().setHelpID(this, "");
	}

	/**
	 * Exibe os dados do contribuinte e habilita as fichas e ações do demonstrativo aberto
	 */
	@Override
	public final void carregaDeclaracao() {

		// Cabeçalho com o CPF e nome

		IdDeclaracaoCarneLeao identificadorDeclaracao= ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao();
		// Header text is built from the current declaration's name and formatted CPF. Unlike the
		// Livro Caixa methods, this method has no hasDeclaracao guard, so it must only run while a
		// declaration is current.
		menuUsuario.setText("Contribuinte: " + identificadorDeclaracao.getNome().asString() + " - (CPF: " + identificadorDeclaracao.getCpf().getConteudoFormatado()
				+ ")");
		menuUsuario.setVisible(true);

		// Closing is enabled on both the menu item and the side button.
		itemFechar.setEnabled(true);
		btnFechar.setEnabled(true);

		// Habilita a importação da escrituração
		itemImportarEscrituracao.setEnabled(true);

		// Habilita informações de Pendências
		itemVerificarPendencias.setEnabled(true);

		// The two Livro Caixa updates run after the import item was enabled above, so their rules
		// win. With utilization N or D, for example, atualizaMenuLivroCaixa turns
		// itemImportarEscrituracao back off.
		atualizaFichasLivroCaixa();
		atualizaMenuLivroCaixa();
		
		// Insere o painel de fichas apenas na primeira vez
		JXTaskPaneContainer container = fichasContainer;
		// fichasContainer only ever receives fichasPane, so an empty container means this is the
		// first load. Later loads just expand the pane again.
		if (container.getComponents().length == 0) {
			container.add(fichasPane, 0);
			container.updateUI();
			// updateComponentTreeUI reinstalls the default delegates on fichasPane and its
			// buttons. setUI must come after it, or the glossy task-pane UI would be replaced
			// again.
			SwingUtilities.updateComponentTreeUI(fichasPane);
			fichasPane.setUI(new GlossyTaskPaneUI());
			((VerticalLayout)container.getLayout()).setGap(0);
		}
		
		// Top border on the forms and bottom border on the tools keep 10 px around the stacked
		// pair without doubling it between them.
		fichasContainer.setBorder(borderTop);
		ferramentasContainer.setBorder(borderBottom);
		// Expanding the collapsible pane and showing the Fichas menu makes the forms reachable
		// from both places.
		colapsavelFichas.setCollapsed(false);
		menuFichas.setVisible(true);
	}

	
	/**
	 * Runs from carregaDeclaracao and, as an event output, whenever the Livro Caixa utilization
	 * changes.
	 */
	@EventoOutput(evento = "UTILIZACAO_LIVRO_CAIXA_ALTERADO")
	public final void atualizaFichasLivroCaixa() {
		
		// The event may arrive while no declaration is open; in that case nothing changes.
		if (!ScreenNavigator.hasDeclaracao()) return;

		// Only S, N and D change anything; any other value leaves the buttons as they are. D
		// follows only the occupation flag and does not touch the import button.
		// btnDemonstrativoApuracao is never changed by this method.
		IdDeclaracaoCarneLeao identificadorDeclaracao= ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao();
		// Verifica se a ocupacao do titular exige registro profissional
		boolean occupationTreatable = ScreenNavigator.getDeclaracaoAtual().getIdentificacao().isOcupacaoComRegistroProfissionalObrigatorio();
		// Verifica se as origens de recebimento são do tipo 3
		boolean originTreatable =  ScreenNavigator.getDeclaracaoAtual().getIdentificacao().getOrigemRendimentos().naoFormatado().equals("3");

		// Habilita/Desabilita as fichas de Livro Caixa
		if (identificadorDeclaracao.getUtilizacaoLivroCaixa().asString().equals("S")) {
			// Livro Caixa Escrituração
			btnLivroCaixaEscrituracao.setEnabled(true);
			// Alterar Planos de Contas
			btnAlterarPlanos.setEnabled(true);
			// With S, Escrituração, Alterar Planos and Importar are all on, whatever the
			// occupation and origin.
			btnImportarEscrituracao.setEnabled(true);
		} else if (identificadorDeclaracao.getUtilizacaoLivroCaixa().asString().equals("N")) {
			
			// With N, origin 3 turns off all three Livro Caixa buttons. Any other origin lets the
			// occupation flag set the first two and leaves the import button as it was. Example:
			// N, origin other than 3, flag true gives Escrituração and Planos on.
			if(originTreatable) {
				btnLivroCaixaEscrituracao.setEnabled(false);
				btnAlterarPlanos.setEnabled(false);
				btnImportarEscrituracao.setEnabled(false);	
			} else {
				btnLivroCaixaEscrituracao.setEnabled(occupationTreatable);
				btnAlterarPlanos.setEnabled(occupationTreatable);
			}			
		} else if (identificadorDeclaracao.getUtilizacaoLivroCaixa().asString().equals("D")) {
			// Livro Caixa Escrituração
			btnLivroCaixaEscrituracao.setEnabled(occupationTreatable);
			// Alterar Planos de Contas
			btnAlterarPlanos.setEnabled(occupationTreatable);
		}
	}
	
	/**
	 * Same rules as atualizaFichasLivroCaixa, applied to the Fichas menu. This version also sets
	 * itemDemonstrativoApuracao, and it sets the import item in every branch.
	 */
	@EventoOutput(evento = "UTILIZACAO_LIVRO_CAIXA_ALTERADO")
	public final void atualizaMenuLivroCaixa() {
		
		// Returns at once when no declaration is current, so the event is harmless with none open.
		if (!ScreenNavigator.hasDeclaracao()) return;
		
		// Values other than S, N and D leave every menu item unchanged.
		IdDeclaracaoCarneLeao identificadorDeclaracao= ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao();
		// Verifica se a ocupacao do titular exige registro profissional 
		boolean occupationTreatable = ScreenNavigator.getDeclaracaoAtual().getIdentificacao()
				.isOcupacaoComRegistroProfissionalObrigatorio();
		// Verifica se as origens de recebimento são do tipo 3 
		boolean originTreatable =  ScreenNavigator.getDeclaracaoAtual().getIdentificacao().getOrigemRendimentos().naoFormatado()
				.equals("3");
		
		// Itens de menu
		if (identificadorDeclaracao.getUtilizacaoLivroCaixa().asString().equals("S")) {
			// Livro Caixa Escrituração
			itemLivroCaixaEscrituracao.setEnabled(true);
			// Demonstrativo de Apuração de Livro Caixa
			itemDemonstrativoApuracao.setEnabled(true);
			// Alterar Planos de Contas
			itemAlterarPlanos.setEnabled(true);
			// With S, all four items are on, whatever the occupation and origin.
			itemImportarEscrituracao.setEnabled(true);
		} else if (identificadorDeclaracao.getUtilizacaoLivroCaixa().asString().equals("N")) {
			
			// N with origin 3 leaves only Demonstrativo de Apuração on. N with any other origin
			// turns Apuração and Import off and lets the occupation flag set Escrituração and
			// Alterar Planos. Example: N, origin 3 gives Escrituração off, Apuração on, Planos
			// off, Import off.
			if (originTreatable) {
				itemLivroCaixaEscrituracao.setEnabled(false);
				itemDemonstrativoApuracao.setEnabled(true);
				itemAlterarPlanos.setEnabled(false);
				itemImportarEscrituracao.setEnabled(false);
			} else {
				itemLivroCaixaEscrituracao.setEnabled(occupationTreatable );
				itemDemonstrativoApuracao.setEnabled(false);
				itemAlterarPlanos.setEnabled(occupationTreatable );
				itemImportarEscrituracao.setEnabled(false);
			}

		} else if (identificadorDeclaracao.getUtilizacaoLivroCaixa().asString().equals("D")) {
			// Livro Caixa Escrituração
			itemLivroCaixaEscrituracao.setEnabled(occupationTreatable);

			// Demonstrativo de Apuração de Livro Caixa
			itemDemonstrativoApuracao.setEnabled(false);

			// Alterar Planos de Contas
			itemAlterarPlanos.setEnabled(occupationTreatable);
			// With D, Apuração and Import are off, and Escrituração and Planos follow the
			// occupation flag.
			itemImportarEscrituracao.setEnabled(false);
		}
	}
	
	@Override
	public final void aoFinalizarSessao() {
		// Nada a ser feito
	}

	/**
	 * Exposes the contributor header item that carregaDeclaracao fills and limpaDeclaracao hides.
	 */
	public final JMenu getMenuUsuario() {
		return menuUsuario;
	}
	
	/**
	 * The declared return type is JMenuItem; the value is the Ferramentas JMenu, which is a
	 * JMenuItem subtype.
	 */
	public final JMenuItem getMenuFerramentas() {
		return menuFerramentas;
	}

	/** A declaration was opened: show its fichas and contributor. */
	@Override
	public final void onOpening() {
		carregaDeclaracao();
	}

	/** The declaration was closed: back to the initial state. */
	@Override
	public final void onClosing() {
		limpaDeclaracao();
	}

	/** The stored declarations may have changed: update the actions that need them. */
	@Override
	public final void onRefresh() {
		atualizaEstadoAcoes();
	}

	@Override
	public final void onSave() {
		// Nada a ser feito
	}

	public final boolean isInicializada() {
		return inicializada;
	}

	/** Runs once, when the window is first opened: brings the actions up to date. */
	public final void inicializar() {
		// The flag is set before the refresh, so code reached from that refresh already sees the
		// window as initialized.
		inicializada = true;
		// The refresh goes through ScreenNavigator, not straight to atualizaEstadoAcoes. onRefresh
		// is where this window reacts to it.
		ScreenNavigator.refresh();
	}

	/** Clicks on the side-menu label collapse or expand the side menu. */
	static void onMouseClicked(final MainWindow janela, final java.awt.event.MouseEvent evt) {
		// The private handler is reachable from this static entry because both belong to the same
		// class.
		janela.lblAlternarMenuMouseClicked(evt);
	}

	static void onMouseEntered(final MainWindow janela, final java.awt.event.MouseEvent evt) {
		// The hand cursor is set on the glass pane of the window the platform reports as main, not
		// on the label. onMouseExited puts the default cursor back.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	static void onMouseExited(final MainWindow janela, final java.awt.event.MouseEvent evt) {
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/** The Abrir menu item also lands here (ActionForwarder): the glass-pane cursor is reset. */
	static void itemAbrirActionPerformed(final MainWindow janela, final java.awt.event.ActionEvent evt) {
		// Both AbrirAction and this forwarder are attached to itemAbrir, so a click runs both.
		// This one resets the glass-pane cursor that the hover handlers may have changed.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Cria e organiza os componentes da janela
	 */
	private void initComponents() {
		// All components are created first and configured afterwards, so the configuration below
		// can refer to any of them in any order.
		menuPopup= new JPopupMenu();
		itemPopupDemonstrativo= new javax.swing.JMenuItem();
		painelRaiz= new javax.swing.JPanel();
		painelCentral= new javax.swing.JPanel();
		splitPrincipal= new javax.swing.JSplitPane();
		scrollPaineis= new javax.swing.JScrollPane();
		painelPaineis= new javax.swing.JPanel();
		painelEsquerdo= new javax.swing.JPanel();
		painelTopoMenu= new javax.swing.JPanel();
		lblAlternarMenu= new javax.swing.JLabel();
		lblRetrairMenu= new javax.swing.JLabel();
		scrollArvore= new javax.swing.JScrollPane();
		painelArvore= new javax.swing.JPanel();
		colapsavelFichas= new org.jdesktop.swingx.JXCollapsiblePane();
		colapsavelFerramentas= new org.jdesktop.swingx.JXCollapsiblePane();
		painelDetalhes= new javax.swing.JPanel();
		barraMenu= new javax.swing.JMenuBar();
		menuDemonstrativo= new javax.swing.JMenu();
		itemNovo= new javax.swing.JMenuItem();
		itemAbrir= new javax.swing.JMenuItem();
		itemFechar= new javax.swing.JMenuItem();
		menuImprimir= new javax.swing.JMenu();
		itemDemonstrativoImprimir= new javax.swing.JMenuItem();
		itemLivroCaixa= new javax.swing.JMenuItem();
		itemDarf= new javax.swing.JMenuItem();
		itemPlanoContas= new javax.swing.JMenuItem();
		itemRendimentos= new javax.swing.JMenuItem();
		separadorImprimir= new javax.swing.JPopupMenu.Separator();
		itemExcluir= new javax.swing.JMenuItem();
		separadorDemonstrativo= new javax.swing.JPopupMenu.Separator();
		itemImportarDados= new javax.swing.JMenuItem();
		itemImportarEscrituracao= new javax.swing.JMenuItem();
		itemVerificarPendencias= new javax.swing.JMenuItem();
		separadorSair= new javax.swing.JPopupMenu.Separator();
		itemSair= new javax.swing.JMenuItem();
		menuFichas= new javax.swing.JMenu();
		itemIdentificacao= new javax.swing.JMenuItem();
		itemLivroCaixaEscrituracao= new javax.swing.JMenuItem();
		itemDemonstrativoApuracao= new javax.swing.JMenuItem();
		itemAlterarPlanos= new JMenuItem();
		menuFerramentas= new javax.swing.JMenu();
		menuCopiaSeguranca= new javax.swing.JMenu();
		itemGravarCopia= new javax.swing.JMenuItem();
		itemRestaurar= new javax.swing.JMenuItem();
		itemExportarIrpf= new javax.swing.JMenuItem();
		itemVerificarAtualizacoes= new javax.swing.JMenuItem();
		separadorFerramentas= new javax.swing.JPopupMenu.Separator();
		itemCalculadora= new javax.swing.JMenuItem();
		menuAjuda= new javax.swing.JMenu();
		itemConteudo= new javax.swing.JMenuItem();
		itemInstrucoes= new javax.swing.JMenuItem();
		separadorAjuda= new javax.swing.JPopupMenu.Separator();
		itemProgramasRfb= new javax.swing.JMenuItem();
		itemSobre= new javax.swing.JMenuItem();
		menuUsuario= new javax.swing.JMenu();

		// setText after setAction overrides the label the action supplies. Every menu item below
		// follows the same order.
		itemPopupDemonstrativo.setAction(new AcaoImprimirDemonstrativo());
		itemPopupDemonstrativo.setMnemonic('D');
		itemPopupDemonstrativo.setText("Demonstrativo");
		menuPopup.add(itemPopupDemonstrativo);
		

		// Closing the frame goes through acaoSair (MainWindowListener), which confirms and saves.
		setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		// Name given to the frame component; the split pane, scroll pane and panel area below get
		// names of their own.
		setName("PPGD_JANELA_PRINCIPAL");

		painelRaiz.setLayout(new java.awt.BorderLayout());

		// This background only shows where the split pane does not cover the central panel.
		painelCentral.setBackground(new java.awt.Color(253, 251, 198));
		painelCentral.setLayout(new java.awt.BorderLayout());

		// Initial divider at 235 px. colapsaScrollArvore saves the current position before moving
		// the divider to 72 and restores it on expand.
		splitPrincipal.setDividerLocation(235);
		splitPrincipal.setName("splitPPGD"); // NOI18N

		scrollPaineis.setName("ppgdScrollPnlPPGD"); // NOI18N

		painelPaineis.setName("pnlPPGD"); // NOI18N
		painelPaineis.setLayout(new java.awt.BorderLayout());
		// The panel area scrolls as a whole inside scrollPaineis, which becomes the right side of
		// the split.
		scrollPaineis.setViewportView(painelPaineis);

		splitPrincipal.setRightComponent(scrollPaineis);

		// A BoxLayout on the Y axis stacks the children top to bottom and caps each at its maximum
		// size. The header stays within 28 px and painelDetalhes within 103 px, while scrollArvore
		// takes the remaining height.
		painelEsquerdo.setPreferredSize(new java.awt.Dimension(110, 27));
		painelEsquerdo.setLayout(new javax.swing.BoxLayout(painelEsquerdo, javax.swing.BoxLayout.Y_AXIS));

		// The width limits of 80 to 1000 px let the header follow the divider as it moves.
		painelTopoMenu.setMaximumSize(new java.awt.Dimension(1000, 28));
		painelTopoMenu.setMinimumSize(new java.awt.Dimension(80, 25));
		painelTopoMenu.setPreferredSize(new java.awt.Dimension(100, 25));
		painelTopoMenu.setLayout(new java.awt.BorderLayout());

		lblAlternarMenu.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblAlternarMenu.setMaximumSize(new java.awt.Dimension(25, 25));
		lblAlternarMenu.setMinimumSize(new java.awt.Dimension(25, 25));
		lblAlternarMenu.setPreferredSize(new java.awt.Dimension(25, 25));
		// The forwarder passes this window along with each mouse event to the static handlers
		// onMouseClicked, onMouseEntered and onMouseExited.
		lblAlternarMenu.addMouseListener(new MouseEventForwarder(this));
		painelTopoMenu.add(lblAlternarMenu, java.awt.BorderLayout.EAST);

		// Style 0 is Font.PLAIN.
		lblRetrairMenu.setFont(new java.awt.Font("Arial", 0, 11)); // NOI18N
		lblRetrairMenu.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		lblRetrairMenu.setText("Retrair Menu");
		painelTopoMenu.add(lblRetrairMenu, java.awt.BorderLayout.CENTER);

		painelEsquerdo.add(painelTopoMenu);

		scrollArvore.setName("ppgdAreaArvore"); // NOI18N

		painelArvore.setBackground(new java.awt.Color(254, 254, 254));
		painelArvore.setLayout(new java.awt.GridBagLayout());

		// Only the forms pane and the tools pane go into painelArvore, one per row of a single
		// column.
		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints= new java.awt.GridBagConstraints();
		gridBagConstraints.gridx= 0;
		gridBagConstraints.gridy= 0;
		gridBagConstraints.fill= java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.anchor= java.awt.GridBagConstraints.NORTH;
		// Row 0 has no vertical weight, so the forms pane keeps its own height and stays anchored
		// at the top.
		painelArvore.add(colapsavelFichas, gridBagConstraints);

		gridBagConstraints= new java.awt.GridBagConstraints();
		gridBagConstraints.gridx= 0;
		gridBagConstraints.gridy= 1;
		gridBagConstraints.fill= java.awt.GridBagConstraints.BOTH;
		// Row 1 has weight 1, so the tools pane takes any extra height below the forms.
		gridBagConstraints.weighty= 1.0;
		painelArvore.add(colapsavelFerramentas, gridBagConstraints);

		scrollArvore.setViewportView(painelArvore);

		painelEsquerdo.add(scrollArvore);

		// Size limits keep the detail area between 100 and 103 px high in the vertical BoxLayout.
		painelDetalhes.setMaximumSize(dimMaxPainel);
		painelDetalhes.setMinimumSize(dimMinPainel);
		painelDetalhes.setPreferredSize(dimPrefPainel);
		painelDetalhes.setLayout(new java.awt.BorderLayout());
		painelEsquerdo.add(painelDetalhes);

		// painelEsquerdo is what getAreaArvore returns.
		splitPrincipal.setLeftComponent(painelEsquerdo);

		painelCentral.add(splitPrincipal, java.awt.BorderLayout.CENTER);

		painelRaiz.add(painelCentral, java.awt.BorderLayout.CENTER);

		getContentPane().add(painelRaiz, java.awt.BorderLayout.CENTER);

		barraMenu.setName("mainMenubar"); // NOI18N

		menuDemonstrativo.setMnemonic('d');
		menuDemonstrativo.setText("Demonstrativo");

		// Each menu item gets its own action object, separate from the one held by the matching
		// side button. Enabling one does not enable the other, which is why atualizaEstadoAcoes
		// sets both.
		itemNovo.setAction(new ImportSuggestionAction());
		itemNovo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_N, java.awt.event.InputEvent.CTRL_MASK));
		itemNovo.setMnemonic('n');
		itemNovo.setText("Novo...");
		menuDemonstrativo.add(itemNovo);

		itemAbrir.setAction(new AbrirAction());
		itemAbrir.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_B, java.awt.event.InputEvent.CTRL_MASK));
		itemAbrir.setMnemonic('b');
		itemAbrir.setText("Abrir...");
		// Added on top of setAction, so opening also triggers itemAbrirActionPerformed through the
		// forwarder.
		itemAbrir.addActionListener(new ActionForwarder(this));
		menuDemonstrativo.add(itemAbrir);

		itemFechar.setAction(new FecharAction());
		itemFechar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F, java.awt.event.InputEvent.CTRL_MASK));
		itemFechar.setMnemonic('f');
		itemFechar.setText("Fechar");
		menuDemonstrativo.add(itemFechar);

		menuImprimir.setMnemonic('i');
		menuImprimir.setText("Imprimir...");

		itemDemonstrativoImprimir.setAction(new AcaoImprimirDemonstrativo());
		itemDemonstrativoImprimir.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.CTRL_MASK));
		itemDemonstrativoImprimir.setMnemonic('i');
		itemDemonstrativoImprimir.setText("Demonstrativo...");
		menuImprimir.add(itemDemonstrativoImprimir);

		itemLivroCaixa.setAction(new AcaoImprimirLivroCaixa());
		itemLivroCaixa.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_L, java.awt.event.InputEvent.CTRL_MASK));
		itemLivroCaixa.setMnemonic('l');
		itemLivroCaixa.setText("Livro Caixa...");
		menuImprimir.add(itemLivroCaixa);

		itemDarf.setAction(new AcaoImprimirDarf());
		itemDarf.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_D, java.awt.event.InputEvent.CTRL_MASK));
		itemDarf.setMnemonic('d');
		itemDarf.setText("Darf...");
		menuImprimir.add(itemDarf);

		itemPlanoContas.setAction(new AcaoImprimirPlanoContas());
		itemPlanoContas.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_P, java.awt.event.InputEvent.CTRL_MASK));
		itemPlanoContas.setMnemonic('p');
		itemPlanoContas.setText("Plano de Contas...");
		menuImprimir.add(itemPlanoContas);

		itemRendimentos.setAction(new AcaoImprimirRendimentosRecebidosPF());
		itemRendimentos.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_T, java.awt.event.InputEvent.CTRL_MASK));
		itemRendimentos.setMnemonic('t');
		itemRendimentos.setText("Rendimentos Recebidos de PF...");
		menuImprimir.add(itemRendimentos);

		// Disabling this submenu as a whole is how atualizaEstadoAcoes blocks all of the print
		// items.
		menuDemonstrativo.add(menuImprimir);
		menuDemonstrativo.add(separadorImprimir);

		itemExcluir.setAction(new ExcluirAction());
		itemExcluir.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_E, java.awt.event.InputEvent.CTRL_MASK));
		itemExcluir.setMnemonic('e');
		itemExcluir.setText("Excluir...");
		menuDemonstrativo.add(itemExcluir);
		menuDemonstrativo.add(separadorDemonstrativo);

		itemImportarDados.setAction(new ImportarDadosAction());
		itemImportarDados.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_M, java.awt.event.InputEvent.CTRL_MASK));
		itemImportarDados.setMnemonic('m');
		// The label shows the previous-exercise constant.
		itemImportarDados.setText("Importar Dados do Carnê-Leão "+ConstantesGlobais.EXERCICIO_ANTERIOR+"...");
		menuDemonstrativo.add(itemImportarDados);

		// Opens a panel by class name. The same constant backs btnImportarEscrituracao in the
		// forms pane.
		itemImportarEscrituracao.setAction(new AcaoAbrirPainelContainer(PainelClassNames.CLASSE_IMPORTACAO));
		itemImportarEscrituracao.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_U, java.awt.event.InputEvent.CTRL_MASK));
		itemImportarEscrituracao.setMnemonic('u');
		itemImportarEscrituracao.setText("Importar Escrituração");
		menuDemonstrativo.add(itemImportarEscrituracao);

		itemVerificarPendencias.setAction(new PendingIssuesChecker());
		// F5 without modifiers, with the release flag set, so the check fires when the key is
		// released rather than when it is pressed.
		itemVerificarPendencias.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F5, 0, true));
		itemVerificarPendencias.setMnemonic('p');
		itemVerificarPendencias.setText("Verificar Pendências");
		menuDemonstrativo.add(itemVerificarPendencias);
		menuDemonstrativo.add(separadorSair);

		// The same ExitAction instance that the window-closing path uses, so the menu and the
		// close box share one exit flow.
		itemSair.setAction(acaoSair);
		itemSair.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F4, java.awt.event.InputEvent.ALT_MASK));
		itemSair.setMnemonic('s');
		itemSair.setText("Sair do Programa");
		itemSair.setName("menuDeclSair");
		menuDemonstrativo.add(itemSair);

		barraMenu.add(menuDemonstrativo);

		menuFichas.setMnemonic('f');
		menuFichas.setText("Fichas");

		// Fully qualified, but it names the same class as the import.
		itemIdentificacao.setAction(new classes.AcaoAbrirPainelContainer(PainelClassNames.CLASSE_IDENTIFICACAO));
		
		itemIdentificacao.setMnemonic('i');
		itemIdentificacao.setText("Identificação");
		menuFichas.add(itemIdentificacao);

		itemLivroCaixaEscrituracao.setAction(new AcaoAbrirPainelContainer(PainelClassNames.CLASSE_ESCRITURACAO));
		itemLivroCaixaEscrituracao.setMnemonic('l');
		itemLivroCaixaEscrituracao.setText("Livro Caixa - Escrituração");
		menuFichas.add(itemLivroCaixaEscrituracao);

		itemDemonstrativoApuracao.setAction(new AcaoAbrirPainelContainer(PainelClassNames.CLASSE_DEMONSTRATIVO));
		itemDemonstrativoApuracao.setMnemonic('d');
		itemDemonstrativoApuracao.setText("Demonstrativo de Apuração");
		menuFichas.add(itemDemonstrativoApuracao);

		itemAlterarPlanos.setAction(new AcaoAbrirPainelContainer(PainelClassNames.CLASSE_PLANO_CONTAS));
		itemAlterarPlanos.setMnemonic('a');
		itemAlterarPlanos.setText("Alterar Plano de Contas");
		menuFichas.add(itemAlterarPlanos);

		barraMenu.add(menuFichas);

		menuFerramentas.setMnemonic('t');
		menuFerramentas.setText("Ferramentas");

		menuCopiaSeguranca.setMnemonic('p');
		menuCopiaSeguranca.setText("Cópia de Segurança");

		itemGravarCopia.setAction(new GravarCopiaAction());
		itemGravarCopia.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_G, java.awt.event.InputEvent.CTRL_MASK));
		itemGravarCopia.setMnemonic('g');
		itemGravarCopia.setText("Gravar...");
		menuCopiaSeguranca.add(itemGravarCopia);

		itemRestaurar.setAction(new RestoreBackupAction());
		itemRestaurar.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_R, java.awt.event.InputEvent.CTRL_MASK));
		itemRestaurar.setMnemonic('r');
		itemRestaurar.setText("Restaurar...");
		menuCopiaSeguranca.add(itemRestaurar);

		menuFerramentas.add(menuCopiaSeguranca);

		itemExportarIrpf.setAction(new ExportarIrpfAction());
		itemExportarIrpf.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_X, java.awt.event.InputEvent.CTRL_MASK));
		itemExportarIrpf.setMnemonic('x');
		// The label shows the later-exercise constant, like btnExportarIrpf.
		itemExportarIrpf.setText("Exportar para o IRPF "+ConstantesGlobais.EXERCICIO_POSTERIOR+"...");
		menuFerramentas.add(itemExportarIrpf);

		itemVerificarAtualizacoes.setAction(new UpdateChecker());
		itemVerificarAtualizacoes.setMnemonic('a');
		itemVerificarAtualizacoes.setText("Verificar Atualizações");
		menuFerramentas.add(itemVerificarAtualizacoes);
		menuFerramentas.add(separadorFerramentas);

		itemCalculadora.setAction(new CalculadoraAction());
		// Ctrl+Alt+A opens the calculator.
		itemCalculadora.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_A, java.awt.event.InputEvent.CTRL_MASK | java.awt.event.InputEvent.ALT_MASK));
		itemCalculadora.setMnemonic('c');
		itemCalculadora.setText("Calculadora");
		menuFerramentas.add(itemCalculadora);

		barraMenu.add(menuFerramentas);

		menuAjuda.setMnemonic('a');
		menuAjuda.setText("Ajuda");

		// The topic strings given to AjudaAction match those bound to the help side buttons in
		// configurarHelp.
		itemConteudo.setAction(new AjudaAction("\u00cdndice"));
		itemConteudo.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_C, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.ALT_MASK));
		itemConteudo.setMnemonic('c');
		itemConteudo.setText("Conteúdo");
		menuAjuda.add(itemConteudo);

		itemInstrucoes.setAction(new AjudaAction("Instru\u00e7\u00f5es de Preenchimento"));
		itemInstrucoes.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_I, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.ALT_MASK));
		itemInstrucoes.setMnemonic('i');
		itemInstrucoes.setText("Instruções de Preenchimento");
		menuAjuda.add(itemInstrucoes);
		
		menuAjuda.add(separadorAjuda);

		// The same topic path is given to the AjudaAction of btnProgramasRfb.
		itemProgramasRfb.setAction(new AjudaAction("Como fazer para.../Principais Programas de IRPF para os Anos de 2019 e 2020 Disponibilizados pela RFB"));
		itemProgramasRfb.setText("Programas de IRPF disponibilizados pela RFB");
		menuAjuda.add(itemProgramasRfb);

		itemSobre.setAction(new AboutAction());
		itemSobre.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_S, java.awt.event.InputEvent.SHIFT_MASK | java.awt.event.InputEvent.ALT_MASK));
		itemSobre.setMnemonic('s');
		itemSobre.setText("Sobre");
		menuAjuda.add(itemSobre);

		barraMenu.add(menuAjuda);

		// The same icon is used enabled and disabled. The item is always disabled, so this keeps
		// the icon drawn normally instead of greyed out.
		menuUsuario.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/usuario.png"))); // NOI18N
		menuUsuario.setDisabledIcon(new ImageIcon(getClass().getResource("/icones/png14px/usuario.png"))); // NOI18N
		menuUsuario.setEnabled(false);
		// Disabled and unfocusable, the item works only as a header label and cannot be opened or
		// reached by keyboard.
		menuUsuario.setFocusable(false);
		// The horizontal glue pushes menuUsuario to the right end of the menu bar.
		barraMenu.add(Box.createHorizontalGlue());
		barraMenu.add(menuUsuario);

		setJMenuBar(barraMenu);

		// pack sizes the frame from the layout built so far. The task-pane containers and buttons
		// created below are not part of that first size.
		pack();

		// Carregando os ícones para recolher e expandir o painel de fichas
		iconeExpandir= new ImageIcon(this.getClass().getResource("/icones/png14px/expandir.png"));
		iconeRecolher= new ImageIcon(this.getClass().getResource("/icones/png14px/recolher.png"));
		// The menu starts expanded, so the label first offers the collapse icon.
		lblAlternarMenu.setIcon(iconeRecolher);
		lblAlternarMenu.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.HAND_CURSOR));

		// colocando o titulo da janela
		ResourceBundle rb= ResourceBundle.getBundle("aplicacao");
		// The title comes from AppInfo. The window icon path is read from the key icone of the
		// aplicacao bundle and then looked up on the classpath.
		this.setTitle(AppInfo.getTitulo());
		this.setIconImage(new ImageIcon(UtilitariosArquivo.localizaArquivoEmClasspath(rb.getString("icone"))).getImage());

		// White behind the task panes, matching the container background set in the static block.
		painelArvore.setBackground(MainWindow.corBranca);
		// fichasContainer stays empty here; fichasPane only joins it in carregaDeclaracao.
		fichasContainer= new JXTaskPaneContainer();

		ferramentasContainer= new JXTaskPaneContainer();
		((VerticalLayout)ferramentasContainer.getLayout()).setGap(0);

		// The collapsible panes wrap the containers, so setCollapsed hides a whole container with
		// its panes.
		colapsavelFichas.setContentPane(fichasContainer);
		colapsavelFerramentas.setContentPane(ferramentasContainer);

		// Each scroll-bar arrow step moves 10 px in both the menu and the panel area.
		scrollArvore.getVerticalScrollBar().setUnitIncrement(10);
		scrollPaineis.getVerticalScrollBar().setUnitIncrement(10);

		// Side buttons get their own action instances, independent of the menu items built above.
		btnNovo= new BotaoFerramenta("Novo", new ImportSuggestionAction(), DialogUtils.getIcon("/icones/png20px/MN_novo.png"));
		btnAbrir= new BotaoFerramenta("Abrir", new AbrirAction(), DialogUtils.getIcon("/icones/png20px/MN_abrir.png"));
		btnFechar= new BotaoFerramenta("Fechar", new FecharAction(), DialogUtils.getIcon("/icones/png20px/MN_fechar.png"));
		btnExcluir= new BotaoFerramenta("Excluir", new ExcluirAction(), DialogUtils.getIcon("/icones/png20px/MN_excluir.png"));
		btnExportarIrpf= new BotaoFerramenta("Exportar para o IRPF "+ConstantesGlobais.EXERCICIO_POSTERIOR, new ExportarIrpfAction(), DialogUtils.getIcon("/icones/png20px/MN_gravar.png"));
		btnImportarDados= new BotaoFerramenta("Importar Dados do Carnê-Leão "+ConstantesGlobais.ANO_BASE, new ImportarDadosAction(), DialogUtils.getIcon("/icones/png20px/MN_import.png"));
		btnDemonstrativo= new BotaoFerramenta("Demonstrativo", new AcaoImprimirDemonstrativo(), DialogUtils.getIcon("/icones/png20px/IM_decl.png"));
		btnLivroCaixa= new BotaoFerramenta("Livro Caixa", new AcaoImprimirLivroCaixa(), DialogUtils.getIcon("/icones/png20px/IM_livro_caixa.png"));
		btnDarf= new BotaoFerramenta("Darf", new AcaoImprimirDarf(), DialogUtils.getIcon("/icones/png20px/IM_darf.png"));
		btnPlanoContas= new BotaoFerramenta("Plano de Contas", new AcaoImprimirPlanoContas(), DialogUtils.getIcon("/icones/png20px/IM_planos.png"));
		btnRendimentos= new BotaoFerramenta("Rendimentos Recebidos de PF", new AcaoImprimirRendimentosRecebidosPF(), DialogUtils.getIcon("/icones/png20px/IM_planos.png"));
		btnGravarCopia= new BotaoFerramenta("Gravar Cópia", new GravarCopiaAction(), DialogUtils.getIcon("/icones/png20px/MN_gravar.png"));
		btnRestaurar= new BotaoFerramenta("Restaurar", new RestoreBackupAction(), DialogUtils.getIcon("/icones/png20px/MN_recuperar.png"));
		btnCalculadora= new BotaoFerramenta("Calculadora", new CalculadoraAction(), DialogUtils.getIcon("/icones/png20px/MN_calc.png"));
		// Both help buttons start with an AjudaAction that has no topic. Their topics are bound
		// later, in configurarHelp.
		btnConteudo= new BotaoFerramenta("Conteúdo", new AjudaAction(), DialogUtils.getIcon("/icones/png20px/AJ_conteudo.png"));
		btnInstrucoes= new BotaoFerramenta("Instruções", new AjudaAction(), DialogUtils.getIcon("/icones/png20px/AJ_instrucoes.png"));
		btnSobre= new BotaoFerramenta("Sobre", new AboutAction(), DialogUtils.getIcon("/icones/png20px/AJ_sobre.png"));
		btnProgramasRfb= new BotaoFerramenta("Programas de IRPF disponibilizados pela RFB", new AjudaAction("Como fazer para.../Principais Programas de IRPF para os Anos de 2019 e 2020 Disponibilizados pela RFB"), DialogUtils
				.getIcon("/icones/png20px/AJ_tutorial.png"));

		// Criando o JXTaskPane da Janela Principal
		JXTaskPane declaracaoPane= new JXTaskPane();
		declaracaoPane.setName("ToolBarDeclaracao");
		declaracaoPane.setForeground(corAzulEscuro);
		declaracaoPane.setTitle("Demonstrativo" + "                        ");
		declaracaoPane.add(btnNovo);
		declaracaoPane.add(btnAbrir);
		declaracaoPane.add(btnFechar);
		declaracaoPane.add(btnExcluir);
		declaracaoPane.add(btnExportarIrpf);
		declaracaoPane.add(btnDemonstrativo);
		declaracaoPane.add(btnLivroCaixa);
		declaracaoPane.add(btnDarf);
		declaracaoPane.add(btnPlanoContas);
		declaracaoPane.add(btnImportarDados);
		
		((VerticalLayout)declaracaoPane.getContentPane().getLayout()).setGap(5);
		// Panes are added in order, so Demonstrativo is on top, followed by Imprimir, Ferramentas
		// and Ajuda.
		ferramentasContainer.add(declaracaoPane);

		// Criando o JXTaskPane de Impressão
		JXTaskPane impressaoPane= new JXTaskPane();
		impressaoPane.setName("ToolBarImpressao");
		impressaoPane.setForeground(corAzulEscuro);
		impressaoPane.setTitle("Imprimir");
		impressaoPane.add(btnDemonstrativo);
		impressaoPane.add(btnLivroCaixa);
		impressaoPane.add(btnDarf);
		impressaoPane.add(btnPlanoContas);
		impressaoPane.add(btnRendimentos);
		((VerticalLayout)impressaoPane.getContentPane().getLayout()).setGap(5);
		ferramentasContainer.add(impressaoPane);

		JXTaskPane ferramentasPane= new JXTaskPane();
		ferramentasPane.setName("ToolBarFerramentas");
		ferramentasPane.setForeground(corAzulEscuro);
		ferramentasPane.setTitle("Ferramentas");
		ferramentasPane.add(btnGravarCopia);
		ferramentasPane.add(btnRestaurar);
		ferramentasPane.add(btnCalculadora);
		((VerticalLayout)ferramentasPane.getContentPane().getLayout()).setGap(5);
		ferramentasContainer.add(ferramentasPane);

		JXTaskPane ajudaPane= new JXTaskPane();
		ajudaPane.setName("ToolBarAjuda");
		ajudaPane.setForeground(corAzulEscuro);
		ajudaPane.setTitle("Ajuda");
		ajudaPane.add(btnConteudo);
		ajudaPane.add(btnInstrucoes);
		ajudaPane.add(btnProgramasRfb);
		ajudaPane.add(btnSobre);
		
		((VerticalLayout)ajudaPane.getContentPane().getLayout()).setGap(5);
		ferramentasContainer.add(ajudaPane);

		// fichasPane is built here but not added to any container until carregaDeclaracao.
		fichasPane= new JXTaskPane();
		fichasPane.setName("ToolBarFichasDeclaracao");
		fichasPane.setForeground(corAzulEscuro);
		fichasPane.setTitle("Fichas do Demonstrativo");

		// These buttons are built from panel class names instead of actions.
		btnIdentificacao= new BotaoFerramenta("Identificação", PainelClassNames.CLASSE_IDENTIFICACAO, DialogUtils.getIcon("/icones/png20px/DE_ident.png"));
		btnLivroCaixaEscrituracao= new BotaoFerramenta(PainelDadosEscrituracao.tituloLivroCaixa, PainelClassNames.CLASSE_ESCRITURACAO, DialogUtils.getIcon("/icones/png20px/DE_livro_caixa.png"));
		btnDemonstrativoApuracao= new BotaoFerramenta("Demonstrativo de Apuração", PainelClassNames.CLASSE_DEMONSTRATIVO, DialogUtils.getIcon("/icones/png20px/DE_demonstrativo.png"));
		btnAlterarPlanos= new BotaoFerramenta(PainelDadosPlanoContas.tituloPainel, PainelClassNames.CLASSE_PLANO_CONTAS, DialogUtils.getIcon("/icones/png20px/DE_alterar_planos.png"));
		btnImportarEscrituracao= new BotaoFerramenta("Importar Escrituração", PainelClassNames.CLASSE_IMPORTACAO, DialogUtils.getIcon("/icones/png20px/DE_livro_caixa.png"));

		fichasPane.add(btnIdentificacao);
		fichasPane.add(btnLivroCaixaEscrituracao);
		fichasPane.add(btnDemonstrativoApuracao);
		fichasPane.add(btnAlterarPlanos);
		fichasPane.add(btnImportarEscrituracao);
		// The pending-issues button is kept in no field, so only listaFichas and the collapse loop
		// reach it.
		fichasPane.add(new BotaoFerramenta("Verificar Pendências",new PendingIssuesChecker(), DialogUtils
				.getIcon("/icones/png20px/MN_verificar.png")));
		
		((VerticalLayout)fichasPane.getContentPane().getLayout()).setGap(5);

		// Both collapsible panes start with 10 px above and below. carregaDeclaracao and
		// limpaDeclaracao change only the inner containers' borders.
		colapsavelFichas.setBorder(borderVertical);
		colapsavelFerramentas.setBorder(borderVertical);

		// Registration comes last because the callbacks touch the fields above. A callback
		// arriving earlier would find them still null.
		ScreenNavigator.addNavigationListener(this);
	}


	/**
	 * Trata o clique no ícone de recolher/expandir o menu lateral
	 * 
	 * @param evt
	 */
	private void lblAlternarMenuMouseClicked(final java.awt.event.MouseEvent evt) {
		// Abrir ou fechar o Taskpane
		colapsaScrollArvore();
	}

	/**
	 * Recolhe ou expande o menu lateral, escondendo ou restaurando os títulos dos painéis
	 */
	private void colapsaScrollArvore() {
		// Expanding restores each pane's saved title and the button texts, then moves the divider
		// back.
		if (menuRecolhido) {
			// Restaura os títulos e os textos dos botões
			for (Component comp : fichasContainer.getComponents()) {
				// In fichasContainer this can only be fichasPane, and only after the first load.
				JXTaskPane pane= (JXTaskPane)comp;
				pane.setTitle(titulosSalvos.get(pane.getName()));
				for (Component botao : pane.getContentPane().getComponents()) {
					((BotaoFerramenta)botao).setRecolhido(false);
				}
			}
			for (Component comp : ferramentasContainer.getComponents()) {
				JXTaskPane pane= (JXTaskPane)comp;
				pane.setTitle(titulosSalvos.get(pane.getName()));
				for (Component botao : pane.getContentPane().getComponents()) {
					((BotaoFerramenta)botao).setRecolhido(false);
				}
			}
			// Restores the divider saved at the last collapse. Example: dragged to 300, collapsed
			// to 72, expanded back to 300.
			splitPrincipal.setDividerLocation(divisorSalvo);
			lblAlternarMenu.setIcon(iconeRecolher);
			lblAlternarMenu.setToolTipText("Retrair Menu");
			lblRetrairMenu.setText("Retrair Menu");
		} else {
			// Guarda os títulos e esconde os textos dos botões
			for (Component comp : fichasContainer.getComponents()) {
				JXTaskPane pane= (JXTaskPane)comp;
				// Titles are keyed by pane name. The five names are all distinct, so both
				// containers share one map without collisions.
				titulosSalvos.put(pane.getName(), pane.getTitle());
				// An empty title keeps the title bar but leaves no text in it.
				pane.setTitle("");
				for (Component botao : pane.getContentPane().getComponents()) {
					((BotaoFerramenta)botao).setRecolhido(true);
				}
			}
			for (Component comp : ferramentasContainer.getComponents()) {
				JXTaskPane pane= (JXTaskPane)comp;
				titulosSalvos.put(pane.getName(), pane.getTitle());
				pane.setTitle("");
				for (Component botao : pane.getContentPane().getComponents()) {
					((BotaoFerramenta)botao).setRecolhido(true);
				}
			}
			// The divider position is saved before moving it, so a position the user dragged to is
			// kept across a collapse.
			divisorSalvo= splitPrincipal.getDividerLocation();
			// 72 px leaves room only for the icons of the collapsed buttons.
			splitPrincipal.setDividerLocation(72);
			lblAlternarMenu.setIcon(iconeExpandir);
			lblAlternarMenu.setToolTipText("Expandir Menu");
			lblRetrairMenu.setText("Expandir Menu");
		}
		// The flag is flipped only after all changes are made, so the next click takes the other
		// branch.
		menuRecolhido= !menuRecolhido;
	}

}
