/*
 * Builds a Swing form that shows ten livro caixa values of one MesApuracao month, of which only
 * row 1 (month deductions) and row 5 (P.J. non-salaried income) can be edited. The constructor
 * first copies the ten values into a second MesApuracao. It then builds the labels and JEditValor
 * editors, lays them out with the swing-layout GroupLayout and binds each editor to the matching
 * field of the live month. The static methods take the panel as an argument. Two of them write an
 * editor's formatted text back into the live month, one hides the enclosing dialog as it is, and
 * one copies the snapshot back before hiding it, so the live month is the state that edits and
 * cancel both act on.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

import classes.DialogUtils;

/**
 * Panel placed inside a JDialog: the two closing methods cast its root to JDialog, so it must not
 * be shown in any other kind of window.
 */
public class PainelEdicaoDeducaoLivroCaixa extends JPanel {
	  
    /**
     * The live month being edited; every editor is bound to one of its fields, and the focus-lost
     * and restore methods write into it.
     */
    MesApuracao mesApuracao =null;
    /**
     * Snapshot of the ten livro caixa values as they were when the panel was built; only
     * restaurarCopiaEFecharDialogo reads it.
     */
    MesApuracao  mesApuracaoCopia=null;
    /**
     * Becomes true only after all ten values have been copied into mesApuracaoCopia; the restore
     * step checks it before copying back.
     */
    boolean copiaInicializada=false;
    private JButton botaoCancelar;
    private JButton botaoOk;
    /**
     * Package-private, unlike most editors, so the static editDeducaoMesFocusLost can read it
     * through the panel reference.
     */
    JEditValor editDeducaoMes;
    private JEditValor editExcessoMesSeguinte;
    private JEditValor editExcessoMesAnterior;
    private JEditValor editTotalDeducao;
    private JEditValor editTrabalhoNaoAssalariado;
    /**
     * Package-private so the static editRendPJTrabNaoAssFocusLost can read it; this and
     * editDeducaoMes are the only editors left writable.
     */
    JEditValor editRendPJTrabNaoAss;
    private JEditValor editRendExteriorTrabNaoAss;
    private JEditValor editRendExteriorOutros;
    private JEditValor editLimiteLegal;
    private JEditValor editValorDeducao;
    private JLabel labelDeducaoMes;
    private JLabel labelExcessoMesSeguinte;
    private JLabel labelInformacao;
    private JLabel labelExcessoMesAnterior;
    private JLabel labelTotalDeducao;
    private JLabel labelTrabalhoNaoAssalariado;
    private JLabel labelRendPJTrabNaoAss;
    private JLabel labelRendExteriorTrabNaoAss;
    private JLabel labelRendExteriorOutros;
    private JLabel labelLimiteLegal;
    private JLabel labelValorDeducao;
    private JPanel painelValores;

    /**
     * Takes the month to edit and must run before either closing method, since it fills
     * mesApuracaoCopia and sets copiaInicializada; mA must be non-null, because its fields are
     * read right away.
     */
    public PainelEdicaoDeducaoLivroCaixa(MesApuracao mA, boolean isEnabled)
    {
        this.mesApuracao = mA;
        // copia dos valores originais, restaurada caso a edicao seja desfeita
        mesApuracaoCopia = new MesApuracao(mesApuracao.getVlrDependente(),"MesApuracao.xml");
        mesApuracaoCopia.get_deducoesLivroCaixaMes().setConteudo(mesApuracao.get_deducoesLivroCaixaMes());
        mesApuracaoCopia.get_excessoDeducaoMesAnterior().setConteudo(mesApuracao.get_excessoDeducaoMesAnterior());
        mesApuracaoCopia.get_totalDeducaoMes().setConteudo(mesApuracao.get_totalDeducaoMes());
        mesApuracaoCopia.getTrabalhoNaoAssalariado().setConteudo(mesApuracao.getTrabalhoNaoAssalariado());
        mesApuracaoCopia.get_rendPJTrabNaoAss().setConteudo(mesApuracao.get_rendPJTrabNaoAss());
        mesApuracaoCopia.get_rendRecebidoExteriorTrabNaoAssalariado().setConteudo(mesApuracao.get_rendRecebidoExteriorTrabNaoAssalariado());
        mesApuracaoCopia.get_rendRecebidosExteriorOutros().setConteudo(mesApuracao.get_rendRecebidosExteriorOutros());
        mesApuracaoCopia.get_limiteLegalLivroCaixa().setConteudo(mesApuracao.get_limiteLegalLivroCaixa());
        mesApuracaoCopia.get_valorDeducaoLivroCaixa().setConteudo(mesApuracao.get_valorDeducaoLivroCaixa());
        mesApuracaoCopia.get_excessoDeducaoMesSeguinte().setConteudo(mesApuracao.get_excessoDeducaoMesSeguinte());
        // Set only after the ten copies succeed; if any copy above throws, the constructor fails
        // and no panel exists to restore from.
        copiaInicializada=true;
        
        
       
        // Final local so the listener objects created below can all be given this same panel
        // instance.
        final PainelEdicaoDeducaoLivroCaixa painel = this;

        painelValores = new JPanel();
        labelDeducaoMes = new JLabel();
        labelExcessoMesAnterior = new JLabel();
        labelTotalDeducao = new JLabel();
        labelTrabalhoNaoAssalariado = new JLabel();
        labelRendPJTrabNaoAss = new JLabel();
        labelRendExteriorTrabNaoAss = new JLabel();
        labelRendExteriorOutros = new JLabel();
        labelLimiteLegal = new JLabel();
        labelValorDeducao = new JLabel();
        labelExcessoMesSeguinte = new JLabel();
        editDeducaoMes = new JEditValor();
        editExcessoMesAnterior = new JEditValor();
        editTotalDeducao = new JEditValor();
        editTrabalhoNaoAssalariado = new JEditValor();
        editRendPJTrabNaoAss = new JEditValor();
        editRendExteriorTrabNaoAss = new JEditValor();
        editRendExteriorOutros = new JEditValor();
        editLimiteLegal = new JEditValor();
        editValorDeducao = new JEditValor();
        editExcessoMesSeguinte = new JEditValor();
        botaoOk = new JButton();
        botaoCancelar = new JButton();
        labelInformacao = new JLabel();

        // Light grey-blue outer background with a white, thin-bordered inner box that holds the
        // ten rows and the buttons.
        setBackground(new Color(241, 245, 249));
        painelValores.setBackground(new Color(255, 255, 255));
        painelValores.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        labelDeducaoMes.setFont(new Font("Arial", 0, 11));
        labelDeducaoMes.setForeground(new Color(89, 89, 89));
        // Puts the first three characters of the formatted month into the label, e.g. "Janeiro"
        // gives "(Jan.)"; a formatted month shorter than three characters would make substring
        // throw StringIndexOutOfBoundsException.
        labelDeducaoMes.setText("1. Deduções do livro caixa no mês (" +  mesApuracao.getMes().getConteudoFormatado().substring(0, 3) + ".): R$");
        // Each row label gets only a one-pixel bottom border in light grey, which draws a
        // separator line under every row.
        labelDeducaoMes.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelExcessoMesAnterior.setFont(new Font("Arial", 0, 11));
        labelExcessoMesAnterior.setForeground(new Color(89, 89, 89));
        labelExcessoMesAnterior.setText("2. Excesso de dedução do mês anterior: R$");
        labelExcessoMesAnterior.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelTotalDeducao.setFont(new Font("Arial", 0, 11));
        labelTotalDeducao.setForeground(new Color(89, 89, 89));
        // Rows 3, 8, 9 and 10 describe arithmetic that this panel does not perform; it only shows
        // what the month's fields hold. For example, with 1,000.00 in row 1 and 200.00 in row 2,
        // row 3 describes 1,200.00.
        labelTotalDeducao.setText("3. Total de dedução até o mês (1 + 2): R$");
        labelTotalDeducao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelTrabalhoNaoAssalariado.setFont(new Font("Arial", 0, 11));
        labelTrabalhoNaoAssalariado.setForeground(new Color(89, 89, 89));
        labelTrabalhoNaoAssalariado.setText("4. Rendimentos de P.F. de trabalho não assalariado: R$");
        labelTrabalhoNaoAssalariado.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelRendPJTrabNaoAss.setFont(new Font("Arial", 0, 11));
        labelRendPJTrabNaoAss.setForeground(new Color(89, 89, 89));
        labelRendPJTrabNaoAss.setText("5. Rendimentos de P.J. de trabalho não assalariado: R$");
        labelRendPJTrabNaoAss.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelRendExteriorTrabNaoAss.setFont(new Font("Arial", 0, 11));
        labelRendExteriorTrabNaoAss.setForeground(new Color(89, 89, 89));
        labelRendExteriorTrabNaoAss.setText("6. Rend. exterior - parcela relativa a trab. não assalariado: R$");
        labelRendExteriorTrabNaoAss.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelRendExteriorOutros.setFont(new Font("Arial", 0, 11));
        labelRendExteriorOutros.setForeground(new Color(89, 89, 89));
        labelRendExteriorOutros.setText("7. Outros rendimentos recebidos no exterior: R$");
        labelRendExteriorOutros.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelLimiteLegal.setFont(new Font("Arial", 0, 11));
        labelLimiteLegal.setForeground(new Color(89, 89, 89));
        labelLimiteLegal.setText("8. Limite legal do livro caixa (4 + 5 + 6): R$");
        labelLimiteLegal.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelValorDeducao.setFont(new Font("Arial", 0, 11));
        labelValorDeducao.setForeground(new Color(89, 89, 89));
        // Continuing the example, if row 8 were 900.00, row 9 describes the smaller of 1,200.00
        // and 900.00, which is 900.00.
        labelValorDeducao.setText("9. Valor total da dedução do livro caixa (3 ou 8, o menor): R$");
        labelValorDeducao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelExcessoMesSeguinte.setFont(new Font("Arial", 0, 11));
        labelExcessoMesSeguinte.setForeground(new Color(89, 89, 89));
        // With the same numbers, row 10 describes 1,200.00 minus 900.00, which is 300.00; if row 3
        // were at most row 8, the text says nothing carries over.
        labelExcessoMesSeguinte.setText("10. Excesso para o mês seguinte (3 - 8, se positivo): R$");
        labelExcessoMesSeguinte.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        

        // Rows 1 and 5, the two editable rows, each get a focus listener of their own type, and
        // the other eight editors share one listener type; each listener holds the same panel
        // reference.
        editDeducaoMes.addFocusListener(new DeducaoFocusListener(painel));
        editExcessoMesAnterior.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));
        editTotalDeducao.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));
        editTrabalhoNaoAssalariado.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));
        editRendPJTrabNaoAss.addFocusListener(new DeducaoLivroCaixaFocusLostListener(painel));

        editRendExteriorTrabNaoAss.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));
        editRendExteriorOutros.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));
        editLimiteLegal.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));

        editValorDeducao.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));

        editExcessoMesSeguinte.addFocusListener(new DeducaoLivroCaixaNoopFocusListener(painel));


        botaoOk.setMnemonic('O');
        botaoOk.setText("OK");
        // OK and Cancelar get different action listener types, both built with this panel; the two
        // static closing methods below differ only in whether the snapshot is copied back.
        botaoOk.addActionListener(new DeducaoLivroCaixaActionListener(painel));
        

        botaoCancelar.setMnemonic('C');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new DeducaoLivroCaixaSecondActionListener(painel));
        

        // The inner layout has two columns, labels then editors, separated by a fixed 3-pixel gap,
        // with the OK and Cancelar buttons on their own row indented 195 pixels.
        GroupLayout painelValoresLayout = new GroupLayout(painelValores);
        painelValores.setLayout(painelValoresLayout);
        painelValoresLayout.setHorizontalGroup(
            painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelValoresLayout.createSequentialGroup()
                .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(painelValoresLayout.createSequentialGroup()
                        .addContainerGap()
                        .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING, false)
                            .add(labelExcessoMesAnterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(labelDeducaoMes, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE)
                            .add(labelLimiteLegal, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                            .add(labelTotalDeducao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(labelTrabalhoNaoAssalariado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(labelRendPJTrabNaoAss, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(labelRendExteriorTrabNaoAss, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(labelRendExteriorOutros, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(labelValorDeducao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(labelExcessoMesSeguinte, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(3, 3, 3)
                        .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(editRendPJTrabNaoAss, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING, false)
                                .add(editTrabalhoNaoAssalariado, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(editTotalDeducao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(editExcessoMesAnterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(editDeducaoMes, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                            .add(editRendExteriorTrabNaoAss, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .add(editRendExteriorOutros, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .add(editLimiteLegal, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .add(editValorDeducao, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                            .add(editExcessoMesSeguinte, GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)))
                    .add(painelValoresLayout.createSequentialGroup()
                        .add(195, 195, 195)
                        .add(botaoOk)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(botaoCancelar)))
                .addContainerGap())
        );

        // Gives both buttons the same width so "OK" is not narrower than "Cancelar".
        painelValoresLayout.linkSize(new Component[] {botaoCancelar, botaoOk}, GroupLayout.HORIZONTAL);

        // Rows are stacked top to bottom in the order of their numbers, each label sharing a
        // parallel group with its editor so the two line up; most rows prefer a height of 28
        // pixels.
        painelValoresLayout.setVerticalGroup(
            painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelValoresLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelValoresLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, editDeducaoMes, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, labelDeducaoMes, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelExcessoMesAnterior, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(editExcessoMesAnterior, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelTotalDeducao, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(editTotalDeducao, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelTrabalhoNaoAssalariado, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(editTrabalhoNaoAssalariado, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(labelRendPJTrabNaoAss, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
                    .add(editRendPJTrabNaoAss, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelRendExteriorTrabNaoAss, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(editRendExteriorTrabNaoAss, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelRendExteriorOutros, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(editRendExteriorOutros, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(editLimiteLegal, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, labelLimiteLegal, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelValorDeducao, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(editValorDeducao, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(labelExcessoMesSeguinte, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                    .add(editExcessoMesSeguinte, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(painelValoresLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(botaoOk)
                    .add(botaoCancelar))
                .addContainerGap())
        );

        // Gives both buttons the same height as well as the same width.
        painelValoresLayout.linkSize(new Component[] {botaoCancelar, botaoOk}, GroupLayout.VERTICAL);

        // Forces row 1's editor and label and row 5's label to a common height, which keeps the
        // rows whose groups use TRAILING alignment level with the rest.
        painelValoresLayout.linkSize(new Component[] {editDeducaoMes, labelDeducaoMes, labelRendPJTrabNaoAss}, GroupLayout.VERTICAL);

        // Screen readers announce row 1's editor by this accessible name.
        editDeducaoMes.getAccessibleContext().setAccessibleName("Valor");

        labelInformacao.setFont(new Font("Arial", 0, 11));
        labelInformacao.setForeground(new Color(89, 89, 89));
        labelInformacao.setHorizontalAlignment(SwingConstants.CENTER);
        // HTML text lets the long instruction wrap over several lines instead of widening the
        // panel; the leading non-breaking spaces indent its first line.
        labelInformacao.setText(
                        "<html>&nbsp;&nbsp;&nbsp;&nbsp;Informação do valor da dedução do livro caixa e do valor dos rendimentos recebidos de pessoa física " +
                        "referente ao trabalho não assalariado, necessários para o cálculo do limite legal do livro caixa:</html>");
        labelInformacao.setBorder(null);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The information label has minimum and preferred width zero and may grow without limit,
        // so it takes the width set by the value box and wraps inside it, while the value box
        // keeps its preferred size and is aligned to the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(labelInformacao, 0, 0, Short.MAX_VALUE)
                    .add(GroupLayout.TRAILING, painelValores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Stacks the information label above the value box at their preferred heights, with a
        // bottom gap of at least 26 pixels that may grow when the panel is taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(labelInformacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelValores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(26, Short.MAX_VALUE))
        );
        // Binding happens after layout: each editor receives the live month's field object, then
        // gets its read-only and enabled flags. Only rows 1 and 5 end up writable and enabled.
        editDeducaoMes.setInformacao(mesApuracao.get_deducoesLivroCaixaMes());
        editDeducaoMes.getInformacao().setReadOnly(false);
        editDeducaoMes.getInformacao().setHabilitado(true);
        // Rows 2, 3, 4 and 6 to 10 are set read-only and disabled, so within this panel their
        // values change only through the month itself or the restore step.
        editExcessoMesAnterior.setInformacao(mesApuracao.get_excessoDeducaoMesAnterior());
        editExcessoMesAnterior.getInformacao().setReadOnly(true);
        editExcessoMesAnterior.getInformacao().setHabilitado(false);
        editTotalDeducao.setInformacao(mesApuracao.get_totalDeducaoMes());
        editTotalDeducao.getInformacao().setReadOnly(true);
        editTotalDeducao.getInformacao().setHabilitado(false);
        editTrabalhoNaoAssalariado.setInformacao(mesApuracao.getTrabalhoNaoAssalariado());
        editTrabalhoNaoAssalariado.getInformacao().setReadOnly(true);
        editTrabalhoNaoAssalariado.getInformacao().setHabilitado(false);
        editRendPJTrabNaoAss.setInformacao(mesApuracao.get_rendPJTrabNaoAss());
        editRendPJTrabNaoAss.getInformacao().setReadOnly(false);
        editRendPJTrabNaoAss.getInformacao().setHabilitado(true);
        editRendExteriorTrabNaoAss.setInformacao(mesApuracao.get_rendRecebidoExteriorTrabNaoAssalariado());
        editRendExteriorTrabNaoAss.getInformacao().setReadOnly(true);
        editRendExteriorTrabNaoAss.getInformacao().setHabilitado(false);
        editRendExteriorOutros.setInformacao(mesApuracao.get_rendRecebidosExteriorOutros());
        editRendExteriorOutros.getInformacao().setReadOnly(true);
        editRendExteriorOutros.getInformacao().setHabilitado(false);
        editLimiteLegal.setInformacao(mesApuracao.get_limiteLegalLivroCaixa());
        editLimiteLegal.getInformacao().setReadOnly(true);
        editLimiteLegal.getInformacao().setHabilitado(false);
        editValorDeducao.setInformacao(mesApuracao.get_valorDeducaoLivroCaixa());
        editValorDeducao.getInformacao().setReadOnly(true);
        editValorDeducao.getInformacao().setHabilitado(false);
        editExcessoMesSeguinte.setInformacao(mesApuracao.get_excessoDeducaoMesSeguinte());
        editExcessoMesSeguinte.getInformacao().setReadOnly(true);
        editExcessoMesSeguinte.getInformacao().setHabilitado(false);
        // Passes the two buttons to a shared helper that sets their tab traversal keys.
        DialogUtils.setTabTraversalKeys(new JButton[]{this.botaoOk, this.botaoCancelar});
    }

    /**
     * Commits the formatted text of the row 1 editor into the month's livro caixa deduction.
     */
    static void editDeducaoMesFocusLost(PainelEdicaoDeducaoLivroCaixa painel, FocusEvent evt) {
        // Reads the editor's bound value as formatted text and stores it, through the String
        // overload of setConteudo, in the live month's row 1 field. The FocusEvent is not used.
        painel.mesApuracao.get_deducoesLivroCaixaMes().setConteudo(painel.editDeducaoMes.getInformacao().getConteudoFormatado());
    }

    /**
     * Commits the formatted text of the row 5 editor into the month's P.J. non-salaried income.
     */
    static void editRendPJTrabNaoAssFocusLost(PainelEdicaoDeducaoLivroCaixa painel, FocusEvent evt) {
        // Same round trip as for row 1, applied to the P.J. non-salaried income field; the
        // FocusEvent is not used either.
        painel.mesApuracao.get_rendPJTrabNaoAss().setConteudo(painel.editRendPJTrabNaoAss.getInformacao().getConteudoFormatado());
    }

    /**
     * Hides the dialog without restoring anything, so whatever the live month now holds, including
     * edits already written by the focus-lost methods, is kept. The dialog is hidden, not
     * disposed. Requires the panel to be inside a JDialog: getRoot returns null outside any
     * window, which gives a NullPointerException, and another window type gives a
     * ClassCastException.
     */
    static void fecharDialogo(PainelEdicaoDeducaoLivroCaixa painel, ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(painel)).setVisible(false);
    }

    // restaura os valores copiados no construtor e fecha o dialogo
    static void restaurarCopiaEFecharDialogo(PainelEdicaoDeducaoLivroCaixa painel, ActionEvent evt) {
        // Copies all ten snapshot values back into the live month, undoing any change made while
        // the panel was open, before the dialog is hidden. If the flag were false, the dialog
        // would just be hidden and the live month left as it is.
        if (painel.copiaInicializada) {
            painel.mesApuracao.get_deducoesLivroCaixaMes().setConteudo(painel.mesApuracaoCopia.get_deducoesLivroCaixaMes());
            painel.mesApuracao.get_excessoDeducaoMesAnterior().setConteudo(painel.mesApuracaoCopia.get_excessoDeducaoMesAnterior());
            painel.mesApuracao.get_totalDeducaoMes().setConteudo(painel.mesApuracaoCopia.get_totalDeducaoMes());
            painel.mesApuracao.getTrabalhoNaoAssalariado().setConteudo(painel.mesApuracaoCopia.getTrabalhoNaoAssalariado());
            painel.mesApuracao.get_rendPJTrabNaoAss().setConteudo(painel.mesApuracaoCopia.get_rendPJTrabNaoAss());
            painel.mesApuracao.get_rendRecebidoExteriorTrabNaoAssalariado().setConteudo(painel.mesApuracaoCopia.get_rendRecebidoExteriorTrabNaoAssalariado());
            painel.mesApuracao.get_rendRecebidosExteriorOutros().setConteudo(painel.mesApuracaoCopia.get_rendRecebidosExteriorOutros());
            painel.mesApuracao.get_limiteLegalLivroCaixa().setConteudo(painel.mesApuracaoCopia.get_limiteLegalLivroCaixa());
            painel.mesApuracao.get_valorDeducaoLivroCaixa().setConteudo(painel.mesApuracaoCopia.get_valorDeducaoLivroCaixa());
            painel.mesApuracao.get_excessoDeducaoMesSeguinte().setConteudo(painel.mesApuracaoCopia.get_excessoDeducaoMesSeguinte());
        }
        ((JDialog) SwingUtilities.getRoot(painel)).setVisible(false);
    }
}
