/*
 * Single-selection table of declarations with CPF and Nome columns, backed by a fresh
 * IdDeclaracaoTableModel. Users cannot reorder its columns. The constructor installs the model
 * before sizing columns 0 and 1, because those columns exist only once a model is set. It then
 * attaches a row sorter that starts in ascending order on the name column.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.gui.demonstrativo.TotalRowCellRenderer;

import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public final class DeclaracaoTable extends CarneLeaoTable {

  public DeclaracaoTable() {
    super();
    
    //configura header da tabela
    setShowGrid(false);
    // This first 25-pixel header height is replaced again after the columns are sized.
    Dimension headerDim = new Dimension(getTableHeader().getWidth(), 25);
    getTableHeader().setPreferredSize(headerDim);
    
    // Popula a tabela
    setModel(new IdDeclaracaoTableModel());
    
    // Controla a cor de fundo e altura
    setBackground(Color.WHITE);
    setRowHeight(25);
    
    // Configura a tabela para nao ter reordenacao de colunas
    // pelo usuario nem seleção por coluna
    getTableHeader().setReorderingAllowed(false);
    setColumnSelectionAllowed(false);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    // Configura as colunas da tabela
    TableColumnModel columnModel = this.getColumnModel();
    // Column 0 holds the CPF and column 1 the name; the widths are preferred sizes, not fixed
    // ones.
    columnModel.getColumn(0).setPreferredWidth(30);
    columnModel.getColumn(1).setPreferredWidth(275);
    
    // Ajusta o tamanho do header
    getTableHeader().setPreferredSize(new Dimension(365, getTableHeader().getPreferredSize().height));

    // This must run after setModel, because the sorter is built on the current model cast to
    // IdDeclaracaoTableModel.
    configureSorter();
    this.repaint();
  }

  private void configureSorter() {
    TableRowSorter<IdDeclaracaoTableModel> sorter = new TableRowSorter<IdDeclaracaoTableModel>((IdDeclaracaoTableModel) getModel());
    
    for (int i = 0; i < this.getModel().getColumnCount(); i++) {
      sorter.setSortable(i, true);
    }
    
    // Column 0 uses LabelRowComparator, which orders JPanel cells by their last label's text and
    // String cells by string order.
    sorter.setComparator(0, new LabelRowComparator(this));
    
    // coluna nome para ordenacao
    RowSorter.SortKey sortKey = new RowSorter.SortKey(1, SortOrder.ASCENDING);
    
    ArrayList<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
    sortKeys.add(sortKey);
    
    // ordena a tabela usando o sorter
    sorter.setSortKeys(sortKeys);
    
    this.setRowSorter(sorter);
  }
  
  @Override
  protected final void configureRenderers() {
	  this.setDefaultRenderer(JPanel.class, new TotalRowCellRenderer());
  }

  public final void addSelectionListener(ListSelectionListener listener) {
    getSelectionModel().addListSelectionListener(listener);
  }

  @Override
  protected final void configureColumns() {
  }
  
  @Override
  protected final boolean isCustomizable() {
	  return false;
  }

  /**
   * The index goes straight to the model without conversion from view to model order, so callers
   * must pass a model row index.
   */
  public final IdDeclaracaoCarneLeao getIdDeclaracaoAt(int row) {
    return (((IdDeclaracaoTableModel) getModel()).getIdDeclaracao(row));
  }
}
