package classes;

import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.componente.PanelDialog;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Utilitários para exibição de mensagens e diálogos, com ajuste das fontes
 * padrão dos componentes Swing.
 */
public class DialogUtils
{

	/**
	 * Runs once when the class loads, before any dialog helper is used, so the fonts put into
	 * UIManager here only affect components created after this class is first touched.
	 */
	static
	{
		// Flags are 0 or 1, set if the matching family name appears exactly (case-sensitive) in
		// the list of installed families.
		int hasfontArial = 0, hasfontSansSerif = 0, hasFontDialog = 0;
		
		String[] fontFamily = GraphicsEnvironment
				.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
		
		// verifica quais das fontes SansSerif, Arial e Dialog estão disponíveis nesta plataforma.
		for (int i = 0; i < fontFamily.length; i++)
		{	
			if (fontFamily[i].equals("SansSerif")) {
				hasfontSansSerif = 1;
			} else if (fontFamily[i].equals("Arial")) { 
				hasfontArial = 1;
			} else if (fontFamily[i].equals("Dialog")) {
				hasFontDialog = 1;
			}
		}
		
		// variável de controle que indica que o operacional onde o PPGD está sendo executado é Linux
		boolean isLinux = false;
		
		// fonte padrão aplicada aos componentes.
		Font guiFontArial = null;
		
		// verifica se o sistema operacional é Linux
		if (System.getProperty("os.name").startsWith("Linux"))
		{
			// Linux and non-Linux pick the font the same way; the flag only decides later whether
			// Button.font is overridden.
			isLinux = true; //linux system
			//verifica se tem a fonte tal instalada na atual plataforma em questão.
			if (hasfontSansSerif != 0)
				guiFontArial = new Font("SansSerif", Font.PLAIN, 11);
			else if (hasfontArial != 0)
				guiFontArial = new Font("Arial", Font.PLAIN, 11);
			else if (hasFontDialog != 0)
				guiFontArial = new Font("Dialog", Font.PLAIN, 11);
			else 
				guiFontArial = new Font("Default", Font.PLAIN, 11);	
		}
		// demais sistemas operacionais.
		else
		{
			
			// Preference order is SansSerif, then Arial, then Dialog, then a font named "Default";
			// all are plain 11 point.
			if (hasfontSansSerif != 0)
				guiFontArial = new Font("SansSerif", Font.PLAIN, 11);
			else if (hasfontArial != 0)
				guiFontArial = new Font("Arial", Font.PLAIN, 11);
			else if (hasFontDialog != 0) 
				guiFontArial = new Font("Dialog", Font.PLAIN, 11);
			else
				guiFontArial = new Font("Default", Font.PLAIN, 11);
		}
		
		// fazer ajuste nos botões apenas se a plataforma não for Linux.
		if (!isLinux)
			UIManager.put("Button.font", guiFontArial); // botões
		// ajuste nos demais componentes.
		// ajuste para JRadioButtons
		UIManager.put("RadioButton.font", guiFontArial);
		// ajuste para JCheckBox
		UIManager.put("CheckBox.font", guiFontArial);
		// ajuste para JFileChooser
		UIManager.put("FileChooser.font", guiFontArial);
		// ajuste para JLabel
		UIManager.put("Label.font", guiFontArial);
		// ajuste para JList
		UIManager.put("List.font", guiFontArial);
		// ajuste para JRadioButtonMenuItem
		UIManager.put("RadioButtonMenuItem.font", guiFontArial);
		// ajuste para Frame
		UIManager.put("Frame.font", guiFontArial);
		// ajuste para JPanel
		UIManager.put("Panel.font", guiFontArial);
		// ajuste Padrão para JScrollPane
		UIManager.put("ScrollPane.font", guiFontArial);
		// ajuste para JViewport
		UIManager.put("Viewport.font", guiFontArial);
		// Ajuste para JTabbedPane
		UIManager.put("TabbedPane.font", guiFontArial);
		// Ajuste para JTable
		UIManager.put("Table.font", guiFontArial);
		// ajuste para os componentes de texto
		UIManager.put("TextField.font", guiFontArial);
		// Formatted, area, pane and editor text components get the same font as TextField so mixed
		// forms look uniform.
		UIManager.put("FormattedTextField.font", guiFontArial);
		UIManager.put("TextArea.font", guiFontArial);
		UIManager.put("TextPane.font", guiFontArial);
		UIManager.put("EditorPane.font", guiFontArial);
		// Ajuste para bordas com título.
		UIManager.put("TitledBorder.font", guiFontArial);
		// Ajuste para a barra de ferramentas
		UIManager.put("ToolBar.font", guiFontArial);
		// Ajuste para JTree
		UIManager.put("Tree.font", guiFontArial);
		// Fonte em negrito para o valor total.
		UIManager.put("EditValorTotal.font", guiFontArial.deriveFont(Font.BOLD));
		
		// The cache is created here, not at its declaration, so it exists by the time getIcon can
		// be called.
		iconCache = new HashMap<String, ImageIcon>();
		
	}
	
	/**
	 * Mapa com caches de ícones.
	 */
	private static HashMap<String, ImageIcon> iconCache;
	
	/**
	 * Define apenas a tecla TAB como tecla de avanço de foco nos botões informados.
	 * @param buttons 
	 */
	public static void setTabTraversalKeys(JButton ... buttons) {
	    // The set holds only plain TAB, replacing any default forward keys, so ENTER or Ctrl+TAB
	    // no longer move focus from these buttons.
	    Set<KeyStroke> hs = new HashSet<KeyStroke>();
	    hs.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,0));
	    for (JButton button : buttons) {
	    	// Every button gets the same set instance; an empty argument list does nothing.
	    	button.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, hs);
	    }
	}
	
	/**
	 * 
	 * @return Janela Principal do MDI.
	 */
	public static Component getMainWindow() {
		
		// Returns null when there is no platform or it fails while fetching the main window;
		// JOptionPane then centers on the screen.
		JFrame ret = null;
		
		PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
		
		if(plataforma != null){
			try {
				ret = plataforma.getJanelaPrincipal();
			} catch (NullPointerException npe) {
				ret = null;
			}
		}
		
		return ret;
		
	}
	
	/**
	 * Apresenta mensagem de Erro.
	 * @param owner Componente pai
	 * @param message Mensagem a ser apresentada
	 */
	public static void showErrorMessage(Component owner, String message) {
		JOptionPane.showMessageDialog(owner,
									  message,
									  Mensagens.getMessage("TituloMensagemErro"),
									  JOptionPane.ERROR_MESSAGE);		
	}
	
	/**
	 * Apresenta mensagem de Erro.
	 * Método que apresenta na tela uma mensagem de erro baseada em uma chave.
	 * @param key Chave da mensagem
	 */
	public static void showError(String key) {
		// Owner may be null; see getMainWindow.
		showErrorMessage(getMainWindow(), Mensagens.getMessage(key));
	}
	
	/**
	 * Método que apresenta na tela uma mensagem de erro baseada numa
	 * chave e argumentos associados.
	 * @param key Chave da mensagem
	 * @param args Argumento associado a mensagem
	 */
	public static void showError(String key, String[] args) {
		showErrorMessage(getMainWindow(), Mensagens.getMessageWithParams(key, args));
	}
	
	/**
	 * Método que apresenta na tela uma mensagem de erro baseada em uma
	 * exceção.
	 * @param exception
	 */
	public static void showException(Exception exception) {		
		// Exceptions without a message show an empty-text dialog.
		showErrorMessage(getMainWindow(), exception.getMessage());
	}
	
	/**
	 * Apresenta mensagem de Aviso.
	 * @param owner Componente pai
	 * @param message Mensagem a ser apresentada
	 */
	public static void showWarningMessage(Component owner, String message) {
		JOptionPane.showMessageDialog(owner,
				  					  message,
				  					  Mensagens.getMessage("TituloMensagemAviso"),
				  					  JOptionPane.WARNING_MESSAGE);		
	}
	
	/**
	 * Apresenta mensagem de Aviso.
	 * Método que apresenta na tela uma mensagem de aviso baseada numa chave.
	 * @param key Chave da mensagem
	 */
	public static void showWarning(String key) {
		showWarningMessage(getMainWindow(), Mensagens.getMessage(key));
	}
	
	/**
	 * Método apresentando na tela uma mensagem de aviso baseada em chave
	 * e em argumentos associados.
	 * @param key Chave da mensagem
	 * @param args Argumento associado a mensagem
	 */
	public static void showWarning(String key, String[] args) {
		showWarningMessage(getMainWindow(), Mensagens.getMessageWithParams(key, args));
	}

	/**
	 * Apresenta mensagem de informação.
	 * @param owner Componente pai
	 * @param message Mensagem a ser apresentada
	 */
	public static void showInfoMessage(Component owner, String message) {
		JOptionPane.showMessageDialog(owner,
				  					  message,
				  					  Mensagens.getMessage("TituloMensagemInfo"),
				  					  JOptionPane.INFORMATION_MESSAGE);		
	}
	
	/**
	 * Apresenta mensagem de informação.
	 * Método que apresenta na tela uma mensagem de informação baseada numa chave.
	 * @param key Chave da mensagem
	 */
	public static void showInfo(String key) {
		showInfoMessage(getMainWindow(), Mensagens.getMessage(key));
	}
	
	/**
	 * Método que apresenta na tela uma mensagem de informação baseada
	 * em uma chave e em argumentos associados.
	 * @param key Chave da mensagem
	 * @param args Argumento associado a mensagem
	 */
	public static void showInfo(String key, String[] args) {
		showInfoMessage(getMainWindow(), Mensagens.getMessageWithParams(key, args));
	}
	
	/**
	 * Apresenta mensagem de informação.
	 * Método que apresenta na tela uma mensagem de informação baseada
	 * em uma chave e em argumentos associados substituíveis posteriormente
	 * @param key
	 * @param args
	 */
	public static void showInfoLiteral(String key, String[] args) {
		// Uses getText rather than getMessage, so the arguments fill the text of the key
		// literally.
		showInfoMessage(getMainWindow(), Mensagens.getMessageWithParams(key, args));
	}
	
	/**
	 * Exibe caixa de diálogo com opções baseada numa chave.
	 * Método que apresenta na tela uma caixa de diálogo de escolha de acordo com uma 
	 * chave e argumentos associados, tendo a opção negativa como padrão.
	 * @param key Chave da mensagem
	 * @param args Argumentos associados a mensagem
	 * @return Retorna <b>true</b> caso tenha sido escolhida a opção positiva e <b>false</b> caso 
	 * contrário.
	 */
	public static boolean confirmWithOptions(String key, String[] args) {
		String messageConfirmation;
		messageConfirmation = Mensagens.getMessageWithParams(key, args);
		// The labels come from the current look and feel, so they follow its locale.
		String confirm_options = UIManager.getString("OptionPane.yesButtonText");
		String confirm_options2 = UIManager.getString("OptionPane.noButtonText");
		List<String> options = new ArrayList<String>();
		options.add(confirm_options);
		options.add(confirm_options2);
		// The "no" label is the initial selection, so pressing ENTER right away answers no.
		String confirm_default_options = UIManager.getString("OptionPane.noButtonText");
		int respostaPpgd = JOptionPane.showOptionDialog(getMainWindow(), messageConfirmation, Mensagens.getMessage("TituloConfirmacao"), JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options.toArray(), confirm_default_options);
		// Closing the dialog returns CLOSED_OPTION and counts as false, like picking the second
		// option.
		if(respostaPpgd == JOptionPane.YES_OPTION)
			return true;
		return false;
	}
	
	/**
	 * @param owner Componente pai.
	 * @param mensagem Mensagem a ser confirmada.
	 * @return Retorna <b>true</b> caso o usuário tenha escolhido "Sim" e <b>false</b> caso 
	 * contrário.
	 */
	public static boolean confirmMessage(Component owner, String mensagem){
		int response = JOptionPane.showConfirmDialog(owner, 
													 mensagem,
													 Mensagens.getMessage("TituloConfirmacao"),
													 JOptionPane.YES_NO_OPTION,
													 JOptionPane.QUESTION_MESSAGE);
		// CLOSED_OPTION (window closed) also yields false.
		if(response == JOptionPane.YES_OPTION){
			return true;
		}
		return false;
	}
	
	/**
	 * Exibe caixa de diálogo baseada numa chave.
	 * Método que apresenta na tela uma caixa de diálogo de escolha de acordo com uma 
	 * chave.
	 * @param key Chave da mensagem
	 * @return Retorna <b>true</b> caso tenha sido escolhida a opção positiva e <b>false</b> caso 
	 * contrário.
	 */
	public static boolean confirm(String key) {		
		return confirmMessage(getMainWindow(), Mensagens.getMessage(key));
	}
	
	/**
	 * Método que apresenta na tela uma caixa de diálogo de escolha de acordo com uma 
	 * chave e argumentos associados substituíveis posteriormente.
	 * @param key Chave da mensagem
	 * @param values Argumentos associados a mensagem
	 * @return Retorna <b>true</b> caso tenha sido escolhida a opção positiva e <b>false</b> caso 
	 * contrário.
	 */
	public static boolean confirmFormatted(String key, String[] values) {
		return confirmMessage(getMainWindow(), Mensagens.getMessageWithParams(key, values));
	}
	
	
	/**
	 * Apresenta o painel em um diálogo.
	 * @param ownerArg Janela pai
	 * @param panelArg Painel a ser exibido
	 * @param modalArg <b>true</b> se modal e <b>false</b> caso contrário
	 * @param tituloArg Título do diálogo
	 * @param resizableArg indica se a janela pode ser redimensionada
	 * @param withArg largura opcional
	 * @param heightArg altura opcional
	 */
	private static void showDialog(Object ownerArg, JComponent panelArg, boolean modalArg,
			String tituloArg, boolean resizableArg, Integer withArg, Integer heightArg) {
		
		// The panel must be a JPanel or this cast throws ClassCastException before any dialog is
		// built.
		addEnterFocusKey((JPanel) panelArg);
		
		PanelDialog dialogLocal = null;
		
		// Owners other than a Dialog or Frame are ignored and the dialog gets no parent.
		if (ownerArg == null) {
			// cria o objeto no modo sem parent, inicialmanete não visivel em tela
			dialogLocal = new PanelDialog((Frame) null, tituloArg, modalArg, false);
		} else if (ownerArg instanceof Dialog) {
			// cria o objeto no modo filho, inicialmanete não visivel em tela
			dialogLocal = new PanelDialog((Dialog) ownerArg, tituloArg, modalArg, false);

			// This placement is overridden by the screen-centering done after sizing below.
			dialogLocal.setLocationRelativeTo((Dialog) ownerArg);

		}else if (ownerArg instanceof Frame) {
			dialogLocal = new PanelDialog((Frame) ownerArg, tituloArg, modalArg, false);
			
		}else{
			// cria o objeto no modo sem parent, inicialmanete não visivel em tela
			dialogLocal = new PanelDialog((Frame) null, tituloArg, modalArg, false);
		}
		
		final PanelDialog currentDialog = dialogLocal;
		currentDialog.getContentPane().add(panelArg);
		
		// Panels that implement WindowListener get the dialog's window events.
		if (panelArg instanceof WindowListener) {
			currentDialog.addWindowListener((WindowListener) panelArg);
		}
				
		//aplica as dimensões se largura e altura forem diferentes de nulo
		if (withArg != null && heightArg != null) {
			// Both sizes are needed; if only one is given pack() is used instead.
			currentDialog.setSize(withArg, heightArg);
		} else {
			//ajusta tamanho
			currentDialog.pack();
		}
		
		//centraliza em relação a tela
		currentDialog.setLocationRelativeTo(null);	
		currentDialog.setResizable(resizableArg);
		
		// Focus is requested before showing; with ScreenUtil.getCurrentPage() equal to 1 the request is
		// skipped.
		if (panelArg instanceof PainelDemonstrativoAb) {
			PainelDemonstrativoAb panelDemonstrativoAb = (PainelDemonstrativoAb) panelArg;
			JComponent component = panelDemonstrativoAb.getFocusComponent();
			if (component != null) {
				if (ScreenUtil.getCurrentPage() != 1) {
					component.requestFocusInWindow();
				}
			}
		}
		
		//faz com que apareca em tela
		currentDialog.setVisible(true);
		
		// For a modal dialog this runs only after it closes; it requires the platform and main
		// window to be non-null.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
	}
	
	
	/**
	 * Apresenta o painel em um diálogo modal, não redimensionável e que não fecha pelo botão da janela.
	 * @param ownerArg Janela pai
	 * @param panelArg Painel a ser exibido
	 * @param modalArg não utilizado
	 * @param tituloArg Título do diálogo
	 * @param notificarFocoArg não utilizado
	 * @param withArg não utilizado
	 * @param heightArg não utilizado
	 * @param resizableArg não utilizado
	 * @param reposicionarArg não utilizado
	 * @param reservaArg <b>true</b> para exibir as decorações da janela
	 * @param useGlassPaneArg <b>true</b> para cobrir a janela principal enquanto o diálogo está aberto
	 */
	public static void showModalDialog(Object ownerArg, JComponent panelArg, boolean modalArg,
			String tituloArg, boolean notificarFocoArg, Integer withArg,
			Integer heightArg, boolean resizableArg, int reposicionarArg, boolean reservaArg,
			boolean useGlassPaneArg) {
		
		// Same JPanel requirement as showDialog.
		addEnterFocusKey((JPanel) panelArg);
		
		PanelDialog dialogLocal = null;
		
		// The modal argument is not used: every branch builds a modal dialog.
		if (ownerArg == null) {
			// cria o objeto no modo sem parent, inicialmanete não visivel em tela
			dialogLocal = new PanelDialog((Frame) null, tituloArg, true, false);
		} else if (ownerArg instanceof Dialog) {
			// cria o objeto no modo filho, inicialmanete não visivel em tela
			dialogLocal = new PanelDialog((Dialog) ownerArg, tituloArg, true, false);
			
			dialogLocal.setLocationRelativeTo((Dialog) ownerArg);

		}else if (ownerArg instanceof Frame) {
			dialogLocal = new PanelDialog((Frame) ownerArg, tituloArg, true, false);
			
		}else{
			// cria o objeto no modo sem parent, inicialmanete não visivel em tela
			dialogLocal = new PanelDialog((Frame) null, tituloArg, true, false);	
		}
		
		final PanelDialog currentDialog = dialogLocal;
		currentDialog.getContentPane().add(panelArg);
		
		// Must run before the dialog is first made displayable; pack() below does that, so this
		// order cannot be swapped.
		currentDialog.setUndecorated(!reservaArg);
		
		if (panelArg instanceof WindowListener) {
			currentDialog.addWindowListener((WindowListener) panelArg);
		}
		
		// The window close button does nothing; the panel must close the dialog itself.
		currentDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		
		//ajusta tamanho
		currentDialog.pack();
		//centraliza em relação a tela
		currentDialog.setLocationRelativeTo(null);	
		currentDialog.setResizable(false);
		
		
		if (panelArg instanceof PainelDemonstrativoAb) {
			PainelDemonstrativoAb panelDemonstrativoAb = (PainelDemonstrativoAb) panelArg;
			JComponent compPdf = panelDemonstrativoAb.getFocusComponent();
			if (compPdf != null) {
				if (ScreenUtil.getCurrentPage() != 1) {
					compPdf.requestFocusInWindow();
				}
			}
		}
		
		// The main window's glass pane is swapped for an overlay while the modal dialog blocks,
		// then the old one is put back.
		if (useGlassPaneArg) {

			// Guarda o glassPane atual da janela principal
			Component fonteCursor = PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
			Component simboloCursor;
			
			// cria o painel que cobre a janela principal
			simboloCursor = new OverlayMessage();
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setGlassPane(simboloCursor);
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();

			// Exibe a mensagem na tela
			((OverlayMessage) simboloCursor).showMessage("");
			
			// Blocks here until the modal dialog closes; the restore below runs only after that.
			currentDialog.setVisible(true);
			
			// Apaga a mensagem da tela e restitui o glassPane anterior
			((OverlayMessage) simboloCursor).setCursor(null);
			((OverlayMessage) simboloCursor).setVisible(false);
			
			// The old glass pane is reinstated even though the overlay was hidden first.
			PlataformaPPGD.getPlataforma().getJanelaPrincipal().setGlassPane(fonteCursor);
			
		} else {
			currentDialog.setVisible(true);
		}
		
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		
	}

	/**
	 * The modal and resizable arguments are not used: the dialog is always modal and fixed size.
	 */
	public static void showPanelDialog(JComponent main, boolean modal, String title,
			boolean resizable) {
		showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), main, true, title, false, null, null);
	}
	
	/**
	 * Same as showPanelDialog but with a fixed width and height; int arguments are boxed.
	 */
	public static void showSizedPanelDialog(JComponent main, boolean modal, String title,
			boolean resizable, int width, int height) {
		showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), main, true, title, false, width, height);
	}
	
	/**
	 * Retorna um ícone a partir de um caminho fornecido.
	 * @param iconPath Caminho do ícone a ser retornado
	 * @return ImageIcon Ícone solicitado
	 */
	public static ImageIcon getIcon(String iconPath) {
		//Recupera o ícone.
		ImageIcon icone = iconCache.get(iconPath);
		
		//Se o ícone não existir ainda, cria um novo.
		if (icone == null) {
			// An unknown path gives a null resource; the cache holds one shared icon per path
			// string.
			icone = new ImageIcon(DialogUtils.class.getResource( iconPath ));
			iconCache.put(iconPath, icone);
		}
		
		return icone;
	}

	/**
	 * Abre o endereço informado no navegador do sistema.
	 * @param url
	 */
	public static void openInBrowser(String url) {

		
		// Lowercased so the prefix checks ignore case in the os.name value.
		String os = System.getProperty("os.name").toLowerCase(); 
	 	try {
			// Loaded by reflection so the class compiles and runs on systems without the Mac-only
			// class.
			if (os.startsWith("mac os")) { 
				Class<?> fileMgr = Class.forName("com.apple.eio.FileManager");
				Method openURL = fileMgr.getDeclaredMethod("openURL",new Class[] {String.class}); 
				openURL.invoke(null, new Object[] {url}); 
			} else if (os.startsWith("windows")) {
				Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
			} else { 
				String[] browsers = {"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
				String browser = null;
				
				// Stops at the first browser, in list order, that "which" finds (exit code 0).
				for (int count = 0; count < browsers.length && browser == null; count++) {
					if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).waitFor() == 0) { 
						browser = browsers[count];
					}
				}
				if (browser == null) {
					String erro = Mensagens.getMessage("NavegadorNaoEncontrado");
					throw new Exception(erro); 
				} else { 
					Runtime.getRuntime().exec(new String[] {browser, url});
				}
			}
		}
		catch (Exception erro) { 
			// Any failure, including no browser found, is shown as an error dialog instead of
			// being thrown.
			DialogUtils.showError("ErroNavegadorInternet", new String[]{erro.getLocalizedMessage()});
		}
	}
	
	/**
	 * Hides, but does not dispose, the top-level container of the panel; nothing happens if it is
	 * not in a window.
	 */
	public static void hideRootWindow(JPanel obj) {
		Component rootWindow = SwingUtilities.getRoot(obj);
		
		if (rootWindow != null) {
			rootWindow.setVisible(false);
		}
	}
	
	
	/**
	 * Adiciona o evento do botão ENTER para a troca de foco no aplicativo
	 */
	public static void addEnterFocusKey(JPanel panel){

		// Copied because the set returned by getFocusTraversalKeys cannot be changed; existing
		// keys such as TAB are kept.
		Set<AWTKeyStroke> hs = new HashSet<AWTKeyStroke>(
							panel.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		hs.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		panel.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, hs);		
	}

	/**
	 * Mostra o glassPane da janela principal com o cursor de espera.
	 */
	public static void showGlassPane() {
		// Shows the glass pane so it takes mouse input under the wait cursor.
		Component glassPane = PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
		glassPane.setVisible(true);
		glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	/**
	 * Restaura o cursor padrão no glassPane da janela principal.
	 */
	public static void hideGlassPane() {
		// Only the cursor is reset; the glass pane stays visible and keeps taking mouse input.
		Component glassPane = PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
		glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * Aplica mnemônicos nos botões 'OK' e 'Cancelar'.
	 *
	 */
	public static void applyButtonMnemonics(Component comp){
		
		JPanel panel;
		
		// Walks the chooser's child components, which are where its OK and Cancel buttons live.
		if(comp instanceof JFileChooser){
			JFileChooser fileChooser = (JFileChooser) comp;
			for(int x=0; x < fileChooser.getComponents().length; x++){
				applyButtonMnemonics((Component) fileChooser.getComponents()[x]);
			}
		}else if(comp instanceof JPanel){
			// Only JPanel children are searched; buttons inside other container types are not
			// reached.
			panel = (JPanel) comp;
		
			// para todos os componentes deste painel atual:
			for(int x=0; x < panel.getComponents().length; x++){
				
				// se for Painel, chama a função recursiva.
				if(panel.getComponents()[x] instanceof JPanel){
					applyButtonMnemonics((Component) panel.getComponents()[x]);
				
				// se for botão, aplica o mnemônico:
				}else if ( panel.getComponents()[x] instanceof JButton ){
		
					JButton button = (JButton) panel.getComponents()[x];
		
					// ignora botões sem texto
					if( ("".equals(button.getText())) || (button.getText() == null) ){
						// getText() is called before the null check, so a null text would already
						// have thrown.
						continue;
					}
		
					//Labels aceitas de cada botão.
					if("SALVAR".equals((button.getText()).toUpperCase())){
						// A "Salvar" button is renamed to "Ok", then gets the O mnemonic below.
						button.setText("Ok");
					}
					
					if("OK".equals((button.getText()).toUpperCase())){
						button.setMnemonic('O');
					}else if( "CANCELAR".equals((button.getText()).toUpperCase())){
						button.setMnemonic('C');
					}
					
				}
				
			}
		}
		
	}


}
