/*
 * Builds the Swing panel for printing the Livro Caixa report of one declaration: it shows the CPF,
 * a grid of twelve month check boxes under an "all months" box, and a choice between viewing,
 * generating a PDF or printing. The id constructor disables each month whose entry list is empty
 * once blank records are removed, then ticks "all months", which ticks every enabled month in
 * turn. Each month box reports to itemStateChanged, which copies the box states into
 * selectedMonths and enables Ok only while at least one month is ticked. The suppressItemEvents
 * flag stops the all-months handler from reacting when itemStateChanged clears that box itself. On
 * Ok, the declaration is opened if none is open, an ImpressaoLivroCaixa is built from
 * selectedMonths and the chosen output runs.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.ScreenUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.impressao.ImpressaoLivroCaixa;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

/**
 * Implements ItemListener so that the panel itself receives the item events of all twelve month
 * check boxes, which the id constructor registers.
 */
public class PainelImprimirLivroCaixa extends JPanel implements ItemListener
{
	/**
	 * Set only by the id constructor; it supplies the CPF shown, the declaration opened and read,
	 * and the name and file path handed to the report.
	 */
	IdDeclaracaoCarneLeao declarationId;
	/**
	 * Index 0 is January and index 11 is December, matching selectedMonths and the order in which
	 * the id constructor walks the month entries; it stays null under the no-arg constructor.
	 */
	JCheckBox[] monthCheckBoxes;
	/**
	 * Rewritten in full on every month item event and handed to the report as is, so index i is
	 * true exactly when box i was ticked at the last event.
	 */
	boolean[] selectedMonths;
	/**
	 * Parallel to monthCheckBoxes by index; the id constructor hides every label.
	 */
	private JLabel[] monthInfoLabels;
	/**
	 * True only for the moment itemStateChanged clears allMonthsCheck, so that
	 * allMonthsCheckItemStateChanged leaves the month boxes as they are.
	 */
	boolean suppressItemEvents = false;
	private JButton helpButton;
	private JButton cancelButton;
	private JButton okButton;
	private ButtonGroup actionGroup;
	private JCheckBox aprilCheck;
	private JCheckBox augustCheck;
	private JCheckBox decemberCheck;
	private JCheckBox februaryCheck;
	private JCheckBox januaryCheck;
	private JCheckBox julyCheck;
	private JCheckBox juneCheck;
	private JCheckBox mayCheck;
	private JCheckBox marchCheck;
	private JCheckBox novemberCheck;
	private JCheckBox octoberCheck;
	private JCheckBox septemberCheck;
	/**
	 * Package-private, like the radios and the month arrays, so the static handlers can read it
	 * through the panel they are given.
	 */
	JCheckBox allMonthsCheck;
	private JEditCPF cpfField;
	private JLabel cpfLabel;
	private JPanel optionsPanel;
	private JPanel contentPanel;
	private JPanel monthsPanel;
	private JPanel radioPanel;
	private JPanel monthsGridPanel;
	private JLabel aprilInfoLabel;
	private JLabel augustInfoLabel;
	private JLabel decemberInfoLabel;
	private JLabel februaryInfoLabel;
	private JLabel januaryInfoLabel;
	private JLabel julyInfoLabel;
	private JLabel juneInfoLabel;
	private JLabel mayInfoLabel;
	private JLabel marchInfoLabel;
	private JLabel novemberInfoLabel;
	private JLabel octoberInfoLabel;
	private JLabel septemberInfoLabel;
    /**
     * The three radios share actionGroup and viewRadio starts selected, so exactly one of them is
     * selected at any time.
     */
    JRadioButton printRadio;
    JRadioButton pdfRadio;
    JRadioButton viewRadio;

	/**
	 * Only creates, styles and lays out the widgets; the month arrays are built by the id
	 * constructor, and itemStateChanged and the static handlers index into them, so the panel must
	 * be created through that constructor before use.
	 */
	public PainelImprimirLivroCaixa()
	{
		
		actionGroup = new ButtonGroup();
		okButton = new JButton();
		cancelButton = new JButton();
		helpButton = new JButton();
		contentPanel = new JPanel();
		cpfLabel = new JLabel();
		cpfField = new JEditCPF();
		optionsPanel = new JPanel();
		radioPanel = new JPanel();
		viewRadio = new JRadioButton();
		pdfRadio = new JRadioButton();
		printRadio = new JRadioButton();
		monthsPanel = new JPanel();
		allMonthsCheck = new JCheckBox();
		monthsGridPanel = new JPanel();
		januaryCheck = new JCheckBox();
		februaryCheck = new JCheckBox();
		marchCheck = new JCheckBox();
		aprilCheck = new JCheckBox();
		mayCheck = new JCheckBox();
		juneCheck = new JCheckBox();
		julyCheck = new JCheckBox();
		augustCheck = new JCheckBox();
		septemberCheck = new JCheckBox();
		octoberCheck = new JCheckBox();
		novemberCheck = new JCheckBox();
		decemberCheck = new JCheckBox();
		januaryInfoLabel = new JLabel();
		februaryInfoLabel = new JLabel();
		marchInfoLabel = new JLabel();
		aprilInfoLabel = new JLabel();
		mayInfoLabel = new JLabel();
		juneInfoLabel = new JLabel();
		augustInfoLabel = new JLabel();
		julyInfoLabel = new JLabel();
		octoberInfoLabel = new JLabel();
		septemberInfoLabel = new JLabel();
		decemberInfoLabel = new JLabel();
		novemberInfoLabel = new JLabel();

		this.setBackground(new Color(241, 245, 249));
		this.setForeground(new Color(255, 255, 255));

		okButton.setMnemonic('o');
		okButton.setText("Ok");
		// Starts disabled; itemStateChanged enables it once at least one month box is ticked.
		okButton.setEnabled(false);
		okButton.addActionListener(new OkListener(this));

		cancelButton.setMnemonic('c');
		cancelButton.setText("Cancelar");
		cancelButton.addActionListener(new CancelListener(this));

		helpButton.setMnemonic('a');
		helpButton.setText("Ajuda");
		helpButton.addActionListener(new HelpListener(this));

		contentPanel.setBorder(BorderFactory
		    				.createEmptyBorder(1, 1, 1, 1));
		contentPanel.setOpaque(false);

		cpfLabel.setFont(new Font("Arial", 0, 11));
		cpfLabel.setForeground(new Color(0, 74, 106));
		cpfLabel.setText("CPF selecionado:");

		optionsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)),"Selecione a opção desejada:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog",0, 10), new Color(0, 74, 106)));
		optionsPanel.setForeground(new Color(89, 89, 89));
		optionsPanel.setOpaque(false);

		radioPanel.setOpaque(false);
		radioPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 12, 5));

		viewRadio.setBackground(new Color(241, 245, 249));
		actionGroup.add(viewRadio);
		viewRadio.setFont(new Font("Arial", 0, 11));
		// Viewing is the default output; the id constructor switches to printing when ScreenUtil
		// reports direct printing.
		viewRadio.setSelected(true);
		viewRadio.setText("Visualizar");
		radioPanel.add(viewRadio);

		pdfRadio.setBackground(new Color(241, 245, 249));
		actionGroup.add(pdfRadio);
		pdfRadio.setFont(new Font("Arial", 0, 11));
		pdfRadio.setText("Gerar imagem PDF");
		radioPanel.add(pdfRadio);

		printRadio.setBackground(new Color(241, 245, 249));
		actionGroup.add(printRadio);
		printRadio.setFont(new Font("Arial", 0, 11));
		printRadio.setText("Imprimir");
		radioPanel.add(printRadio);

		optionsPanel.add(radioPanel);

		monthsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)),"Selecione os meses que deseja imprimir:",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Dialog",0, 10), new Color(0, 74, 106)));
		monthsPanel.setForeground(new Color(89, 89, 89));
		monthsPanel.setOpaque(false);

		allMonthsCheck.setBackground(new Color(241, 245, 249));
		allMonthsCheck.setFont(new Font("Arial", 0, 11));
		allMonthsCheck.setText("Todos os meses com termo de abertura e encerramento");
		// The all-months box has its own listener; the panel registers itself only on the twelve
		// month boxes, so itemStateChanged never sees this box's events.
		allMonthsCheck.addItemListener(new AllMonthsListener(this));

		monthsGridPanel.setOpaque(false);

		januaryCheck.setBackground(new Color(241, 245, 249));
		januaryCheck.setFont(new Font("Arial", 0, 11));
		januaryCheck.setText("Janeiro");

		februaryCheck.setBackground(new Color(241, 245, 249));
		februaryCheck.setFont(new Font("Arial", 0, 11));
		februaryCheck.setText("Fevereiro");

		marchCheck.setBackground(new Color(241, 245, 249));
		marchCheck.setFont(new Font("Arial", 0, 11));
		marchCheck.setText("Março");

		aprilCheck.setBackground(new Color(241, 245, 249));
		aprilCheck.setFont(new Font("Arial", 0, 11));
		aprilCheck.setText("Abril");

		mayCheck.setBackground(new Color(241, 245, 249));
		mayCheck.setFont(new Font("Arial", 0, 11));
		mayCheck.setText("Maio");

		juneCheck.setBackground(new Color(241, 245, 249));
		juneCheck.setFont(new Font("Arial", 0, 11));
		juneCheck.setText("Junho");

		julyCheck.setBackground(new Color(241, 245, 249));
		julyCheck.setFont(new Font("Arial", 0, 11));
		julyCheck.setText("Julho");

		augustCheck.setBackground(new Color(241, 245, 249));
		augustCheck.setFont(new Font("Arial", 0, 11));
		augustCheck.setText("Agosto");

		septemberCheck.setBackground(new Color(241, 245, 249));
		septemberCheck.setFont(new Font("Arial", 0, 11));
		septemberCheck.setText("Setembro");

		octoberCheck.setBackground(new Color(241, 245, 249));
		octoberCheck.setFont(new Font("Arial", 0, 11));
		octoberCheck.setText("Outubro");

		novemberCheck.setBackground(new Color(241, 245, 249));
		novemberCheck.setFont(new Font("Arial", 0, 11));
		novemberCheck.setText("Novembro");

		decemberCheck.setBackground(new Color(241, 245, 249));
		decemberCheck.setFont(new Font("Arial", 0, 11));
		decemberCheck.setText("Dezembro");

		januaryInfoLabel.setFont(new Font("Arial", 0, 11));
		januaryInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		januaryInfoLabel.setText(" ");
		// The same tooltip is set on all twelve info labels, and the id constructor hides them
		// all.
		januaryInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		februaryInfoLabel.setFont(new Font("Arial", 0, 11));
		februaryInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		februaryInfoLabel.setText(" ");
		februaryInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		marchInfoLabel.setFont(new Font("Arial", 0, 11));
		marchInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		marchInfoLabel.setText(" ");
		marchInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		aprilInfoLabel.setFont(new Font("Arial", 0, 11));
		aprilInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		aprilInfoLabel.setText(" ");
		aprilInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		mayInfoLabel.setFont(new Font("Arial", 0, 11));
		mayInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		mayInfoLabel.setText(" ");
		mayInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		juneInfoLabel.setFont(new Font("Arial", 0, 11));
		juneInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		juneInfoLabel.setText(" ");
		juneInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		augustInfoLabel.setFont(new Font("Arial", 0, 11));
		augustInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		augustInfoLabel.setText(" ");
		augustInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		julyInfoLabel.setFont(new Font("Arial", 0, 11));
		julyInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		julyInfoLabel.setText(" ");
		julyInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		octoberInfoLabel.setFont(new Font("Arial", 0, 11));
		octoberInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		octoberInfoLabel.setText(" ");
		octoberInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		septemberInfoLabel.setFont(new Font("Arial", 0, 11));
		septemberInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		septemberInfoLabel.setText(" ");
		septemberInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		decemberInfoLabel.setFont(new Font("Arial", 0, 11));
		decemberInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		decemberInfoLabel.setText(" ");
		decemberInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		novemberInfoLabel.setFont(new Font("Arial", 0, 11));
		novemberInfoLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png10px/info.png")));
		novemberInfoLabel.setText(" ");
		novemberInfoLabel.setToolTipText("<html>Não será emitido Darf neste mês porque o valor é menor que R$10,00.  <br> Esse valor será automaticamente acrescido ao mês seguinte que tenha imposto devido.</html>");

		// Lays the months out as four horizontal columns: January to June, their info labels, July
		// to December, then their info labels, with 18-pixel gaps between the pairs.
		GroupLayout monthsGridPanelLayout = new GroupLayout(monthsGridPanel);
		monthsGridPanel.setLayout(monthsGridPanelLayout);
		monthsGridPanelLayout.setHorizontalGroup(
			monthsGridPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(monthsGridPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(juneCheck)
						.addComponent(januaryCheck)
						.addComponent(februaryCheck)
						.addComponent(marchCheck)
						.addComponent(aprilCheck)
						.addComponent(mayCheck))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.TRAILING)
						.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.LEADING)
							.addComponent(aprilInfoLabel)
							.addComponent(marchInfoLabel)
							.addComponent(februaryInfoLabel)
							.addComponent(januaryInfoLabel))
						.addComponent(juneInfoLabel)
						.addComponent(mayInfoLabel))
					.addGap(18, 18, 18)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(decemberCheck)
						.addComponent(novemberCheck)
						.addComponent(julyCheck)
						.addComponent(augustCheck)
						.addComponent(septemberCheck)
						.addComponent(octoberCheck))
					.addGap(18, 18, 18)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(decemberInfoLabel)
						.addComponent(novemberInfoLabel)
						.addComponent(octoberInfoLabel)
						.addComponent(septemberInfoLabel)
						.addComponent(augustInfoLabel)
						.addComponent(julyInfoLabel))
					.addGap(0, 0, 0))
		);
		// Each row aligns by baseline the month in the left column with the one six months later,
		// e.g. January with July and June with December, giving six rows.
		monthsGridPanelLayout.setVerticalGroup(
			monthsGridPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(monthsGridPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(januaryCheck)
						.addComponent(januaryInfoLabel)
						.addComponent(julyCheck)
						.addComponent(julyInfoLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(februaryCheck)
						.addComponent(februaryInfoLabel)
						.addComponent(augustCheck)
						.addComponent(augustInfoLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(marchCheck)
						.addComponent(marchInfoLabel)
						.addComponent(septemberCheck)
						.addComponent(septemberInfoLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(aprilCheck)
						.addComponent(aprilInfoLabel)
						.addComponent(octoberCheck)
						.addComponent(octoberInfoLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(mayCheck)
						.addComponent(novemberCheck)
						.addComponent(novemberInfoLabel)
						.addComponent(mayInfoLabel))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(monthsGridPanelLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(juneCheck)
						.addComponent(decemberCheck)
						.addComponent(decemberInfoLabel)
						.addComponent(juneInfoLabel))
					.addContainerGap())
		);

		GroupLayout monthsPanelLayout = new GroupLayout(monthsPanel);
		monthsPanel.setLayout(monthsPanelLayout);
		monthsPanelLayout.setHorizontalGroup(
			monthsPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(monthsPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(monthsPanelLayout.createParallelGroup(Alignment.CENTER)
						.addComponent(monthsGridPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addComponent(allMonthsCheck))
					.addContainerGap(48, Short.MAX_VALUE))
		);
		// The all-months box sits directly above the month grid with zero gaps, and only the grid
		// may grow vertically.
		monthsPanelLayout.setVerticalGroup(
			monthsPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(monthsPanelLayout.createSequentialGroup()
					.addComponent(allMonthsCheck)
					.addGap(0, 0, 0)
					.addComponent(monthsGridPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGap(0, 0, 0))
		);

		// Stacks the CPF row, the months panel and the options panel; the CPF field is held at a
		// fixed width of 134 and the options panel at a height of 65.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
			contentPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(contentPanelLayout.createParallelGroup(Alignment.LEADING)
						.addComponent(monthsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(contentPanelLayout.createSequentialGroup()
							.addComponent(cpfLabel)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(cpfField, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE))
						.addComponent(optionsPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 365, Short.MAX_VALUE))
					.addContainerGap())
		);
		contentPanelLayout.setVerticalGroup(
			contentPanelLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(contentPanelLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(cpfLabel)
						.addComponent(cpfField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(monthsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED)
					.addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(Alignment.CENTER)
						.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addGroup(layout.createSequentialGroup()
							.addComponent(okButton)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(cancelButton)
							.addPreferredGap(ComponentPlacement.RELATED)
							.addComponent(helpButton)))
					.addContainerGap())
		);

		// Gives Ok, Cancelar and Ajuda one common width, the widest of the three preferred widths.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { helpButton, cancelButton, okButton });

		// The flexible gap above the buttons takes any extra height, so the buttons stay at the
		// bottom while the content keeps its preferred height.
		layout.setVerticalGroup(
			layout.createParallelGroup(Alignment.LEADING)
				.addGroup(Alignment.TRAILING, layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
		            		.addComponent(okButton)
		            		.addComponent(cancelButton)
		            		.addComponent(helpButton))
					.addContainerGap())
		);

		DialogUtils.setTabTraversalKeys(new JButton[] { okButton, cancelButton, helpButton });

		// Both the panel and the help button point to the same help topic, so help opened from
		// either shows the printing instructions.
		PlataformaPPGD.getPlataforma().setHelpID(this,
				"Como fazer para.../Imprimir Livro Caixa");
		PlataformaPPGD.getPlataforma().setHelpID(helpButton,
				"Como fazer para.../Imprimir Livro Caixa");
	}

	/**
	 * Main constructor: fills the CPF, builds the month arrays, wires the month listeners and
	 * disables months with no entries before ticking all months.
	 */
	public PainelImprimirLivroCaixa(IdDeclaracaoCarneLeao id)
	{
		this();
		this.declarationId = id;
		// The CPF is only shown; its editor component is made read-only right after it is filled.
		this.cpfField.setInformacao(id.getCpf());
		((JTextComponent) this.cpfField.getComponenteEditor()).setEditable(false);
		// Both arrays run January to December; this order has to match the order of the month
		// entries walked below, since both use the same index.
		monthCheckBoxes = new JCheckBox[]{ this.januaryCheck,
				this.februaryCheck, this.marchCheck, this.aprilCheck,
				this.mayCheck, this.juneCheck, this.julyCheck,
				this.augustCheck, this.septemberCheck, this.octoberCheck,
				this.novemberCheck, this.decemberCheck };
		this.monthInfoLabels = new JLabel[]{this.januaryInfoLabel,
				this.februaryInfoLabel, this.marchInfoLabel,
				this.aprilInfoLabel, this.mayInfoLabel, this.juneInfoLabel,
				this.julyInfoLabel, this.augustInfoLabel,
				this.septemberInfoLabel, this.octoberInfoLabel,
				this.novemberInfoLabel, this.decemberInfoLabel };
		// Each month starts unselected, gets this panel as its item listener and has its info
		// label hidden; selectedMonths is filled for real by the first item event.
		this.selectedMonths = new boolean[12];
		for (int i = 0; i < this.selectedMonths.length; i++) {
			this.selectedMonths[i] = false;
			this.monthCheckBoxes[i].addItemListener(this);
			this.monthInfoLabels[i].setVisible(false);
		}
		// In direct printing mode the print radio replaces the default view radio; the button
		// group deselects viewRadio.
		if (ScreenUtil.isImpressaoDireta()) {
			this.printRadio.setSelected(true);
		}
		PainelImprimirLivroCaixa formularioDialogTemp = this;
		try {
			boolean headerReadPreviously = false;
			// headerReadPreviously is true only when this constructor opened the declaration, and
			// then the declaration is closed again below so an already open one is left as found.
			if (!ScreenNavigator.hasDeclaracao()) {
				CarneLeaoFacade.abreDeclaracao(formularioDialogTemp.declarationId);
				headerReadPreviously = true;
			}
			// Months without entries cannot be selected
			Iterator iterMesEscrituracao = CarneLeaoFacade.getInstancia()
					.getDeclaracao(formularioDialogTemp.declarationId).getEscrituracao()
					.getColecaoEscrituracao().recuperarLista().iterator();
			// i counts positions in the entry list, so the i-th month entry is matched to the i-th
			// check box, starting with January.
			for (int i = 0; iterMesEscrituracao.hasNext(); i++) {
				MesEscrituracao mesEscrituracao = (MesEscrituracao) iterMesEscrituracao.next();
				// Blank records are deleted from the month before its size is checked, so a month
				// holding only blank records counts as empty and its box is disabled; this also
				// changes the loaded declaration.
				mesEscrituracao.excluirRegistrosEmBranco();
				if (mesEscrituracao.recuperarLista().size() == 0) {
					formularioDialogTemp.monthCheckBoxes[i].setEnabled(false);
					boolean allDisabled = true;
					// The scan stops at the first enabled box, so allMonthsCheck is disabled only
					// when every month is empty; e.g. with all twelve empty, only the check after
					// the twelfth month finds no enabled box.
					for (int j = 0; j < formularioDialogTemp.monthCheckBoxes.length; j++) {
						if (!formularioDialogTemp.monthCheckBoxes[j]
								.isEnabled()) {
							continue;
						}
						allDisabled = false;
						break;
					}
					if (allDisabled) {
						formularioDialogTemp.allMonthsCheck.setEnabled(false);
					}
				}
			}
			// Closes the declaration only if this constructor opened it.
			if (headerReadPreviously) {
				CarneLeaoFacade.fechaDeclaracao();
			}
		} catch (HashInvalidoException e) {
			// A HashInvalidoException while opening or reading the declaration goes to
			// ScreenNavigator.handleError and the constructor continues with the boxes as left so
			// far.
			ScreenNavigator.handleError(e);
		}
		// Ticking this box fires its listener, which through allMonthsCheckItemStateChanged ticks
		// each enabled month; each of those fires itemStateChanged, which fills selectedMonths and
		// enables Ok.
		this.allMonthsCheck.setSelected(true);
	}

	/**
	 * Runs on every select or deselect of a month box and recomputes all twelve entries of
	 * selectedMonths from the boxes, not only the one that changed.
	 */
	@Override
	public void itemStateChanged(ItemEvent arg0)
	{
		int cont = 0;
		for (int i = 0; i < this.monthCheckBoxes.length; i++) {
			this.selectedMonths[i] = this.monthCheckBoxes[i].isSelected();
			if (this.selectedMonths[i]) {
				cont++;
			}
		}
		// Ok is enabled only while at least one month is ticked; e.g. unticking the last ticked
		// month gives cont 0 and disables it.
		this.okButton.setEnabled(cont > 0);
		// State change 2 is ItemEvent.DESELECTED; any month being unticked while "all months" is
		// ticked clears "all months", since the selection is no longer complete.
		if ((arg0.getStateChange() == 2)
				&& (this.allMonthsCheck.isSelected())) {
			// Without the flag, clearing allMonthsCheck would make the all-months handler untick
			// every month; e.g. with all twelve ticked and March unticked, the flag keeps the
			// other eleven ticked and cont stays 11.
			this.suppressItemEvents = true;
			this.allMonthsCheck.setSelected(false);
			this.suppressItemEvents = false;
		}
	}

	// Called by the listener of the Ok button
	static void okButtonActionPerformed(PainelImprimirLivroCaixa panel, ActionEvent event)
	{
		// The check reads the boxes directly rather than selectedMonths; it matters only if Ok is
		// enabled with nothing ticked.
		try {
			boolean noneSelected = true;
			for (int i = 0; i < panel.monthCheckBoxes.length; i++) {
				if (panel.monthCheckBoxes[i].isSelected()) {
					noneSelected = false;
					break;
				}
			}
			if (noneSelected) {
				// Shows the message for key "000010" and returns with the dialog still open, so
				// the user can tick a month.
				DialogUtils.showInfo("000010");
				return;
			}
			// The dialog is hidden before the declaration is read and the report is built, so
			// errors below surface with the dialog already gone.
			DialogUtils.hideRootWindow(panel);
			boolean headerReadPreviously = false;
			// headerReadPreviously is true when this method opened the declaration itself; it is
			// then closed again after the report object is built.
			if (!ScreenNavigator.hasDeclaracao()) {
				CarneLeaoFacade.abreDeclaracao(panel.declarationId);
				headerReadPreviously = true;
			}
			String cpf = panel.declarationId.getCpf().getConteudoFormatado();
			String nome = panel.declarationId.getNome().asString();
			CarneLeaoFacade.getInstancia().getDeclaracao().getIdentificacao().getDddTelefone().asString();
			CarneLeaoFacade.getInstancia().getDeclaracao().getIdentificacao().getNumTelefone().asString();
			String pathArquivo = panel.declarationId.getPathArquivo();
			// allMonths is passed to the report together with the two extra templates for the
			// opening and closing terms that the all-months box label offers.
			boolean allMonths = panel.allMonthsCheck.isSelected();
			DeclaracaoCarneLeao declaracao = CarneLeaoFacade.getInstancia().getDeclaracao(panel.declarationId);
			MesEscrituracao[] meses = declaracao.getEscrituracao().getMeses();
			// Marks two values of every month read-only, all months and not only the ticked ones,
			// before the report is built from the declaration.
			for (int i = 0; i < meses.length; i++) {
				meses[i].getDespesasDedutiveisMes().setReadOnly(true);
				meses[i].getTotalRendTrabNaoAssPJComIR().setReadOnly(true);
			}
			ImpressaoLivroCaixa impressao = new ImpressaoLivroCaixa("Livro Caixa", "relLivroCaixa.jasper",
					"relLivroCaixaDetalhe.jasper", nome, declaracao, panel.selectedMonths, allMonths, pathArquivo,
					"relTermoAbertura.jasper", "relTermoEncerramento.jasper", cpf);
			// The declaration is closed before the output step, which then runs on the report
			// object built from it.
			if (headerReadPreviously) {
				CarneLeaoFacade.fechaDeclaracao();
			}
			// The three radios share one button group with one always selected, so exactly one of
			// the three outputs runs.
			if (panel.viewRadio.isSelected()) {
				impressao.visualizar();
			} else if (panel.pdfRadio.isSelected()) {
				impressao.gerarPDF();
			} else if (panel.printRadio.isSelected()) {
				impressao.imprimir();
			}
		} catch (HashInvalidoException e) {
			// A HashInvalidoException goes to ScreenNavigator.handleError; in that case no output
			// runs, since the output step follows inside the same try.
			ScreenNavigator.handleError(e);
		}
	}

	// Called by the listener of the Cancel button
	static void cancelButtonActionPerformed(PainelImprimirLivroCaixa panel, ActionEvent event)
	{
		// Only hides the dialog window; the selections and selectedMonths are left unchanged.
		DialogUtils.hideRootWindow(panel);
	}

	// Called by the listener of the "all months" check box
	static void allMonthsCheckItemStateChanged(PainelImprimirLivroCaixa panel, ItemEvent event)
	{
		// Skipped while itemStateChanged is clearing this box, so clearing it there leaves the
		// months untouched.
		if (!panel.suppressItemEvents) {
			boolean selected = panel.allMonthsCheck.isSelected();
			for (int i = 0; i < panel.monthCheckBoxes.length; i++) {
				// Disabled boxes, the months with no entries, are skipped and stay unticked; each
				// box that changes fires itemStateChanged, which updates selectedMonths and Ok.
				if (panel.monthCheckBoxes[i].isEnabled()) {
					panel.monthCheckBoxes[i].setSelected(selected);
				}
			}
		}
	}
}
