/*
 * Combo box model over table elements that keeps every element in allItems and shows the list only
 * the filteredItems subset. filter rebuilds that subset from allItems by an accent- and
 * case-insensitive substring match on column 1, and findByText looks for an exact column 1 match
 * within it. The selection is held apart from both lists, so filtering leaves it unchanged.
 */
package classes;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractListModel;
import javax.swing.MutableComboBoxModel;

import serpro.ppgd.negocio.ElementoTabela;

public final class ElementoComboModel extends AbstractListModel implements MutableComboBoxModel
{
  private ArrayList<ElementoTabela> allItems = new ArrayList();
  private ArrayList<ElementoTabela> filteredItems;

  private ElementoTabela selectedItem;
  private boolean ready;
  private boolean busy;

  public ElementoComboModel()
  {
    filteredItems = new ArrayList();
    ready = false;
    busy = false;
  }

  /**
   * Both lists receive the given elements, and the first becomes the selection; an empty list
   * leaves the selection null.
   */
  public ElementoComboModel(List<ElementoTabela> items)
  {
    allItems.addAll(items);
    filteredItems = new ArrayList();
    filteredItems.addAll(items);
    
    if (getSize() > 0)
    {
      selectedItem = (ElementoTabela) getElementAt(0);
    }
  }

  @Override
  public final Object getElementAt(int i)
  {
    return filteredItems.get(i);
  }

  @Override
  public final int getSize()
  {
    return filteredItems.size();
  }

  @Override
  public final void addElement(Object o)
  {
    filteredItems.add((ElementoTabela) o);
  }

  @Override
  public final void insertElementAt(Object o, int i)
  {
    filteredItems.add(i, (ElementoTabela) o);
    fireIntervalAdded(this, i, i);
  }

  @Override
  public final void removeElement(Object o)
  {
    int i;
    if ((i = filteredItems.indexOf(o)) != -1)
    {
      removeElementAt(i);
    }
  }

  @Override
  public final void removeElementAt(int i)
  {
    ElementoTabela elementoTabela;
    // Removing the selected element first moves the selection to a neighbour: the next one when it
    // sits at index 0, else the previous one, and null when it is the only element.
    if ((elementoTabela = (ElementoTabela) getElementAt(i)) == selectedItem)
    {
      if (i == 0)
      {
        setSelectedItem(getSize() == 1 ? null : getElementAt(i + 1));

      }
      else
      {
        setSelectedItem(getElementAt(i - 1));
      }
    }

    filteredItems.remove(i);
    fireIntervalRemoved(this, i, i);
  }

  @Override
  public final Object getSelectedItem()
  {
    return selectedItem;
  }

  @Override
  public final void setSelectedItem(Object o)
  {
    ElementoTabela chosen = null;
    // Text typed in the combo arrives as a String and is resolved by its column 1 text, giving
    // null when nothing matches.
    if (o instanceof String)
    {
      chosen = findByText((String) o);
    }
    else
    {
      chosen = (ElementoTabela) o;
    }

    // Listeners hear only real selection changes; the -1, -1 range marks a selection change rather
    // than a change in the elements.
    if (selectedItem != null && !selectedItem.equals(chosen) || (selectedItem == null && chosen != null))
    {
      selectedItem = chosen;
      fireContentsChanged(this, -1, -1);
    }
  }

  public final ElementoTabela findByText(String s)
  {
    if (s != null && !s.isEmpty())
    {
      Iterator iterator = filteredItems.iterator();

      while (iterator.hasNext())
      {
        ElementoTabela elemento = (ElementoTabela) iterator.next();
        // Exact match ignoring case, searched only among the currently filtered elements.
        if (elemento.getConteudo(1).toLowerCase().equals(s.toLowerCase()))
        {
          return elemento;
        }
      }
    }

    return null;
  }

  public final void filter(String textToFilter)
  {
    int oldSize = getSize();
    filteredItems.clear();
    if (textToFilter != null && !textToFilter.isEmpty())
    {
      String lowered = textToFilter.toLowerCase();
      Iterator iterator = this.allItems.iterator();

      items:
      while (true)
      {
        ElementoTabela elemento;
        String lowered1;
        String normalized0;
        String normalized;
        do
        {
          if (!iterator.hasNext())
          {
            break items;
          }

          elemento = (ElementoTabela) iterator.next();
          lowered1 = elemento.getConteudo(1).toLowerCase();
          // accents are stripped so the match ignores them
          normalized0 =
              Normalizer
                  .normalize(lowered1, Normalizer.Form.NFD)
                  .replaceAll("[^\\p{ASCII}]", "");
          // Example: filter text "sao" keeps "São Paulo", since NFD splits ã into a plus a
          // combining tilde and the non-ASCII removal drops the tilde, giving "sao paulo".
          normalized =
              Normalizer.normalize(lowered, Normalizer.Form.NFD).replaceAll(
                  "[^\\p{ASCII}]",
                  "");
        } while (!normalized0.contains(normalized));

        filteredItems.add(elemento);
      }
    }
    else
    {
      filteredItems.addAll(allItems);
    }

    int newSize = getSize();
    // Example: going from 3 to 10 elements reports indexes 3 to 9 as added and 0 to 2 as changed.
    if (oldSize < newSize)
    {
      fireIntervalAdded(this, oldSize, newSize - 1);
      fireContentsChanged(this, 0, oldSize - 1);
    }
    else if (oldSize > newSize)
    {
      fireIntervalRemoved(this, newSize, oldSize - 1);
      fireContentsChanged(this, 0, newSize - 1);
    }
  }
}
