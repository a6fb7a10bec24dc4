/*
 * Builds a Swing panel where the user picks how to output the plan-of-accounts report for one
 * declaration: preview, PDF file or printer. The one-argument constructor runs the no-argument one
 * to create and lay out the components, keeps both the declaration id and the full declaration,
 * and shows the CPF read-only. The id supplies the CPF and name, and the declaration supplies the
 * plan-of-accounts collection from its escrituracao and the origin of income from its
 * identificacao. Ok and Cancelar get listener objects built with this panel. The static handlers
 * below hide the window and, for Ok, run one output through an ImpressaoPlanoContas.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.ScreenUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.impressao.ImpressaoPlanoContas;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.xbeans.JEditCPF;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelImprimirPlanoContas extends JPanel{

	/**
	 * Read by the Ok handler for the formatted CPF and the name. Only the one-argument constructor
	 * sets it.
	 */
	IdDeclaracaoCarneLeao idDeclaracao;
	
	/**
	 * Read by the Ok handler for the plan-of-accounts collection and the origin of income. Like
	 * idDeclaracao, it stays null if only the no-argument constructor ran.
	 */
	DeclaracaoCarneLeao declaracao;
	
	private JButton botaoAjuda;
	private JButton botaoCancelar;
	private JButton botaoOk;
	private ButtonGroup grupoOpcoes;
	private JEditCPF campoCpf;
	private JLabel rotuloCpf;
	private JPanel painelOpcoes;
	private JPanel painelCpf;
	private JPanel painelBotoesOpcao;
	/**
	 * Package-private so the static handlers can test which option is selected. The shared
	 * ButtonGroup keeps them mutually exclusive.
	 */
	JRadioButton opcaoImprimir;
	JRadioButton opcaoGerarPdf;
	JRadioButton opcaoVisualizar;
	
	
	public PainelImprimirPlanoContas(IdDeclaracaoCarneLeao idDeclaracao, DeclaracaoCarneLeao declaracao){
		// Runs first so that campoCpf and the option buttons exist before they are filled or
		// selected below.
		this();
		
		this.idDeclaracao = idDeclaracao;
		this.declaracao = declaracao;
		// Displays the id's CPF, and the following statement makes the editor read-only. That
		// statement casts the editor to JTextComponent, which throws ClassCastException for any
		// other editor type.
		campoCpf.setInformacao(idDeclaracao.getCpf());
		((JTextComponent) campoCpf.getComponenteEditor()).setEditable(false);
		// When ScreenUtil.isImpressaoDireta() is true, Imprimir replaces the
		// Visualizar default. The ButtonGroup keeps only one option selected.
		if (ScreenUtil.isImpressaoDireta()){
			this.opcaoImprimir.setSelected(true);
		}
	}
	
	public PainelImprimirPlanoContas() {
        grupoOpcoes = new ButtonGroup();
        botaoOk = new JButton();
        botaoCancelar = new JButton();
        botaoAjuda = new JButton();
        painelCpf = new JPanel();
        rotuloCpf = new JLabel();
        campoCpf = new JEditCPF();
        painelOpcoes = new JPanel();
        painelBotoesOpcao = new JPanel();
        opcaoVisualizar = new JRadioButton();
        opcaoGerarPdf = new JRadioButton();
        opcaoImprimir = new JRadioButton();

        setBackground(new Color(241, 245, 249));
        setForeground(new Color(255, 255, 255));

        botaoOk.setMnemonic('o');
        botaoOk.setText("Ok");
        botaoOk.addActionListener(new AcaoOkPlanoContas(this));

        botaoCancelar.setMnemonic('c');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new AcaoCancelarPlanoContas(this));

        // Ajuda gets no action listener in this constructor. Its only link to help here is the
        // setHelpID call at the end of the constructor.
        botaoAjuda.setMnemonic('a');
        botaoAjuda.setText("Ajuda");

        painelCpf.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        painelCpf.setOpaque(false);

        rotuloCpf.setForeground(new Color(0, 74, 106));
        rotuloCpf.setText("CPF selecionado:");

        painelOpcoes.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)), "Selecione a op\u00e7\u00e3o desejada:", 0, 0, new Font("Dialog", 0, 10), new Color(0, 74, 106)));
        painelOpcoes.setForeground(new Color(89, 89, 89));
        painelOpcoes.setOpaque(false);
        painelBotoesOpcao.setOpaque(false);
        painelBotoesOpcao.setLayout(new FlowLayout(FlowLayout.CENTER, 12, 5));

        opcaoVisualizar.setBackground(new Color(241, 245, 249));
        grupoOpcoes.add(opcaoVisualizar);
        // Visualizar is the default selection unless the one-argument constructor switches to
        // Imprimir.
        opcaoVisualizar.setSelected(true);
        opcaoVisualizar.setText("Visualizar");
        painelBotoesOpcao.add(opcaoVisualizar);

        opcaoGerarPdf.setBackground(new Color(241, 245, 249));
        grupoOpcoes.add(opcaoGerarPdf);
        opcaoGerarPdf.setText("Gerar imagem PDF");
        painelBotoesOpcao.add(opcaoGerarPdf);

        opcaoImprimir.setBackground(new Color(241, 245, 249));
        grupoOpcoes.add(opcaoImprimir);
        opcaoImprimir.setText("Imprimir");
        painelBotoesOpcao.add(opcaoImprimir);
        painelOpcoes.add(painelBotoesOpcao);

        GroupLayout gl_painelCpf = new GroupLayout(painelCpf);
        painelCpf.setLayout(gl_painelCpf);
        // The options panel has a preferred width of 377 pixels and may stretch without limit,
        // while its minimum stays the component's own default. The CPF field is pinned at 134
        // pixels because its minimum and maximum equal its preferred size.
        gl_painelCpf.setHorizontalGroup(
            gl_painelCpf.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(gl_painelCpf.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_painelCpf.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(painelOpcoes, GroupLayout.DEFAULT_SIZE, 377, Short.MAX_VALUE)
                        .addGroup(gl_painelCpf.createSequentialGroup()
                            .addComponent(rotuloCpf)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // Starts with a fixed 29-pixel gap above the label and field row rather than a default
        // container gap. A fixed 12-pixel gap sits between that row and the options panel, and a
        // trailing gap takes up any extra height.
        gl_painelCpf.setVerticalGroup(
            gl_painelCpf.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(gl_painelCpf.createSequentialGroup()
                    .addGap(29, 29, 29)
                    .addGroup(gl_painelCpf.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(rotuloCpf)
                        .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(12, 12, 12)
                    .addComponent(painelOpcoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The button row is centered under painelCpf by the CENTER-aligned parallel group.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(painelCpf, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(botaoOk)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(botaoCancelar)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(botaoAjuda)))
                    .addContainerGap())
        );
        // All three buttons share the width of the widest, so the row stays uniform.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {botaoAjuda, botaoCancelar, botaoOk});

        // The stretchable gap before the buttons keeps them at the bottom edge when the panel gets
        // extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(painelCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(botaoOk)
                        .addComponent(botaoCancelar)
                        .addComponent(botaoAjuda))
                    .addContainerGap())
        );

        DialogUtils.setTabTraversalKeys(new JButton[]{this.botaoOk, this.botaoCancelar, this.botaoAjuda});
        
        // Panel and Ajuda button both point at the same help topic.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Imprimir Plano de Contas");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Imprimir Plano de Contas");

    }

    /**
     * Closes the window before building the report. It then dereferences declaracao and
     * idDeclaracao, which requires the two-argument constructor. The selected option decides the
     * single action, tested in the order Visualizar, PDF, Imprimir, with an early return after
     * each.
     */
    static void botaoOkActionPerformed(PainelImprimirPlanoContas painel, ActionEvent event) {
        DialogUtils.hideRootWindow(painel);
        // Arguments in order are the title, the main report file, a subreport file, the
        // plan-of-accounts collection, the origin of income, the formatted CPF and the name.
        ImpressaoPlanoContas impressao = new ImpressaoPlanoContas("Plano de Contas", "relPlanoConta.jasper",
                "subRelPlanoConta.jasper", painel.declaracao.getEscrituracao().getColecaoPlanoContas(),
                painel.declaracao.getIdentificacao().getOrigemRendimentos(), painel.idDeclaracao.getCpf().getConteudoFormatado(),
                painel.idDeclaracao.getNome().asString());
        if (painel.opcaoVisualizar.isSelected()) {
            impressao.visualizar();
            return;
        }
        if (painel.opcaoGerarPdf.isSelected()) {
            impressao.gerarPDF();
            return;
        }
        if (painel.opcaoImprimir.isSelected()) {
            impressao.imprimir();
        }
    }

    /**
     * Cancelar just hides the window. No report is created.
     */
    static void botaoCancelarActionPerformed(PainelImprimirPlanoContas painel, ActionEvent event) {
        DialogUtils.hideRootWindow(painel);
    }
	
	
}
