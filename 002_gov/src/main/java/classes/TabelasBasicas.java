/*
 * Loads the program's basic lookup tables from XML files through one shared repository, keeping
 * most of them in static fields after the first successful read. Repository failures go to the
 * shared error handler, and the method then returns the field's current value, null when nothing
 * was loaded. Sorting uses ColumnComparator on column 1, the column ElementoCellRenderer displays.
 */
package classes;

import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.FabricaTratamentoErro;
import serpro.ppgd.negocio.util.TrataErroSistemicoIf;
import serpro.ppgd.repositorio.RepositorioException;
import serpro.ppgd.repositorio.RepositorioTabelasBasicasIf;
import serpro.ppgd.repositorio.repositorioXML.RepositorioTabelasBasicasXML;

public abstract class TabelasBasicas
{
  private static RepositorioTabelasBasicasIf repository =
      new RepositorioTabelasBasicasXML();

  private static TrataErroSistemicoIf trataErroSistemico =
      FabricaTratamentoErro.getTrataErroSistemico();

  private static boolean useCache = true;

  /**
   * Holds tables loaded by loadTable, keyed by the name without the .xml suffix.
   */
  private static Hashtable cache = new Hashtable();

  private static List ufsList;

  private static List incomeOrigins;

  private static List occupations;

  private static List addressTypes;

  public static List loadUfs(int columnId)
  {
    try
    {
      if (ufsList == null)
      {
        ufsList = repository.recuperarObjetosTabela("ufssigla.xml", useCache);
      }

      // Re-sorted on every call, then column 1 of each row is overwritten with column 0, so the
      // list shows and matches by the column 0 text.
      sortByColumn(1, ufsList);

      Iterator iterator = ufsList.iterator();
      while (iterator.hasNext())
      {
        ElementoTabela element = (ElementoTabela) iterator.next();
        String content = element.getConteudo(0);

        element.setConteudo(1, content);
      }
    }
    catch (RepositorioException e)
    {
      trataErroSistemico.trataErroSistemico(e);
    }
    return ufsList;
  }

  public static List loadChartAccounts()
  {

    List list = null;
    try
    {
      // Read afresh on each call with caching off and not kept; null is returned when the read
      // fails.
      list = repository.recuperarObjetosTabela("planoContas.xml", false);
    }
    catch (RepositorioException e)
    {
      trataErroSistemico.trataErroSistemico(e);
    }
    return list;
  }

  public static List loadOfficeChartAccounts()
  {

    List list = null;
    try
    {
      list = repository.recuperarObjetosTabela("planoContasCartorios.xml", false);
    }
    catch (RepositorioException e)
    {
      trataErroSistemico.trataErroSistemico(e);
    }
    return list;
  }

  public static List loadIncomeOrigins()
  {

    try
    {
      if (incomeOrigins == null)
      {

        incomeOrigins =
            repository.recuperarObjetosTabela("origemRendimentos.xml", useCache);
      }

      Iterator iterator = incomeOrigins.iterator();
      while (iterator.hasNext())
      {
        ElementoTabela element = (ElementoTabela) iterator.next();
        // Rows with no columns are removed from the kept list itself, so callers get the list
        // without them.
        if (element.size() == 0)
        {
          iterator.remove();
        }
      }

    }
    catch (RepositorioException e)
    {
      trataErroSistemico.trataErroSistemico(e);
    }

    return incomeOrigins;
  }

  public static List loadOccupations()
  {

    try
    {
      if (occupations == null)
      {
        occupations =
            repository.recuperarObjetosTabela("ocupacoesPrincipal.xml", useCache);
      }
    }
    catch (RepositorioException e)
    {
      trataErroSistemico.trataErroSistemico(e);
    }
    return occupations;
  }

  public static List loadTable(String name, int column)
  {

    try
    {
      if (cache.containsKey(name))
      {
        return (List) cache.get(name);
      }
      else
      {

        // A failed read is not cached, so the next call for the same name tries the file again; a
        // null name makes the Hashtable lookup throw NullPointerException.
        List list = repository.recuperarObjetosTabela(name + ".xml", useCache);

        sortByColumn(1, list);
        cache.put(name, list);

        return list;
      }
    }
    catch (RepositorioException e)
    {
      trataErroSistemico.trataErroSistemico(e);
    }
    return null;
  }

  private static void sortByColumn(int column, List tableComList)
  {
    ColumnComparator comparator = new ColumnComparator(column);
    // Sorts the given list in place, so a cached list is reordered for everyone holding it.
    Collections.sort(tableComList, comparator);
  }

  public static List loadAddressTypes()
  {

    try
    {
      if (addressTypes == null)
      {
        addressTypes =
            repository.recuperarObjetosTabela("tipoLogradouro.xml", useCache);
        // Sorted only once, when first loaded.
        sortByColumn(1, addressTypes);
      }
    }
    catch (RepositorioException e)
    {
      trataErroSistemico.trataErroSistemico(e);
    }
    return addressTypes;
  }
}
