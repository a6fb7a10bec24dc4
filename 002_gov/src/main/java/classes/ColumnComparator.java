/*
 * Orders table rows by the text of one column with accents removed, as TabelasBasicas uses it to
 * sort tables.
 */
package classes;

import java.util.Comparator;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.UtilitariosString;

final class ColumnComparator implements Comparator
{
  private final int column;

  ColumnComparator(int column)
  {
    this.column = column;
  }

  @Override
  public final int compare(Object o1, Object o2)
  {
    ElementoTabela a = (ElementoTabela) o1;
    ElementoTabela b = (ElementoTabela) o2;

    // rows shorter than the sort column fall back to the first column
    if (column >= a.size())
    {
      return UtilitariosString
          .removeAcentos(a.getConteudo(0))
          .compareTo(UtilitariosString.removeAcentos(b.getConteudo(0)));
    }
    else
    {
      // String.compareTo compares character codes, so the order is case-sensitive: "Zeta" sorts
      // before "alfa".
      return UtilitariosString
          .removeAcentos(a.getConteudo(column))
          .compareTo(UtilitariosString.removeAcentos(b.getConteudo(column)));
    }
  }
}
