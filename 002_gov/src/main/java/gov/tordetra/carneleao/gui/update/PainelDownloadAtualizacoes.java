/*
 * Builds the panel that shows an update download in progress. A white header with the title sits
 * above a content area holding a transfer label, a progress bar, a percent label and a cancel
 * button, all laid out over an image background. The labels start with sample text and the bar
 * spans 0 to 100, so the code driving the download updates them through the getters. Cancel only
 * hides the enclosing window.
 */
package gov.tordetra.carneleao.gui.update;

import classes.DialogUtils;

import gov.tordetra.carneleao.gui.componente.JImagemPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.LayoutStyle;

import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * The fields are created in the constructor and never reassigned, so the getters always return the
 * components that are placed in the layout.
 */
public class PainelDownloadAtualizacoes extends JPanel {

    private JButton cancelButton;
    private JImagemPanel headerPanel;
    private JImagemPanel backgroundPanel;
    private JPanel contentPanel;
    private JLabel transferLabel;
    private JLabel percentLabel;
    private JLabel titleLabel;
    private JProgressBar progressBar;

    public PainelDownloadAtualizacoes() {

        backgroundPanel = new JImagemPanel();
        contentPanel = new JPanel();
        cancelButton = new JButton();
        transferLabel = new JLabel();
        progressBar = new JProgressBar();
        percentLabel = new JLabel();

        headerPanel = new JImagemPanel();
        titleLabel = new JLabel();

        // The outer line border frames the whole panel, including the header.
        setBorder(BorderFactory.createLineBorder(new java.awt.Color(141, 189, 232)));
        backgroundPanel.setBackground(Color.white);
        backgroundPanel.setBorder((null));
        backgroundPanel.setForeground(Color.white);

        contentPanel.setBorder((null));
        // Because the panel is non-opaque, backgroundPanel's image shows through behind the labels
        // and bar.
        contentPanel.setOpaque(false);

        cancelButton.setText("Cancelar");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        transferLabel.setForeground(new Color(0, 74, 106));
        // This placeholder text and the percent text below are shown until a caller replaces them
        // through the getters.
        transferLabel.setText("Transferindo arquivo 1 de 1");

        percentLabel.setForeground(new Color(0, 74, 106));
        percentLabel.setText("39 % completo");

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // The labels and bar share one left-aligned column that can grow. The transfer label's
        // preferred width of 419 sets the panel's natural width. The cancel button is placed after
        // a fixed 180 gap, with a right gap that can shrink to 0 or grow, which keeps it near the
        // middle at the natural width.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(transferLabel, GroupLayout.DEFAULT_SIZE, 419, Short.MAX_VALUE)
                .addComponent(progressBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(percentLabel)
                .addGap(0, 0, Short.MAX_VALUE))))
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addGap(180, 180, 180)
                .addComponent(cancelButton)
                .addGap(0, 179, Short.MAX_VALUE)))
                .addContainerGap())
                );
        // From top to bottom come the transfer label, the bar, the percent label, a stretchable
        // gap with a preferred size of 47, and then the button. Extra height therefore goes into
        // that gap, which keeps the button at the bottom.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(transferLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(progressBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(percentLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 47, Short.MAX_VALUE)
                .addComponent(cancelButton)
                .addContainerGap())
                );

        headerPanel.setBackground(Color.white);

        // A style of 1 is Font.BOLD.
        titleLabel.setFont(new Font("Ubuntu", 1, 15));
        titleLabel.setForeground(new Color(0, 76, 119));
        titleLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png16px/actualize-arrows-couple-in-circle.png")));
        // The exercise constant is appended directly to the text, with no separating space.
        titleLabel.setText("Atualizando o CLEAO" + ConstantesGlobais.EXERCICIO);

        GroupLayout headerPanelLayout = new GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        // The trailing container gap has a preferred size of 289 and can grow, so the title stays
        // near the left edge.
        headerPanelLayout.setHorizontalGroup(
                headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addContainerGap(289, Short.MAX_VALUE))
                );
        headerPanelLayout.setVerticalGroup(
                headerPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(headerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, GroupLayout.DEFAULT_SIZE, 28, Short.MAX_VALUE)
                .addContainerGap())
                );

        GroupLayout backgroundPanelLayout = new GroupLayout(backgroundPanel);
        backgroundPanel.setLayout(backgroundPanelLayout);
        // The content area is inset by container gaps on both sides, while the header spans the
        // full width.
        backgroundPanelLayout.setHorizontalGroup(
                backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(backgroundPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
                .addComponent(headerPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        // The header keeps its preferred height at the top, and the content area takes all
        // remaining height.
        backgroundPanelLayout.setVerticalGroup(
                backgroundPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, backgroundPanelLayout.createSequentialGroup()
                .addComponent(headerPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
                );

        // The panel itself holds only backgroundPanel, which stretches to fill it in both
        // directions.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(backgroundPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(backgroundPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );

        // The two image panels receive their background images after the layouts are set.
        headerPanel.setImagem(DialogUtils.getIcon("/imagens/cabecalhoFundo.png").getImage());
        backgroundPanel.setImagem(DialogUtils.getIcon("/imagens/fundo-update.png").getImage());

        // With a range of 0 to 100, the value given to setValue is read directly as a percentage.
        progressBar.setMinimum(0);
        progressBar.setMaximum(100);
    }

    /**
     * The button is exposed so that a caller can add its own listener alongside the one installed
     * in the constructor.
     */
    public final JButton getCancelButton() {
        return cancelButton;
    }

    public final JLabel getTransferLabel() {
        return transferLabel;
    }

    public final JLabel getPercentLabel() {
        return percentLabel;
    }

    public final JProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * The handler only hides the root window containing this panel. Nothing here stops an ongoing
     * transfer.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        DialogUtils.hideRootWindow(this);
    }
}
