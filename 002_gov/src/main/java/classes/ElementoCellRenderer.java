/*
 * Renders each table element in a list by its column 1 text; a null entry passes null to the
 * default renderer, which shows empty text.
 */
package classes;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

import serpro.ppgd.negocio.ElementoTabela;

public final class ElementoCellRenderer extends DefaultListCellRenderer
{
  @Override
  public final Component getListCellRendererComponent(JList list, Object entry, int index, boolean isSelected, boolean flag)
  {
    String s = null;
    if (entry != null)
    {
      ElementoTabela tab = (ElementoTabela) entry;
      s = tab.getConteudo(1);
    }

    return super.getListCellRendererComponent(list, s, index, isSelected, flag);
  }
}
