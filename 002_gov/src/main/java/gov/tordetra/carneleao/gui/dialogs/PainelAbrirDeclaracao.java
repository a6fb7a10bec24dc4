/*
 * Panel for the dialog that lists declarations in a DeclaracaoTable and lets the user open one,
 * print the list, cancel or get help. The constructor creates the components, wires Ok, Cancelar
 * and Imprimir to listener objects built with this panel, and attaches selection and mouse
 * listeners to the table. Two GroupLayouts place the table beside a vertical column of buttons,
 * with the label above. Opening hides the dialog, maps the selected view row to a model row and
 * passes that row's id to ScreenNavigator.openDeclaration.
 */
package gov.tordetra.carneleao.gui.dialogs;

import classes.AcaoImprimirListaDeclaracoes;
import classes.DialogUtils;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.gui.DeclaracaoTable;
import gov.tordetra.carneleao.gui.ScreenNavigator;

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

public class PainelAbrirDeclaracao extends JPanel{

	private JLabel rotuloSelecione;
    private JButton botaoAjuda;
    private JButton botaoCancelar;
    private JButton botaoImprimir;
    /**
     * Package-visible, like tabelaDeclaracoes, so classes of this package can reach them.
     */
    JButton botaoOk;
    private JPanel painelBotoes;
    private JScrollPane scrollTabela;
    DeclaracaoTable tabelaDeclaracoes;

    public PainelAbrirDeclaracao() {
        rotuloSelecione = new JLabel();
        painelBotoes = new JPanel();
        botaoOk = new JButton();
        botaoCancelar = new JButton();
        botaoAjuda = new JButton();
        botaoImprimir = new JButton();
        scrollTabela = new JScrollPane();
        tabelaDeclaracoes = new DeclaracaoTable();

        // The same background color is set on painelBotoes, so the button column blends into the
        // panel.
        setBackground(new Color(241, 245, 249));
        setForeground(new Color(255, 255, 255));
        // Style 0 is Font.PLAIN, at 11 points.
        rotuloSelecione.setFont(new Font("Arial", 0, 11)); 
        rotuloSelecione.setForeground(new Color(0, 74, 106));
        rotuloSelecione.setText("Selecione o Demonstrativo que deseja abrir");

        painelBotoes.setBackground(new Color(241, 245, 249));
        painelBotoes.setForeground(new Color(255, 255, 255));

        botaoOk.setMnemonic('O');
        botaoOk.setText("Ok");
        // Ok starts disabled; the constructor itself never enables it.
        botaoOk.setEnabled(false);
        botaoOk.addActionListener(new OkButtonListener(this));

        botaoCancelar.setMnemonic('C');
        botaoCancelar.setText("Cancelar");
        botaoCancelar.addActionListener(new CancelarListener(this));

        
        // Ajuda gets no action listener; it is tied to the help topic by setHelpID further down.
        botaoAjuda.setMnemonic('A');
        botaoAjuda.setText("Ajuda");

        botaoImprimir.setMnemonic('i');
        botaoImprimir.setText("Imprimir");
        botaoImprimir.addActionListener(new ImprimirListener(this));

        GroupLayout painelBotoesLayout = new GroupLayout(painelBotoes);
        painelBotoes.setLayout(painelBotoesLayout);
        painelBotoesLayout.setHorizontalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, painelBotoesLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelBotoesLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, botaoImprimir, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, botaoOk, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, painelBotoesLayout.createParallelGroup(GroupLayout.LEADING, false)
                        .add(botaoCancelar, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
                        .add(botaoAjuda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Makes all four buttons the same width; the vertical link below leaves Imprimir out, so
        // only Ok, Cancelar and Ajuda share one height.
        painelBotoesLayout.linkSize(new Component[] {botaoAjuda, botaoCancelar, botaoImprimir, botaoOk}, GroupLayout.HORIZONTAL);

        painelBotoesLayout.setVerticalGroup(
            painelBotoesLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelBotoesLayout.createSequentialGroup()
                .add(botaoOk)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoCancelar)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoAjuda)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(botaoImprimir)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        painelBotoesLayout.linkSize(new Component[] {botaoAjuda, botaoCancelar, botaoOk}, GroupLayout.VERTICAL);

        botaoOk.getAccessibleContext().setAccessibleName("OK");

        // Inside a JScrollPane the table shows its column header and scrolls when the rows exceed
        // the view.
        scrollTabela.setViewportView(tabelaDeclaracoes);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, rotuloSelecione)
                    .add(layout.createSequentialGroup()
                        .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(painelBotoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(rotuloSelecione)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(painelBotoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(layout.createSequentialGroup()
                        .add(scrollTabela, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE)
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Screen readers announce this text, which tells the user to press TAB to reach the table
        // and the arrow keys to move between rows.
        rotuloSelecione.getAccessibleContext().setAccessibleName("Selecione o demonstrativo que deseja abrir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");

        // The panel and the Ajuda button point to the same help topic.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Abrir Demonstrativo");
        
        PlataformaPPGD.getPlataforma().setHelpID(botaoAjuda, "Como fazer para.../Abrir Demonstrativo");
        
        tabelaDeclaracoes.addSelectionListener(new SelecaoDeclaracaoListener(this));

		tabelaDeclaracoes.addMouseListener(new MouseDeclaracaoListener(this));

		// A white viewport makes the area below the last row white instead of the panel color.
		scrollTabela.getViewport().setBackground(Color.WHITE);
        
    }

    // Abre a declaração selecionada na tabela
    void botaoOkActionPerformed(ActionEvent evt) {
        // The dialog is hidden before the declaration opens. With no selection, getSelectedRow
        // returns -1 and the sorter's conversion throws outside the try.
        DialogUtils.hideRootWindow(this);
        int linhaModelo = ((TableRowSorter) tabelaDeclaracoes.getRowSorter()).convertRowIndexToModel(tabelaDeclaracoes.getSelectedRow());
        // getIdDeclaracaoAt gets the model index, so the id matches the clicked row even after
        // sorting.
        IdDeclaracaoCarneLeao idDeclaracao = tabelaDeclaracoes.getIdDeclaracaoAt(linhaModelo);
        try {
            // openDeclaration only prints other exceptions, so HashInvalidoException is the only
            // one that reaches this catch.
            ScreenNavigator.openDeclaration(idDeclaracao, true);
        } catch (HashInvalidoException e) {
            // handleError offers to restore the corrupted file from its backup.
            ScreenNavigator.handleError(e);
        }
    }

    void botaoCancelarActionPerformed(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }

    void botaoImprimirActionPerformed(ActionEvent evt) {
        // The dialog is hidden first, then the print action runs with the same event.
        DialogUtils.hideRootWindow(this);
        AcaoImprimirListaDeclaracoes acao = new AcaoImprimirListaDeclaracoes();
        acao.actionPerformed(evt);
    }
}
