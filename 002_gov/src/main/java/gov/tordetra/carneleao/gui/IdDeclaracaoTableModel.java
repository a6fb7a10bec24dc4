/*
 * Read-only two-column table model over the declaration collection fetched from CarneLeaoFacade
 * when the model is built. Each row count and cell lookup calls recuperarLista() on that same
 * collection. Column 0 shows the formatted CPF and column 1 the formatted name.
 */
package gov.tordetra.carneleao.gui;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.ColecaoIdDeclaracaoCarneLeao;
import gov.tordetra.carneleao.entidades.IdDeclaracaoCarneLeao;

import javax.swing.table.AbstractTableModel;

import serpro.ppgd.negocio.util.UtilitariosArquivo;

public final class IdDeclaracaoTableModel extends AbstractTableModel {

  /**
   * This is set once in the constructor and then read on every row and cell request.
   */
  private ColecaoIdDeclaracaoCarneLeao declaracoes;

  public IdDeclaracaoTableModel() {
    this.declaracoes = CarneLeaoFacade.getListaIdDeclaracoes();
    UtilitariosArquivo.getPathGravadas();
    UtilitariosArquivo.getPathGravadas();
  }

  @Override
  public final int getRowCount() {
    return (declaracoes.recuperarLista().size());
  }

  @Override
  public final int getColumnCount() {
    return (2);
  }

  @Override
  public final Object getValueAt(int row, int column) {
    switch (column) {
    case 0:
      return (getCellValue(row, column));
    case 1:
      return (getCellValue(row, column));
    }
    // Columns other than 0 and 1 show an empty string; getCellValue's null default is not reached
    // from here.
    return ("");
  }

  public final IdDeclaracaoCarneLeao getIdDeclaracao(int row) {
    // The list element is cast to IdDeclaracaoCarneLeao, and an index outside the list fails in
    // the list's get.
    return ((IdDeclaracaoCarneLeao) declaracoes.recuperarLista().get(row));
  }

  private Object getCellValue(int row, int column) {
    IdDeclaracaoCarneLeao declaracao = getIdDeclaracao(row);

    switch (column) {
    case 0:
      return ((declaracao.getCpf().getConteudoFormatado()));
    case 1:
      return ((declaracao.getNome().getConteudoFormatado()));
    default:
      return (null);
    }
  }

  @Override
  public final String getColumnName(int column) {
    switch(column) {
    case 0:
      return "CPF";
    case 1:
      return "Nome";
    default:
      return "";
    }
  }

  @Override
  public final boolean isCellEditable(int row, int column) {
    // AbstractTableModel's default returns false, so every cell is read-only.
    return (super.isCellEditable(row, column));
  }
}
