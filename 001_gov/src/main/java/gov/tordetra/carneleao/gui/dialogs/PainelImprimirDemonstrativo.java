/*
 * Builds a Swing panel where the user chooses how to output the demonstrativo report for one
 * declaration: preview it, save it as a PDF or send it to a printer. The one-argument constructor
 * first runs the no-argument one, which creates and lays out every component, and then fills a
 * read-only CPF field from the declaration id. The Ok and Cancelar buttons each get a listener
 * object built with this panel. The static handlers below take the panel as a parameter and hide
 * its window. On Ok, the handler then runs one output through an ImpressaoDemonstrativo built from
 * the stored id.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.ScreenUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.impressao.ImpressaoDemonstrativo;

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

public class PainelImprimirDemonstrativo extends JPanel{
	
	/**
	 * Read by the Ok handler for the file path, CPF and name. Only the one-argument constructor
	 * sets it, so a panel made with the no-argument constructor keeps it null.
	 */
	IdDeclaracaoCarneLeao idDeclaracao;
	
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
	 * The three options are package-private so the static handlers can read their state. They
	 * share grupoOpcoes, so selecting one deselects the others.
	 */
	JRadioButton opcaoImprimir;
	JRadioButton opcaoGerarPdf;
	JRadioButton opcaoVisualizar;
	
	public PainelImprimirDemonstrativo(IdDeclaracaoCarneLeao idDeclaracao){
		// Must come first, because it creates campoCpf and the option buttons that the following
		// lines use.
		this();
		
		this.idDeclaracao = idDeclaracao;
		
		// Shows the declaration's CPF. The next statement casts the editor to JTextComponent and
		// makes it read-only; that cast throws ClassCastException if the editor is any other kind
		// of component.
		campoCpf.setInformacao(idDeclaracao.getCpf());
		((JTextComponent) campoCpf.getComponenteEditor()).setEditable(false);
		// Replaces the Visualizar default set in the no-argument constructor. Because all three
		// options share one ButtonGroup, selecting Imprimir deselects Visualizar.
		if (ScreenUtil.isImpressaoDireta()){
			this.opcaoImprimir.setSelected(true);
		}
	}
	
    public PainelImprimirDemonstrativo() {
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
        botaoOk.addActionListener(new AcaoOkDemonstrativo(this));

        botaoCancelar.setMnemonic('c');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new AcaoCancelarDemonstrativo(this));

        botaoAjuda.setMnemonic('a');
        botaoAjuda.setText("Ajuda");
        // Ajuda also gets a listener built with this panel, in addition to the help ID registered
        // at the end of the constructor.
        botaoAjuda.addActionListener(new AcaoAjudaDemonstrativo(this));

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
        // Visualizar starts selected, so one option is already selected before the user acts.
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
        // Inside painelCpf, the label and the CPF field sit in one row above the options panel.
        // The field's minimum, preferred and maximum widths are tied together, which fixes it at
        // 134 pixels, while the options panel may stretch to any width.
        gl_painelCpf.setHorizontalGroup(
            gl_painelCpf.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(gl_painelCpf.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_painelCpf.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(painelOpcoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(gl_painelCpf.createSequentialGroup()
                            .addComponent(rotuloCpf)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // Vertical order is a container gap, then label and field aligned on their text baseline,
        // then a fixed 12-pixel gap. The options panel follows at its preferred height, and a
        // final gap absorbs any extra height.
        gl_painelCpf.setVerticalGroup(
            gl_painelCpf.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(gl_painelCpf.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(gl_painelCpf.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(rotuloCpf)
                        .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(12, 12, 12)
                    .addComponent(painelOpcoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The CENTER-aligned parallel group centers the Ok/Cancelar/Ajuda row under painelCpf,
        // which itself can grow to the full width.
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
        // Gives all three buttons one common width, taken from the widest of them, so they line up
        // as a uniform row.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {botaoAjuda, botaoCancelar, botaoOk});

        // The stretchable gap between painelCpf and the buttons pushes the button row to the
        // bottom when the panel is taller than needed.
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
        
        System.out.println("PainelImprimirDemonstrativo inibir");
        
        DialogUtils.setTabTraversalKeys(new JButton[]{this.botaoOk, this.botaoCancelar,this.botaoAjuda});
        
        // The same help topic is registered for the whole panel and for the Ajuda button.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Imprimir Demonstrativo");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Imprimir Demonstrativo");

    }

    /**
     * Hides the window first and only then builds the report from idDeclaracao, so it needs a
     * panel made with the one-argument constructor. The checks run in the order Visualizar, PDF,
     * Imprimir, and each returns after its action, so at most one output runs per click.
     */
    static void botaoOkActionPerformed(PainelImprimirDemonstrativo painel, ActionEvent event) {
        DialogUtils.hideRootWindow(painel);
        // Arguments in order are the report title, the report file name, the declaration's file
        // path, the fixed string "/classe", the formatted CPF and the name as text.
        ImpressaoDemonstrativo impressao = new ImpressaoDemonstrativo("Demonstrativo", "relDemonstrativo.jasper",
                painel.idDeclaracao.getPathArquivo(), "/classe", painel.idDeclaracao.getCpf().getConteudoFormatado(),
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
     * Cancelar only hides the window. No report is built, and the selected option is left as it
     * was.
     */
    static void botaoCancelarActionPerformed(PainelImprimirDemonstrativo painel, ActionEvent event) {
        DialogUtils.hideRootWindow(painel);
    }
}
