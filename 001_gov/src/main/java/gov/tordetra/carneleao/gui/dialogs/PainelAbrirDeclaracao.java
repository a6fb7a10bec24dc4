/*
 * Builds the panel of a dialog for choosing a saved demonstrativo to open. It shows an instruction
 * label on top, the DeclaracaoTable inside a scroll pane, and a column of Ok, Cancelar, Ajuda and
 * Imprimir buttons to the right of the table. The constructor creates every component, attaches
 * listener objects that receive this panel, and lays everything out with two GroupLayouts: one for
 * the buttons and one for the whole panel. The static methods at the end close or hide the dialog
 * and then open the selected row's declaration or run the print action.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.IconLoader;
import classes.ImprimirAction;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.ControladorPrincipal;
import gov.tordetra.carneleao.gui.DeclaracaoTable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.persistenciagenerica.HashInvalidoException;

public class PainelAbrirDeclaracao extends JPanel {
    private JLabel rotulo;

    private JPanel painelBotoes;

    /**
     * Package-private, like tabelaDemonstrativos, so other classes of this package can reach both
     * through a panel reference.
     */
    JButton botaoOk;

    private JButton botaoCancelar;

    private JButton botaoAjuda;

    private JButton botaoImprimir;

    private JScrollPane painelRolagem;

    DeclaracaoTable tabelaDemonstrativos;

    /** Creates new form PainelAbrirDeclaracao */
    public PainelAbrirDeclaracao() {
        this.rotulo = new JLabel();
        this.painelBotoes = new JPanel();
        this.botaoOk = new JButton();
        this.botaoCancelar = new JButton();
        this.botaoAjuda = new JButton();
        this.botaoImprimir = new JButton();
        this.painelRolagem = new JScrollPane();
        this.tabelaDemonstrativos = new DeclaracaoTable();

        // The same light background is set on painelBotoes below, so the button column blends with
        // the panel.
        setBackground(new Color(241, 245, 249));
        setForeground(new Color(255, 255, 255));
        // Style 0 is Font.PLAIN.
        this.rotulo.setFont(new Font("Arial", 0, 11));
        this.rotulo.setForeground(new Color(0, 74, 106));
        this.rotulo
                .setText("Selecione o Demonstrativo que deseja abrir");
        this.painelBotoes.setBackground(new Color(241, 245, 249));
        this.painelBotoes.setForeground(new Color(255, 255, 255));
        // The mnemonics give keyboard shortcuts: O for Ok, C for Cancelar, A for Ajuda and i for
        // Imprimir.
        this.botaoOk.setMnemonic('O');
        this.botaoOk.setText("Ok"); // NOI18N
        // Ok starts disabled, because opening needs a selected row. Nothing in this constructor
        // enables it.
        this.botaoOk.setEnabled(false);
        this.botaoOk.addActionListener(new AbrirDeclaracaoOkListener(this));
        this.botaoCancelar.setMnemonic('C');
        this.botaoCancelar.setText("Cancelar");
        this.botaoCancelar.addActionListener(new AbrirDeclaracaoCancelarListener(this));
        this.botaoAjuda.setMnemonic('A');
        // Ajuda gets no action listener here. Its help topic is bound through setHelpID near the
        // end of the constructor.
        this.botaoAjuda.setText("Ajuda");
        this.botaoImprimir.setMnemonic('i');
        this.botaoImprimir.setText("Imprimir");
        this.botaoImprimir.addActionListener(new AbrirDeclaracaoImprimirListener(this));
        // Horizontally, the buttons share one column between container gaps. Each can grow without
        // limit, and Imprimir, Ok and Cancelar have a preferred width of 90.
        GroupLayout painelBotoesLayout = new GroupLayout(this.painelBotoes);
        this.painelBotoes.setLayout(painelBotoesLayout);
        painelBotoesLayout
                .setHorizontalGroup(painelBotoesLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                GroupLayout.TRAILING,
                                painelBotoesLayout
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .add(
                                                painelBotoesLayout
                                                        .createParallelGroup(
                                                                GroupLayout.TRAILING)
                                                        .add(
                                                                GroupLayout.LEADING,
                                                                this.botaoImprimir,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                90,
                                                                Short.MAX_VALUE)
                                                        .add(
                                                                GroupLayout.LEADING,
                                                                this.botaoOk,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                90,
                                                                Short.MAX_VALUE)
                                                        .add(
                                                                GroupLayout.LEADING,
                                                                painelBotoesLayout
                                                                        .createParallelGroup(
                                                                                GroupLayout.LEADING,
                                                                                false)
                                                                        .add(
                                                                                this.botaoCancelar,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                90,
                                                                                Short.MAX_VALUE)
                                                                        .add(
                                                                                this.botaoAjuda,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                Short.MAX_VALUE)))
                                        .addContainerGap()));
        // Linking the widths makes all four buttons as wide as the widest one.
        painelBotoesLayout.linkSize(new Component[] { this.botaoAjuda,
                this.botaoCancelar, this.botaoImprimir, this.botaoOk },
                GroupLayout.HORIZONTAL);
        // Vertically, the buttons stack as Ok, Cancelar, Ajuda, Imprimir. The trailing container
        // gap absorbs any extra height, so the buttons stay packed at the top.
        painelBotoesLayout
                .setVerticalGroup(painelBotoesLayout
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                painelBotoesLayout
                                        .createSequentialGroup()

                                        .add(this.botaoOk)
                                        .addPreferredGap(
                                                LayoutStyle.RELATED)
                                        .add(this.botaoCancelar)
                                        .addPreferredGap(
                                                LayoutStyle.RELATED)
                                        .add(this.botaoAjuda)
                                        .addPreferredGap(
                                                LayoutStyle.RELATED)
                                        .add(this.botaoImprimir)
                                        .addContainerGap(
                                                GroupLayout.DEFAULT_SIZE,
                                                Short.MAX_VALUE)));
        // Heights are linked only for Ajuda, Cancelar and Ok; Imprimir keeps its own height.
        painelBotoesLayout.linkSize(
                new Component[] { this.botaoAjuda, this.botaoCancelar,
                        this.botaoOk }, GroupLayout.VERTICAL);

        // Screen readers announce "OK" while the visible text is "Ok".
        this.botaoOk.getAccessibleContext().setAccessibleName("OK");

        // The table goes into the scroll pane before the layout places painelRolagem.
        this.painelRolagem.setViewportView(this.tabelaDemonstrativos);

        GroupLayout layoutPadrao = new GroupLayout(this);
        this.setLayout(layoutPadrao);
        // Horizontally, the label sits on top aligned to the left. Below it, the scroll pane
        // (preferred width 616, free to grow) is followed by the button panel at its preferred
        // width, so extra width goes to the table.
        layoutPadrao
                .setHorizontalGroup(layoutPadrao
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                GroupLayout.TRAILING,
                                layoutPadrao
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .add(
                                                layoutPadrao
                                                        .createParallelGroup(
                                                                GroupLayout.TRAILING)
                                                        .add(
                                                                GroupLayout.LEADING,
                                                                this.rotulo)
                                                        .add(
                                                                layoutPadrao
                                                                        .createSequentialGroup()
                                                                        .add(
                                                                                this.painelRolagem,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                616,
                                                                                Short.MAX_VALUE)
                                                                        .addPreferredGap(
                                                                                LayoutStyle.RELATED)
                                                                        .add(
                                                                                this.painelBotoes,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                GroupLayout.DEFAULT_SIZE,
                                                                                GroupLayout.PREFERRED_SIZE)))
                                        .addContainerGap()));
        // Vertically, the scroll pane stays at 239 because its minimum and maximum equal its
        // preferred size. Extra height goes to the empty gap after the scroll pane and to the
        // stretchable button panel.
        layoutPadrao
                .setVerticalGroup(layoutPadrao
                        .createParallelGroup(GroupLayout.LEADING)
                        .add(
                                layoutPadrao
                                        .createSequentialGroup()
                                        .addContainerGap()
                                        .add(this.rotulo)
                                        .addPreferredGap(
                                                LayoutStyle.RELATED)
                                        .add(
                                                layoutPadrao
                                                        .createParallelGroup(
                                                                GroupLayout.LEADING)
                                                        .add(
                                                                this.painelBotoes,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                Short.MAX_VALUE)
                                                        .add(
                                                                layoutPadrao
                                                                        .createSequentialGroup()
                                                                        .add(
                                                                                this.painelRolagem,
                                                                                GroupLayout.PREFERRED_SIZE,
                                                                                239,
                                                                                GroupLayout.PREFERRED_SIZE)
                                                                        .add(
                                                                                0,
                                                                                0,
                                                                                Short.MAX_VALUE)))
                                        .addContainerGap()));

        // The accessible name carries keyboard instructions: a screen reader user learns to press
        // TAB to reach the table and to use the arrow keys to move through the rows.
        this.rotulo
                .getAccessibleContext()
                .setAccessibleName(
                        "Selecione o demonstrativo que deseja abrir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");

        // The panel and the help button point at the same help topic.
        PlataformaPPGD.getPlataforma().setHelpID(this,
                "Como fazer para.../Abrir Demonstrativo");
        PlataformaPPGD.getPlataforma().setHelpID(this.botaoAjuda,
                "Como fazer para.../Abrir Demonstrativo");

        // Selection changes in the table go to AbrirDeclaracaoSelecaoListener, which is built with
        // this panel.
        this.tabelaDemonstrativos.adicionarListenerSelecao(new AbrirDeclaracaoSelecaoListener(this));

        // Mouse events on the table go to AbrirDeclaracaoMouseListener, which is also built with
        // this panel.
        this.tabelaDemonstrativos.addMouseListener(new AbrirDeclaracaoMouseListener(this));

        // The viewport is painted white, so the empty area below the last row is white rather than
        // the panel's background colour.
        this.painelRolagem.getViewport().setBackground(Color.WHITE);

    }

    // Abre o demonstrativo selecionado na tabela
    static void botaoOkAcionado(PainelAbrirDeclaracao painel, ActionEvent event) {
        // The dialog closes first, and the table's selection is read afterwards.
        IconLoader.fecharDialogo(painel);
        // getSelectedRow returns a view index, and converting it through the TableRowSorter gives
        // the model row that getIdDeclaracao expects. For example, after sorting, view row 0 may
        // be model row 4. A row must be selected.
        int linhaModelo = ((TableRowSorter<?>) painel.tabelaDemonstrativos.getRowSorter())
                .convertRowIndexToModel(painel.tabelaDemonstrativos.getSelectedRow());
        IdDeclaracaoCarneLeao idDeclaracao = painel.tabelaDemonstrativos.getIdDeclaracao(linhaModelo);
        try {
            // The value true is passed on to abrirDeclaracao. A HashInvalidoException is handed to
            // ControladorPrincipal.tratarHashInvalido instead of reaching the caller.
            ControladorPrincipal.abrirDeclaracao(idDeclaracao, true);
        } catch (HashInvalidoException e) {
            ControladorPrincipal.tratarHashInvalido(e);
        }
    }

    /**
     * Hides the root window without disposing of it. The panel must sit inside a JDialog, or the
     * cast fails.
     */
    static void botaoCancelarAcionado(PainelAbrirDeclaracao painel, ActionEvent event) {
        ((JDialog) SwingUtilities.getRoot(painel)).setVisible(false);
    }

    static void botaoImprimirAcionado(PainelAbrirDeclaracao painel, ActionEvent event) {
        // Closes the dialog first, then runs a new ImprimirAction with the same event.
        IconLoader.fecharDialogo(painel);
        ImprimirAction acaoImprimir = new ImprimirAction();
        acaoImprimir.actionPerformed(event);
    }

}
