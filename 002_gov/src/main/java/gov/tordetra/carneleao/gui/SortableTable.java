package gov.tordetra.carneleao.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableRowSorter;

/**
 * Read-only table over an AbstractInformacaoTableModel with sorting, cell tooltips and an F12 row
 * and column info dialog.
 */
public final class SortableTable extends CarneLeaoTable {
    private int[] visibleColumnIndexes = null;

    /** Titles of the model's columns, in model order (set by the panel that builds the table). */
    public String[] titulosColunas;

    public SortableTable() {
    }

    private SortableTable(AbstractInformacaoTableModel model) {
      // The model must be set before the sorter is built over it.
      setModel(model);
      setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      setColumnSelectionAllowed(false);
      setDefaultRenderer(Object.class, new InformacaoCellRenderer());
      getTableHeader().setReorderingAllowed(false);
      getTableHeader().setResizingAllowed(false);
      addMouseMotionListener(new TooltipMouseMotionListener(this));

      // troca o tratador de teclado padrao pelo que informa linha e coluna
      removeKeyListener(super.getKeyHandler());
      setKeyHandler(new KeyboardRowInfoListener(this));
      addKeyListener(getKeyHandler());
    }

    /**
     * colNaoOrdenar is the column of the initial ascending sort; indicesExclusao lists model
     * columns left out of visibleColumnIndexes.
     */
    public SortableTable(AbstractInformacaoTableModel xsltModel, int colNaoOrdenar, Integer[] indicesExclusao) {
      this(xsltModel);
      TableRowSorter<AbstractInformacaoTableModel> sorter = new TableRowSorter<AbstractInformacaoTableModel>((AbstractInformacaoTableModel) getModel());

      if (indicesExclusao == null || indicesExclusao.length == 0) {
    	  initColumnIndexes();
      } else {
    	  // Only a non-empty array reaches here, so visibleColumnIndexes is always set
    	  // before the loop below.
    	  excludeColumns(indicesExclusao);
      }

      // As colunas listadas em visibleColumnIndexes nao sao ordenaveis
      for (int i = 0; i < visibleColumnIndexes.length; i++) {
    	  sorter.setSortable(visibleColumnIndexes[i], false);
      }

      // Column 0 holds Inteiro item numbers, so it is ordered by number: 2 before 10.
      sorter.setComparator(0, new ValueComparator(this));

      // coluna informada para a ordenacao inicial
      RowSorter.SortKey sortKey = new RowSorter.SortKey(colNaoOrdenar, SortOrder.ASCENDING);

      ArrayList<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
      sortKeys.add(sortKey);

      // A key column outside the model makes setSortKeys throw; the error is printed and the table
      // stays unsorted.
      try {
        sorter.setSortKeys(sortKeys);
      } catch (Exception e) {
        e.printStackTrace();
      }
      
      this.setRowSorter(sorter);
    }
    
  private void initColumnIndexes() {
	  // A expressão a seguir resultará em um array do mesmo tamanho do que o modelo,
	  // com columnIndex == arrayIndex.
	  visibleColumnIndexes = new int[getModel().getColumnCount()];
	  
	  for (int i = 0; i < visibleColumnIndexes.length; i++) visibleColumnIndexes[i] = i;
  }

  private void excludeColumns(Integer[] indicesExclusao) {
	  // Null or empty leaves visibleColumnIndexes untouched.
	  if (indicesExclusao == null || indicesExclusao.length == 0) return;
	  
	  // O tamanho do array é o número de colunas do modelo excluindo-se
	  // a quantidade de colunas informadas para exclusão.
	  visibleColumnIndexes = new int[getModel().getColumnCount() - indicesExclusao.length];
	  
	  List<Integer> lstColunasNaoVisiveis = Arrays.asList(indicesExclusao);
	  int currentIndicePossivelColuna = 0;
	  
	  // Aloca em sequência no array os índices das colunas que não foram excluídas.
	  for (int indiceColuna = 0; indiceColuna < getModel().getColumnCount(); indiceColuna++) {
		  if (!lstColunasNaoVisiveis.contains(indiceColuna)) {
			  visibleColumnIndexes[currentIndicePossivelColuna++] = indiceColuna;
		  }
	  }
  }

  protected final JTableHeader createDefaultTableHeader() {
    // Replaces the default header with the auto-height one.
    return (new AutoHeightTableHeader(this, columnModel));
  }

  @Override
  protected final void configureColumns() {
  }

  /** Sorts by the model column; ordem 0 is ascending, any other value descending. */
  public final void ordenar(int coluna, int ordem) {
    List<RowSorter.SortKey> chaves = new ArrayList<RowSorter.SortKey>();
    chaves.add(new RowSorter.SortKey(coluna, ordem == 0 ? SortOrder.ASCENDING : SortOrder.DESCENDING));
    getRowSorter().setSortKeys(chaves);
  }
}
