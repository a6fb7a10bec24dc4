/*
 * Tab panel that hosts a DemonstrativoTable in a scroll pane. The constructor builds the table and
 * lays it out with GroupLayout. It then loads the DemonstrativoApuracao of the declaration held by
 * CarneLeaoFacade into the table's model and registers the help topic. The show, hide, activate
 * and close callbacks do nothing, getComponent hands out the table itself, and selectFirstCell
 * starts editing at its first value cell.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.AbaPanel;
import classes.ImageUtils;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.gui.CloseDialogListener;
import gov.tordetra.carneleao.gui.DemonstrativoTableModel;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;

import java.awt.Color;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaDemonstrativo
    extends PainelDemonstrativoAb
    implements AbaPanel {

  private JScrollPane scrollPane;
  private DemonstrativoTable table;

  public PainelAbaDemonstrativo() {
    scrollPane = new JScrollPane();
    table = new DemonstrativoTable();

    // Estilos
    setBackground(new Color(241,245,249));

    // JScrollPane
    scrollPane.setViewportView(table);

    GroupLayout layout = new GroupLayout(this);
    setLayout(layout);

    layout
            .setHorizontalGroup(layout
                    .createParallelGroup(GroupLayout.LEADING)
                    .add(layout
                            .createSequentialGroup()
                            .addContainerGap()
                            .add(scrollPane, GroupLayout.DEFAULT_SIZE,
                                    575, Short.MAX_VALUE)
                            .addContainerGap()));

    // The scroll pane keeps a fixed height of 342 pixels, and the gap below it, at least 111
    // pixels, absorbs any extra height; horizontally the pane stretches from a 575-pixel
    // preference.
    layout
            .setVerticalGroup(layout
                    .createParallelGroup(GroupLayout.LEADING)
                    .add(layout
                            .createSequentialGroup()
                            .addContainerGap()
                            .add(scrollPane, GroupLayout.PREFERRED_SIZE, 342,
                                    GroupLayout.PREFERRED_SIZE)
                            .addContainerGap(111, Short.MAX_VALUE)));

    // Carga.
    CloseDialogListener table = this.table;
    // The table's createModel already filled its model from GuiManager; this then points the model
    // at the statement of the declaration held by CarneLeaoFacade.
    DemonstrativoApuracao dem = CarneLeaoFacade.getInstancia().getDeclaracao()
            .getDemonstrativoApuracao();
    DemonstrativoTableModel model = ((DemonstrativoTableModel) table.getModel());
    model.setDemonstrativo(dem);

    PlataformaPPGD.getPlataforma().setHelpID(this, getHelpId());
  }

  @Override
  public final String getHelpId() {
    return "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Demonstrativo de Apuração";
  }

  @Override
  public final ImageIcon getIcon() {
    return ImageUtils.loadIcon("/icones/png40px/DE_demonstrativo.png");
  }

  @Override
  public final JComponent getComponent() {
    return table;
  }

  @Override
  public final String getTitle() {
    return "Demonstrativo de Apuração";
  }

  @Override
  public final void onShow() {
  }

  @Override
  public final void onHide() {
  }

  @Override
  public final void onActivate() {
  }

  @Override
  public final void onClose() {
  }

  @Override
  public final void selectFirstCell() {
    // With (0, 0), moveToNextCell selects and edits row 0, January, at column 1, skipping column
    // 0.
    table.moveToNextCell(0, 0);
  }
}
