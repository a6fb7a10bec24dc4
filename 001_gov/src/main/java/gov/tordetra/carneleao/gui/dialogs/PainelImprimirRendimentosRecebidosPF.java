/*
 * Builds a Swing panel where the user chooses how to output the report of income received from
 * individuals for one declaration: preview, PDF file or printer. The one-argument constructor runs
 * the no-argument one to create and lay out the components, stores the declaration id and the
 * declaration, and shows the CPF read-only. The id supplies the CPF and name, and the declaration
 * passes its whole escrituracao to the report. Ok and Cancelar get listener objects built with
 * this panel. The static handlers below hide the window and, for Ok, run one output through an
 * ImpressaoRendimentosRecebidosPF.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.ScreenUtil;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.DeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.impressao.ImpressaoRendimentosRecebidosPF;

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

public class PainelImprimirRendimentosRecebidosPF extends JPanel{

	/**
	 * Source of the formatted CPF and the name used by the Ok handler. It is set only by the
	 * one-argument constructor.
	 */
	IdDeclaracaoCarneLeao idDeclaracao;
	
	/**
	 * Supplies the escrituracao passed to the report. It remains null when only the no-argument
	 * constructor is used.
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
	 * Package-private so the static handlers can read their selection. They belong to one
	 * ButtonGroup, so at most one is selected.
	 */
	JRadioButton opcaoImprimir;
	JRadioButton opcaoGerarPdf;
	JRadioButton opcaoVisualizar;
	
	
	public PainelImprimirRendimentosRecebidosPF(IdDeclaracaoCarneLeao idDeclaracao, DeclaracaoCarneLeao declaracao){
		// Must run first, because campoCpf and opcaoImprimir are created there.
		this();
		
		this.idDeclaracao = idDeclaracao;
		this.declaracao = declaracao;
		// Fills the CPF field from the id, and the next statement casts its editor to
		// JTextComponent to make it read-only. That cast fails with ClassCastException for any
		// other editor type.
		campoCpf.setInformacao(idDeclaracao.getCpf());
		((JTextComponent) campoCpf.getComponenteEditor()).setEditable(false);
		// When ScreenUtil.isImpressaoDireta() is true, Imprimir becomes the selected
		// option in place of Visualizar, and the group clears the old one.
		if (ScreenUtil.isImpressaoDireta()){
			this.opcaoImprimir.setSelected(true);
		}
	}
	
	public PainelImprimirRendimentosRecebidosPF() {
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
        botaoOk.addActionListener(new AcaoOkRendimentosRecebidosPF(this));

        botaoCancelar.setMnemonic('c');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new AcaoCancelarRendimentosRecebidosPF(this));

        // No action listener is attached to Ajuda in this constructor. Help is linked to it only
        // through setHelpID further down.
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
        // Visualizar is selected by default, so one option is selected from the start.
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

        GroupLayout painelCpfLayout = new GroupLayout(painelCpf);
        painelCpf.setLayout(painelCpfLayout);
        // Here the options panel uses PREFERRED_SIZE as its minimum, so its minimum equals its
        // preferred 377 pixels. It can stretch wider but is never laid out narrower than 377. The
        // CPF field stays fixed at 134 pixels.
        painelCpfLayout.setHorizontalGroup(
            painelCpfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelCpfLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelCpfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(painelOpcoes, GroupLayout.PREFERRED_SIZE, 377, Short.MAX_VALUE)
                    .addGroup(painelCpfLayout.createSequentialGroup()
                        .addComponent(rotuloCpf)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // The column begins with a fixed 29-pixel gap, then the baseline-aligned label and field,
        // a 12-pixel gap, the options panel at preferred height, and a trailing gap that absorbs
        // any extra height.
        painelCpfLayout.setVerticalGroup(
            painelCpfLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(painelCpfLayout.createSequentialGroup()
                .addGap(29, 29, 29)
                .addGroup(painelCpfLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(rotuloCpf)
                    .addComponent(campoCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(12, 12, 12)
                .addComponent(painelOpcoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The CENTER alignment places the Ok/Cancelar/Ajuda row in the middle under painelCpf.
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
        // Forces the three buttons to one width, that of the widest.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {botaoAjuda, botaoCancelar, botaoOk});

        // The flexible gap above the buttons keeps them anchored to the bottom of the panel.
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
        
        // The same help topic is registered for both the panel and the Ajuda button.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Imprimir Rendimentos Recebidos de PF");
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Imprimir Rendimentos Recebidos de PF");
        
    }

    /**
     * Hides the window, then builds the report from declaracao and idDeclaracao, so the panel must
     * come from the two-argument constructor. Options are tested in the order Visualizar, PDF,
     * Imprimir, and each returns after acting, so one click triggers at most one output.
     */
    static void botaoOkActionPerformed(PainelImprimirRendimentosRecebidosPF painel, ActionEvent event) {
        DialogUtils.hideRootWindow(painel);
        // Arguments in order are the title, the main report file, the subreport file, the
        // declaration's whole escrituracao, the formatted CPF and the name.
        ImpressaoRendimentosRecebidosPF impressao = new ImpressaoRendimentosRecebidosPF("Rendimentos Recebidos de Pessoa F\u00edsica",
                "relRendimentosRecebidosPF.jasper", "subRelRendimentosRecebidosPF.jasper", painel.declaracao.getEscrituracao(),
                painel.idDeclaracao.getCpf().getConteudoFormatado(), painel.idDeclaracao.getNome().asString());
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
     * Cancelar only hides the window, with no report built.
     */
    static void botaoCancelarActionPerformed(PainelImprimirRendimentosRecebidosPF painel, ActionEvent event) {
        DialogUtils.hideRootWindow(painel);
    }
	
	
}
