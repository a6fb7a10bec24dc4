/*
 * Shows the monthly statement as a grid named with 12 columns and 13 rows: twelve months plus
 * Total. configureHeader installs a grouped column model and header, and configureColumns then
 * binds the top-row groups, whose widths follow their member columns. Three listeners share the
 * table's lastKeyCode: the key listener writes it, and the focus and mouse listeners read or reset
 * it. The focus listener replaces the inherited editor focus listener, so leaving an editor runs
 * validateCell, which accepts in column 6 only exact multiples of the per-dependent deduction.
 * Columns 8 and 9 open detail dialogs through openDetailEditor.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.GroupHeaderColumn;
import classes.GroupedColumnModel;
import classes.GroupedTableHeader;
import classes.ImageUtils;
import classes.Mensagens;

import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.gui.CloseDialogListener;
import gov.tordetra.carneleao.gui.GuiManager;
import gov.tordetra.carneleao.gui.PainelEdicaoDeducaoLivroCaixa;
import gov.tordetra.carneleao.gui.PainelEdicaoImpostoPagoExterior;
import gov.tordetra.carneleao.gui.DemonstrativoTableModel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * Tabela com colunas agrupadas, utilizada para a visualização do conteúdo da
 * classe <code>DemonstrativoApuracao</code>, através do modelo que implementa a
 * interface <code>TableModel</code> e exibindo cada atributo numa coluna
 * específica.
 */
public final class DemonstrativoTable
    extends CloseDialogListener {
  /**
   * The pt-BR format reads a comma as the decimal separator, so "189,59" and the formatted Valor
   * text parse as 189.59.
   */
  private static final NumberFormat numberFormat = DecimalFormat
          .getInstance(new Locale("pt", "BR"));

  /*
   * Guarda a instância do demonstrativo usada pelo modelo.
   */
  private static DemonstrativoApuracao demonstrativoApuracao = null;

  /*
   * Define um atributo para ser o último caractere teclado para ser utilizado
   * por outros métodos.
   */
  int lastKeyCode = 0;

  /**
   * Construtor padrão.
   */
  public DemonstrativoTable() {
    this.columnNames = new String[]{"", "Trabalho Não Assalariado", "Aluguéis",
      "Outros", "Exterior", "Previdência Oficial", "Dependentes",
      "Pensão Alimentícia", "Livro Caixa",
      "Imposto Pago no Exterior a Compensar", "Imposto Devido", "Imposto Pago"};

    this.rowNames = new String[]{"Janeiro", "Fevereiro", "Março", "Abril", "Maio",
      "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro",
      "Dezembro", "Total"};
    // lastKeyCode starts at 0, meaning no pending key; DemonstrativoKeyListener writes it, while
    // DemonstrativoFocusListener reads it and resets it to 0.
    this.addKeyListener(new DemonstrativoKeyListener(this));
    // The inherited editor focus listener is removed so that only DemonstrativoFocusListener
    // reacts to the editor's focus changes, calling validateCell when focus is lost.
    this.getTextEditor().getComponent().removeFocusListener(this.getEditorFocusListener());
    this.getTextEditor().getComponent().addFocusListener(new DemonstrativoFocusListener(
            this));
    this.getTextEditor().getComponent().addMouseListener(new DemonstrativoMouseListener(
            this));
  }

  /**
   * The static demonstrativoApuracao is shared by every instance and is replaced on each call.
   */
  @Override
  protected final void createModel() {
    // Always the statement the manager holds now, so a later declaration is not shown stale.
    demonstrativoApuracao = GuiManager.getInstance().getDemonstrativoApuracao();
    setModel(new DemonstrativoModel(demonstrativoApuracao));
  }

  /**
   * Default renderers are chosen by column class: JPanel-class cells get TotalRowCellRenderer and
   * Informacao-class cells get InformacaoCellRenderer.
   */
  @Override
  protected final void installRenderers() {
    setDefaultRenderer(JPanel.class, new TotalRowCellRenderer());
    setDefaultRenderer(Informacao.class, new InformacaoCellRenderer());
  }

  @Override
  protected final void configureColumns() {
    super.configureColumns();

    // The cast depends on configureHeader having already installed a GroupedColumnModel.
    GroupedColumnModel columnModel = ((GroupedColumnModel) getColumnModel());

    // Configura a largura preferida das colunas.
    columnModel.getColumn(0).setPreferredWidth(1);
    columnModel.getColumn(1).setPreferredWidth(30);
    columnModel.getColumn(2).setPreferredWidth(1);
    columnModel.getColumn(3).setPreferredWidth(1);
    columnModel.getColumn(4).setPreferredWidth(1);
    columnModel.getColumn(5).setPreferredWidth(30);
    columnModel.getColumn(6).setPreferredWidth(35);
    columnModel.getColumn(7).setPreferredWidth(30);
    columnModel.getColumn(8).setPreferredWidth(1);
    columnModel.getColumn(9).setPreferredWidth(30);
    columnModel.getColumn(10).setPreferredWidth(1);
    columnModel.getColumn(11).setPreferredWidth(1);

    // Grupo sem título e sem colunas.
    GroupHeaderColumn column = new GroupHeaderColumn(
            new HeaderCellRenderer(), "");

    /*
     * Cria as colunas agrupadoras da primeira linha do cabeçalho da tabela.
     */
    RendimentosHeaderColumn rendimentosHeaderColumn = new RendimentosHeaderColumn(
            this, new HeaderCellRenderer(),
            "<HTML><CENTER>Rendimentos Carnê-Leão" + "</CENTER></HTML>",
            columnModel);
    // Each group's columnGroupSize sums hard-coded column indexes, so the columns added must stay
    // the same: 1 to 3 here, then 4, 5 to 8, 9, and 10 to 11.
    rendimentosHeaderColumn.addColumn(columnModel.getColumn(1));
    rendimentosHeaderColumn.addColumn(columnModel.getColumn(2));
    rendimentosHeaderColumn.addColumn(columnModel.getColumn(3));

    ExteriorHeaderColumn exteriorHeaderColumn = new ExteriorHeaderColumn(this,
            new HeaderCellRenderer(),
            "<HTML><CENTER>" + " </CENTER></HTML>", columnModel);
    exteriorHeaderColumn.addColumn(columnModel.getColumn(4));

    DeducoesHeaderColumn deducoesHeaderColumn = new DeducoesHeaderColumn(this,
            new HeaderCellRenderer(),
            "<HTML><CENTER>Deduções Carnê-Leão</CENTER></HTML>",
            columnModel);
    deducoesHeaderColumn.addColumn(columnModel.getColumn(5));
    deducoesHeaderColumn.addColumn(columnModel.getColumn(6));
    deducoesHeaderColumn.addColumn(columnModel.getColumn(7));
    deducoesHeaderColumn.addColumn(columnModel.getColumn(8));

    ImpostoExteriorHeaderColumn impostoExteriorHeaderColumn = new ImpostoExteriorHeaderColumn(
            this, new HeaderCellRenderer(), "<HTML><CENTER> </CENTER></HTML>",
            columnModel);
    impostoExteriorHeaderColumn.addColumn(columnModel.getColumn(9));

    CarneLeaoHeaderColumn carnleaoHeaderColumn = new CarneLeaoHeaderColumn(
            this, new HeaderCellRenderer(),
            "<HTML><CENTER>Carnê-Leão</CENTER></HTML>", columnModel);
    carnleaoHeaderColumn.addColumn(columnModel.getColumn(10));
    carnleaoHeaderColumn.addColumn(columnModel.getColumn(11));

    // Groups are added in the left-to-right order of their columns; the first, untitled group
    // holds no columns.
    columnModel.addGroup(column);
    columnModel.addGroup(rendimentosHeaderColumn);
    columnModel.addGroup(exteriorHeaderColumn);
    columnModel.addGroup(deducoesHeaderColumn);
    columnModel.addGroup(impostoExteriorHeaderColumn);
    columnModel.addGroup(carnleaoHeaderColumn);

    // Força a altura do cabeçalho da tabela.
    getTableHeader().setPreferredSize(new Dimension(
            getTableHeader().getWidth(), 80));
  }

  /**
   * Moves to the cell after (row, column) in reading order over columns 1 to 11, passing (column,
   * row) to selectCell and (row, column) to editCell. Column 11 wraps to column 1 of the next row,
   * and row 11, column 11 wraps to row 0, column 1, so wrapping never reaches the Total row 12.
   * For example, (3, 11) goes to row 4, column 1, and (3, 5) goes to row 3, column 6.
   */
  @Override
  public final void moveToNextCell(int row, int column) {
    int tabIndex = 0;
    int editIndex = 0;

    if (column == 11 && row == 11) {
      tabIndex = 0;
      editIndex = 1;

      selectCell(editIndex, tabIndex);
      editCell(tabIndex, editIndex);
    } else if (column == 11) {
      tabIndex = 1;
      editIndex = row + 1;

      selectCell(tabIndex, editIndex);
      editCell(editIndex, tabIndex);
    } else {
      tabIndex = column + 1;
      editIndex = row;

      selectCell(tabIndex, editIndex);
      editCell(editIndex, tabIndex);
    }
  }

  /**
   * Column 8 opens the Livro Caixa deduction panel and column 9 the foreign tax panel, each for
   * month row + 1, so row 0 is month 1, January. Other columns do nothing.
   */
  @Override
  protected final void openDetailEditor(int column, int row) {
    switch (column) {
      case 8:
        DemonstrativoModel dmodel = (DemonstrativoModel) getModel();
        // The month name is read only for the dialog title, which becomes "Dedução do Livro Caixa
        // em " followed by it.
        String nomeMes = ((DemonstrativoApuracao) dmodel
                .getDemonstrativo()).obterMesApuracaoPorNumeroMes(row + 1)
                .getMes().asString();

        PainelEdicaoDeducaoLivroCaixa areaEdicao = new PainelEdicaoDeducaoLivroCaixa(
                ((DemonstrativoApuracao) ((DemonstrativoModel) getModel())
                        .getDemonstrativo()).obterMesApuracaoPorNumeroMes(row + 1),
                true);
        ImageUtils.showDialog(areaEdicao, true, new StringBuilder(
                "Dedução do Livro Caixa em ").append(nomeMes).toString(), false);
        break;
      case 9:
        dmodel = (DemonstrativoModel) getModel();

        PainelEdicaoImpostoPagoExterior pipe = new PainelEdicaoImpostoPagoExterior(
                ((DemonstrativoApuracao) dmodel.getDemonstrativo())
                        .obterMesApuracaoPorNumeroMes(row + 1), true);
        ImageUtils.showDialog(pipe, true, "Imposto pago no exterior",
                false);
        break;
    }
  }

  /**
   * Only column 6 is checked. If the editor is still open on this cell, its text is copied into
   * the Valor first, so the check sees what was typed rather than the stored content.
   */
  @Override
  protected final void validateCell(int column, int row) {
    if (column == 6) {
      /*
       * Aceita apenas valores múltiplos exatos da dedução por dependente.
       */
      DemonstrativoTableModel dmodel = (DemonstrativoTableModel) getModel();
      Valor valor = (Valor) dmodel.getInformacaoAt(row, column);

      if (isEditing() && getEditingColumn() == column && getEditingRow() == row
              && getEditorComponent() instanceof PPGDFormattedTextField) {
        String novoTextoEditado = ((PPGDFormattedTextField) getEditorComponent())
                .getText();
        if (!valor.formatado().equals(novoTextoEditado)) {
          valor.setConteudo(novoTextoEditado);
        }

      }
      if (!valor.isVazio()) {
        String dedDep = "189,59";

        try {
          // The quotient keeps 4 decimals with HALF_UP, and longValueExact throws
          // ArithmeticException when any of them is nonzero; the Long itself is discarded. For
          // example, 379,18 / 189,59 = 2.0000 passes, while 200,00 / 189,59 = 1.0549 fails.
          Long.valueOf(new BigDecimal(
                  numberFormat.parse(valor.formatado()).doubleValue())
                  .divide(
                          new BigDecimal(
                                  numberFormat.parse(dedDep).doubleValue()), 4,
                          RoundingMode.HALF_UP).longValueExact());
        } catch (ArithmeticException ae) {
          // On failure the previous content is restored and the open edit is cancelled, so its
          // text is not committed. Message 300001 is then shown with the amount, and CellEditTask
          // is queued on the event thread for this column and row.
          valor.setConteudo(valor.getConteudoAntigo());

          /*
           * Força o editor a cancelar a edição em curso.
           */
          if (isEditing() && getEditingColumn() == column
                  && getEditingRow() == row) {
            getCellEditor().cancelCellEditing();
          }

          String[] parametros = {dedDep};
          String mensagem = Mensagens.getMessage("300001", parametros);
          ImageUtils.showMessage(PlataformaPPGD.getPlataforma()
                  .getJanelaPrincipal(), mensagem);
          SwingUtilities.invokeLater(new CellEditTask(this, column, row));
        } catch (Exception e) {
          // Other failures, such as text numberFormat cannot parse, go to
          // GuiManager.handleException without restoring the value.
          GuiManager.handleException(e);
        }
      }
    }
  }

  /**
   * configureColumns casts the column model to GroupedColumnModel and adds its groups to it, so it
   * needs this replacement. The header is built on the same model so it can draw the group row.
   */
  @Override
  protected final void configureHeader() {
    super.configureHeader();

    setColumnModel(new GroupedColumnModel());
    setTableHeader(new GroupedTableHeader((GroupedColumnModel) getColumnModel()));
    getTableHeader().setForeground(new Color(0,74,106));
    getTableHeader().setBackground(new Color(213,231,245));
    getTableHeader().setFont(new Font("Arial", Font.BOLD, 11));
  }
}
