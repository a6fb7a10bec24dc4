/*
 * Builds the screen where the user picks a ledger file, starts its import and, when the import is
 * pending, sees the errors and a confirm button. The static handlers at the end take the panel as
 * an argument and drive the import through importador. During its background read, importador
 * calls back into limparLog, mostrarPendente, adicionarLinhaLog and the two count labels. The
 * visibility of painelPendente serves as the shared flag for an unfinished import. While it shows,
 * choosing a file asks the user to cancel the import and the import button refuses to start;
 * ocultarPendente and atualizar hide it.
 */
package gov.tordetra.carneleao.gui.escrituracao.importacao;

import classes.DialogUtils;
import classes.Mensagens;

import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserFactory;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelImportacaoEscrituracao extends PainelDemonstrativoAb {

	// Referência ao importador do arquivo de escrituração.
	ImportadorEscrituracao importador = new ImportadorEscrituracao(this);
	private JButton botaoConfirmar;
	private JButton botaoImportar;
	private JButton botaoAbrir;
	/**
	 * Package-visible so the static handlers can read and clear it. It holds the chosen absolute
	 * path, or null after the dialog is cancelled.
	 */
	JTextField campoArquivo;
	private JLabel lblTitulo;
	private JLabel lblArquivo;
	private JPanel painelArquivo;
	private JScrollPane scrollErros;
	private JLabel lblErros;
	private JLabel lblValidos;
	private JPanel painelSelecao;
	/**
	 * Its visibility is what the handlers test to tell whether an import is waiting for
	 * confirmation.
	 */
	JPanel painelPendente;
	/**
	 * Receives one line per erroneous file line, written by the importer's result step.
	 */
	private JTextArea areaLog;

	public PainelImportacaoEscrituracao() {

		// All components are created before any is configured, because each GroupLayout below
		// references them.
		this.lblTitulo = new JLabel();
		this.painelArquivo = new JPanel();
		this.painelSelecao = new JPanel();
		this.botaoAbrir = new JButton();
		this.campoArquivo = new JTextField();
		this.lblArquivo = new JLabel();
		this.botaoImportar = new JButton();
		this.painelPendente = new JPanel();
		this.botaoConfirmar = new JButton();
		this.scrollErros = new JScrollPane();
		this.areaLog = new JTextArea();
		this.lblErros = new JLabel();
		this.lblValidos = new JLabel();

		this.setBackground(new Color(241, 245, 249));
		this.setForeground(new Color(255, 255, 255));

		this.lblTitulo.setFont(new Font("Arial", 1, 12)); // NOI18N
		this.lblTitulo.setForeground(new Color(0, 74, 106));
		this.lblTitulo.setText("Importação de Escrituração");

		this.painelArquivo.setBackground(new Color(255, 255, 255));
		this.painelArquivo.setBorder(BorderFactory
				.createLineBorder(new Color(211, 222, 232)));

		this.painelSelecao.setBackground(new Color(255, 255, 255));
		this.painelSelecao.setBorder(BorderFactory
				.createLineBorder(new Color(211, 222, 232)));

		// The icon is loaded from the classpath. A missing resource gives a null URL, which the
		// ImageIcon constructor does not accept.
		this.botaoAbrir.setIcon(new ImageIcon(
				getClass()
						.getResource(
								"/icones/png16px" + "/abrir.png")));
		this.botaoAbrir.setToolTipText("Escolher arquivo para importação "
				+ "de escrituração");
		// The listener receives this panel, as does each of the other two listeners.
		this.botaoAbrir.addActionListener(new ListenerEscolherArquivo(this));

		// Read-only, so the path can only come from the file chooser.
		this.campoArquivo.setEditable(false);
		this.campoArquivo.setToolTipText(this.campoArquivo
				.getText());

		this.lblArquivo.setFont(new Font("Arial", 0, 11)); // NOI18N
		this.lblArquivo.setForeground(new Color(89, 89, 89));
		this.lblArquivo.setText("Arquivo de Importação");
		this.lblArquivo.setBorder(BorderFactory.createMatteBorder(
				0, 0, 1, 0, new Color(195, 195, 195)));

		// Horizontally the row holds the label at a fixed 252, the path field from a preferred 301
		// growing to fill the space, and the open button at a fixed 30.
		GroupLayout painelSelecaoLayout = new GroupLayout(
				this.painelSelecao);
		this.painelSelecao.setLayout(painelSelecaoLayout);
		painelSelecaoLayout
				.setHorizontalGroup(painelSelecaoLayout.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						painelSelecaoLayout.createSequentialGroup()
								.addContainerGap()
								.addComponent(this.lblArquivo,
										GroupLayout.PREFERRED_SIZE, 252,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										ComponentPlacement.RELATED)
								.addComponent(this.campoArquivo,
										GroupLayout.DEFAULT_SIZE, 301,
										Short.MAX_VALUE)
								.addPreferredGap(
										ComponentPlacement.RELATED)
								.addComponent(this.botaoAbrir,
										GroupLayout.PREFERRED_SIZE, 30,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));
		// Vertically the label and field are centered on one line after the container gap. The
		// 22-high button sits 12 below the top, beside them.
		painelSelecaoLayout
				.setVerticalGroup(painelSelecaoLayout.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						painelSelecaoLayout
								.createSequentialGroup()
								.addGroup(
										painelSelecaoLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addGroup(
														painelSelecaoLayout
																.createSequentialGroup()
																.addContainerGap()
																.addGroup(
																		painelSelecaoLayout
																				.createParallelGroup(
																						GroupLayout.Alignment.CENTER)
																				.addComponent(
																						this.lblArquivo)
																				.addComponent(
																						this.campoArquivo,
																						GroupLayout.PREFERRED_SIZE,
																						GroupLayout.DEFAULT_SIZE,
																						GroupLayout.PREFERRED_SIZE)))
												.addGroup(
														painelSelecaoLayout
																.createSequentialGroup()
																.addGap(12,
																		12,
																		12)
																.addComponent(
																		this.botaoAbrir,
																		GroupLayout.PREFERRED_SIZE,
																		22,
																		GroupLayout.PREFERRED_SIZE)))
								.addContainerGap(
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// The button shows only an icon, so this name describes it to assistive technologies.
		this.botaoAbrir.getAccessibleContext().setAccessibleName(
				"Escolher arquivo para importação de escrituração");

		this.botaoImportar.setMnemonic('i');
		this.botaoImportar.setText("Importar");
		this.botaoImportar.addActionListener(new ListenerImportar(this));

		this.painelPendente.setBackground(new Color(255, 255, 255));
		// The titled border names the pending-import area when it is made visible.
		this.painelPendente.setBorder(BorderFactory.createTitledBorder(
				null, "Processo de Importação Pendente",
				TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Arial", 1, 11),
				new Color(0, 74, 106)));

		this.botaoConfirmar.setMnemonic('i');
		this.botaoConfirmar.setText("Confirmar Importação");
		this.botaoConfirmar.addActionListener(new ListenerConfirmarImportacao(this));

		// Twenty columns and five rows only set the preferred size; the scroll pane handles longer
		// logs.
		this.areaLog.setColumns(20);
		this.areaLog.setFont(new Font("Courier New", 0, 15)); // NOI18N
		this.areaLog.setRows(5);
		this.scrollErros.setViewportView(this.areaLog);

		this.lblErros.setFont(new Font("Arial", 0, 11)); // NOI18N
		this.lblErros.setForeground(new Color(89, 89, 89));
		this.lblErros.setText("Registros com erro:");
		this.lblErros.setBorder(null);

		this.lblValidos.setFont(new Font("Arial", 0, 11)); // NOI18N
		this.lblValidos.setForeground(new Color(89, 89, 89));
		this.lblValidos.setText("Registros Válidos:");
		this.lblValidos.setBorder(null);

		GroupLayout painelPendenteLayout = new GroupLayout(
				this.painelPendente);
		this.painelPendente.setLayout(painelPendenteLayout);
		// The zero-minimum elastic gap pushes the confirm button to the right edge. The error list
		// stretches from 591 wide, and the two count labels sit side by side at fixed widths of
		// 212 and 348.
		painelPendenteLayout.setHorizontalGroup(painelPendenteLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						painelPendenteLayout
								.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										painelPendenteLayout
												.createParallelGroup(
														GroupLayout.Alignment.LEADING)
												.addGroup(
														painelPendenteLayout
																.createSequentialGroup()
																.addGap(0,
																		0,
																		Short.MAX_VALUE)
																.addComponent(
																		this.botaoConfirmar))
												.addComponent(
														this.scrollErros,
														GroupLayout.DEFAULT_SIZE,
														591,
														Short.MAX_VALUE)
												.addGroup(
														painelPendenteLayout
																.createSequentialGroup()
																.addComponent(
																		this.lblErros,
																		GroupLayout.PREFERRED_SIZE,
																		212,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		ComponentPlacement.RELATED)
																.addComponent(
																		this.lblValidos,
																		GroupLayout.PREFERRED_SIZE,
																		348,
																		GroupLayout.PREFERRED_SIZE)
																.addGap(0,
																		0,
																		Short.MAX_VALUE)))
								.addContainerGap()));
		// Top to bottom, the panel holds the count labels on a shared baseline, the error list
		// growing from 208 high, then the confirm button.
		painelPendenteLayout
				.setVerticalGroup(painelPendenteLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								painelPendenteLayout
										.createSequentialGroup()
										.addGap(16, 16, 16)
										.addGroup(
												painelPendenteLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																this.lblErros)
														.addComponent(
																this.lblValidos))
										.addPreferredGap(
												ComponentPlacement.RELATED)
										.addComponent(
												this.scrollErros,
												GroupLayout.DEFAULT_SIZE,
												208, Short.MAX_VALUE)
										.addPreferredGap(
												ComponentPlacement.RELATED)
										.addComponent(
												this.botaoConfirmar)
										.addContainerGap()));

		// Stacks the file-selection row, the import button aligned to the right, and the pending
		// panel. Only the pending panel takes extra height.
		GroupLayout jPanel2Layout = new GroupLayout(this.painelArquivo);
		this.painelArquivo.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				jPanel2Layout
						.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								jPanel2Layout
										.createParallelGroup(
												GroupLayout.Alignment.LEADING)
										.addComponent(this.painelPendente,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addComponent(this.painelSelecao,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.addComponent(
												this.botaoImportar,
												GroupLayout.Alignment.TRAILING))
						.addContainerGap()));
		jPanel2Layout
				.setVerticalGroup(jPanel2Layout.createParallelGroup(
						GroupLayout.Alignment.LEADING).addGroup(
						jPanel2Layout
								.createSequentialGroup()
								.addContainerGap()
								.addComponent(this.painelSelecao,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										ComponentPlacement.RELATED)
								.addComponent(this.botaoImportar)
								.addPreferredGap(
										ComponentPlacement.RELATED)
								.addComponent(this.painelPendente,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)
								.addContainerGap()));

		// The title sits above the bordered content panel, which fills the remaining width and
		// height.
		GroupLayout tela = new GroupLayout(this);
		this.setLayout(tela);
		tela.setHorizontalGroup(tela.createParallelGroup(
				GroupLayout.Alignment.LEADING)
				.addGroup(
						tela.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										tela.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addComponent(
														this.painelArquivo,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addComponent(
														this.lblTitulo))
								.addContainerGap()));
		tela.setVerticalGroup(tela.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				tela.createSequentialGroup()
						.addContainerGap()
						.addComponent(this.lblTitulo)
						.addPreferredGap(ComponentPlacement.RELATED)
						.addComponent(this.painelArquivo,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE)
						.addContainerGap()));

		// The screen starts with nothing pending and an empty log.
		this.ocultarPendente();

		this.areaLog.setEditable(false);

		// Registers the same help topic string that getHelpID returns.
		PlataformaPPGD.getPlataforma().setHelpID(this,
				"Como fazer para.../Importar Escrituração");
	}

	/**
	 * Limpa o log e oculta o painel pendente.
	 */
	public final void ocultarPendente() {
		// Clearing the log before hiding means a later showing does not display errors from an
		// earlier file.
		this.limparLog();
		this.painelPendente.setVisible(false);
	}

	/**
	 * Mostra o painel pendente.
	 */
	public final void mostrarPendente() {
		this.painelPendente.setVisible(true);
	}

	/**
	 * Limpa o log.
	 */
	public final void limparLog() {
		areaLog.setText("");
	}

	/**
	 * Adiciona uma nova linha no log.
	 */
	public final void adicionarLinhaLog(String s) {
		// Appends with a trailing newline so each call produces one log line.
		areaLog.append(s + "\n");
	}

	/**
	 * Exibe a quantidade de erros no log.
	 */
	public final void exibirQuantidadeErros(int quantidade) {
		lblErros.setText("Registros com erro: "
				+ quantidade + " registro(s).");
	}

	/**
	 * Exibe a quantidade de registros válidos.
	 */
	public final void exibirQuantidadeValidos(int quantidade) {
		// Zero gets its own wording instead of "0 registro(s)".
		if (quantidade == 0) {
			lblValidos
					.setText("Registros Válidos: Não existem registros válidos.");
		} else {
			lblValidos.setText("Registros Válidos: "
					+ quantidade + " registro(s).");
		}
	}

	@Override
	public final String getTitulo() {
		return "Importar Escrituração";
	}

	@Override
	public final JComponent getComponente() {
		return botaoAbrir;
	}

	@Override
	public final String getHelpID() {
		return "Como fazer para.../Importar Escrituração";
	}

	@Override
	public final ImageIcon getIcone() {
		return DialogUtils
				.getIcon("/icones/png40px/DE_livrocaixa.png");
	}

	@Override
	public final boolean isObrigatorio() {
		return true;
	}

	public final String getCodigoAjuda() {
		return Mensagens.getMessage("400040");
	}

	@Override
	public final void atualizar() {
		// Resets the screen to its starting state: nothing pending and no file chosen.
		this.ocultarPendente();
		this.campoArquivo.setText("");
	}

	/**
	 * Escolhe o arquivo a importar, cancelando antes, com confirmação, um
	 * processo pendente.
	 */
	static void botaoAbrirAcionado(PainelImportacaoEscrituracao painel, ActionEvent event) {
		// && binds tighter than ||, so the dialog opens directly when nothing is pending. When an
		// import is pending, the user must first confirm cancelling it; declining leaves
		// everything unchanged.
		if (!painel.painelPendente.isVisible()
				|| painel.painelPendente.isVisible()
				&& DialogUtils.confirm("importarEscrituracaoCancelarProcessoPendente")) {
			painel.ocultarPendente();
			// This is only a warning; the chooser still opens when the current declaration already
			// has entries.
			if (ScreenNavigator.getDeclaracaoAtual().getEscrituracao().existeLancamento()) {
				DialogUtils.showWarning("importarEscrituracaoAlertaDuplicidade");
			}
			FileChooser chooser = FileChooserFactory.getInstance().createFileChooser();
			chooser.setDialogTitle("Importação de Escrituração");
			chooser.setApproveButtonText("OK");
			chooser.setApproveButtonToolTipText("Importar");
			chooser.setAcceptAllFileFilterUsed(false);
			// With accept-all disabled, only files passing the filter built from the declaration's
			// unformatted CPF can be chosen.
			chooser.setFileFilter(new FiltroArquivoEscrituracao(ScreenNavigator.getDeclaracaoAtual()
					.getIdentificadorDeclaracao().getCpf().naoFormatado()));
			chooser.setMultiSelectionEnabled(false);
			FileChooserResponse resposta = chooser.showOpenDialog(ScreenNavigator.getJanelaPrincipal2());
			// A cancelled dialog leaves the field null, which the import handler then treats as no
			// file chosen.
			painel.campoArquivo.setText(resposta == FileChooserResponse.APPROVE_OPTION
					? chooser.getSelectedFile().getAbsolutePath() : null);
		}
	}

	/**
	 * Inicia a importação do arquivo escolhido.
	 */
	static void botaoImportarAcionado(PainelImportacaoEscrituracao painel, ActionEvent event) {
		// While a previous import awaits confirmation, a new one is refused and the field keeps
		// its path.
		if (painel.painelPendente.isVisible()) {
			DialogUtils.showInfoMessage(ScreenNavigator.getJanelaPrincipal2(),
					Mensagens.getMessage("importarEscrituracaoBotaoErrado"));
			return;
		}
		// Both null and blank text count as no file selected.
		if (painel.campoArquivo.getText() != null && !painel.campoArquivo.getText().trim().isEmpty()) {
			painel.ocultarPendente();
			// importarArquivo rejects files over 10,000,000 bytes and otherwise starts the read in
			// the background. It returns before reading finishes, and the results arrive later
			// through the log methods.
			painel.importador.importarArquivo(painel.campoArquivo.getText());
		} else {
			DialogUtils.showInfoMessage(ScreenNavigator.getJanelaPrincipal2(),
					Mensagens.getMessage("importarEscrituracaoSemArquivoSelecionado"));
		}
		// The field is cleared in both branches, so each import needs a fresh choice of file.
		painel.campoArquivo.setText("");
	}

	/**
	 * Confirma a importação pendente.
	 */
	static void botaoConfirmarAcionado(PainelImportacaoEscrituracao painel, ActionEvent event) {
		// With no valid accounts stored, confirmarImportacao only shows an error; otherwise it
		// starts the import task in the background.
		painel.importador.confirmarImportacao();
	}
}
