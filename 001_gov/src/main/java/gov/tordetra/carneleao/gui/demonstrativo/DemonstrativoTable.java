/*
 * Editable grid of the twelve-month assessment statement: rows 0 to 11 are the months and row 12
 * is the total, and row + 1 is the month number passed to obterMesApuracaoPorNumeroMes. The grid
 * is bound to DemonstrativoApuracao through DemonstrativoApuracaoTableModel and groups its header
 * with four ColumnGroup subclasses, each sized from fixed column indexes. Key, focus and mouse
 * listeners share the lastKeyCode field. Leaving column 6 copies the typed text and validates it,
 * while keys or clicks on columns 8 and 9 open detail dialogs. onNonEditableCell moves to the next
 * cell, wrapping row by row.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import classes.ColumnGroup;
import classes.GroupColumnModel;
import classes.GroupTableHeader;
import classes.DialogUtils;
import classes.Mensagens;

import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.gui.CarneLeaoTable;
import gov.tordetra.carneleao.gui.CarneLeaoTableModel;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.PainelEdicaoDeducaoLivroCaixa;
import gov.tordetra.carneleao.gui.PainelEdicaoImpostoPagoExterior;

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
import javax.swing.event.ChangeEvent;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.xbeans.editors.PPGDFormattedTextField;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * Tabela para edição do demonstrativo de apuração (12 meses).
 */
public final class DemonstrativoTable extends CarneLeaoTable {
	
	/**
	 * Key code of the last key pressed, written by TableKeyListener. TableFocusListener reads it
	 * to decide whether to reopen the editor after a digit. TableFocusListener, TableMouseListener
	 * and the column 8/9 key path reset it to 0, meaning no pending key.
	 */
	int lastKeyCode = 0;
	
	/** Brazilian number format, to read the typed amounts and the deduction per dependant. */
	private static final NumberFormat numberFormat = DecimalFormat.getInstance(new Locale("pt", "BR"));

	/** Deduction per dependant: column 6 accepts only whole multiples of it. */
	private static final String DEDUCAO_DEPENDENTE = "189,59";

	public DemonstrativoTable() {
		super();
		// Twelve labels, one per column 0 to 11. The column indexes used throughout this class (6
		// Dependentes, 8 Livro Caixa, 9 foreign tax) follow this order.
		columnLabels = new String[] {"", "Trabalho Não Assalariado", "Aluguéis",
				"Outros", "Exterior", "Previdência Oficial", "Dependentes",
				"Pensão Alimentícia", "Livro Caixa",
				"Imposto Pago no Exterior a Compensar", "Imposto Devido",
				"Imposto Pago"};
		// Twelve months, then Total, so rows 0 to 11 are months and row 12 is the total row that
		// validateCell skips and the renderer highlights.
		rowLabels = new String[] {"Janeiro", "Fevereiro", "Março", "Abril",
				"Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro",
				"Novembro", "Dezembro", "Total"};
		this.addKeyListener(new TableKeyListener(this));
		// The base focus handler is removed from the shared editor component, so
		// TableFocusListener drives auto-editing and onCellLeft in its place.
		this.getDefaultEditor().getComponent().removeFocusListener(getFocusHandler());
		this.getDefaultEditor().getComponent().addFocusListener(new TableFocusListener(this));
		// Presses on the editor component go to TableMouseListener, which opens the dialogs for
		// columns 8 and 9.
		this.getDefaultEditor().getComponent().addMouseListener(new TableMouseListener(this));
	}

	@Override
	protected final void initColumns() {
		// Binds the model to the statement of the declaration that ScreenNavigator reports at
		// construction time. PainelAbaDemonstrativo later rebinds it with setBusinessObject.
		DemonstrativoApuracao demonstrativoApuracao = ScreenNavigator.getDeclaracaoAtual()
				.getDemonstrativoApuracao();
		this.setModel(new DemonstrativoApuracaoTableModel(demonstrativoApuracao));
	}

	@Override
	protected final void afterInit() {
		// Cells whose value class is JPanel use TotalRowCellRenderer, and Informacao cells use
		// InformacaoCellRenderer.
		setDefaultRenderer(JPanel.class, new TotalRowCellRenderer());
		setDefaultRenderer(Informacao.class, new InformacaoCellRenderer());
	}

	@Override
	protected final void configureGrid() {
		
		super.configureGrid();
		
		// The cast depends on configureHeader having installed a GroupColumnModel before this
		// method runs.
		GroupColumnModel columnModel = (GroupColumnModel) getColumnModel();
		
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
		
		/* Create the cell grouping */
		ColumnGroup g_total = new ColumnGroup(new HeaderRenderer(), "");

		// Each header subclass computes its width from hard-coded column indexes, so the columns
		// added here must match its columnGroupSize: 1-4 income, 5-8 deductions, 9 foreign tax,
		// 10-11 Carnê-Leão.
		ColumnGroup g_rendimento = new RendimentosHeader(this,
				new HeaderRenderer(),
				"<HTML><CENTER>Rendimentos Carnê-Leão</CENTER></HTML>", columnModel);
		g_rendimento.addColumn(columnModel.getColumn(1));
		g_rendimento.addColumn(columnModel.getColumn(2));
		g_rendimento.addColumn(columnModel.getColumn(3));
		g_rendimento.addColumn(columnModel.getColumn(4));

		ColumnGroup g_deducoes = new DeducoesHeader(this,
				new HeaderRenderer(),
				"<HTML><CENTER>Deduções Carnê-Leão</CENTER></HTML>", columnModel);
		g_deducoes.addColumn(columnModel.getColumn(5));
		g_deducoes.addColumn(columnModel.getColumn(6));
		g_deducoes.addColumn(columnModel.getColumn(7));
		g_deducoes.addColumn(columnModel.getColumn(8));

		ColumnGroup g_exterior = new ExteriorHeader(this, new HeaderRenderer(),
				"<HTML><CENTER> </CENTER></HTML>", columnModel);
		g_exterior.addColumn(columnModel.getColumn(9));

		ColumnGroup g_carne = new CarneLeaoHeader(this,
				new HeaderRenderer(),
				"<HTML><CENTER>Carnê-Leão</CENTER></HTML>", columnModel);
		g_carne.addColumn(columnModel.getColumn(10));
		g_carne.addColumn(columnModel.getColumn(11));

		// Groups are registered in the same left-to-right order as their columns.
		columnModel.addColumnGroup(g_total);
		columnModel.addColumnGroup(g_rendimento);
		columnModel.addColumnGroup(g_deducoes);
		columnModel.addColumnGroup(g_exterior);
		columnModel.addColumnGroup(g_carne);
		
		// The header height is fixed at 80 pixels, and the width is kept at the header's current
		// width.
		this.getTableHeader().setPreferredSize(
				new Dimension(this.getTableHeader().getWidth(), 80));

	}

	@Override
	protected final void onCellChanged(int column, int row) {
		// Se estiver editando o cálculo do livro caixa abre a tela de
		// configuração das deduções
		if (column == 8) {
			// Column 8 opens PainelEdicaoDeducaoLivroCaixa for month row + 1, so row 0 gives month
			// 1. The dialog title carries that month's name.
			DemonstrativoApuracaoTableModel dtm = (DemonstrativoApuracaoTableModel) this
					.getModel();
			DemonstrativoApuracao demonstrativoApuracao = (DemonstrativoApuracao) dtm
					.getBusinessObject();
			String nomeMes = demonstrativoApuracao
					.obterMesApuracaoPorNumeroMes(row + 1).getMes().asString();

			DialogUtils.showPanelDialog(
					new PainelEdicaoDeducaoLivroCaixa(((DemonstrativoApuracao) dtm
							.getBusinessObject())
							.obterMesApuracaoPorNumeroMes(row + 1), true),
					true, new StringBuilder("Dedução do Livro Caixa em ").append(nomeMes)
							.toString(), false);
			
		} else if (column == 9) {
			// Column 9 opens PainelEdicaoImpostoPagoExterior for the same month row + 1 with a
			// fixed title. Other columns do nothing here.
			DemonstrativoApuracaoTableModel dtm = (DemonstrativoApuracaoTableModel) this
					.getModel();
			DialogUtils.showPanelDialog(
					new PainelEdicaoImpostoPagoExterior(
							((DemonstrativoApuracao) dtm.getBusinessObject())
									.obterMesApuracaoPorNumeroMes(row + 1),
							true), true, "Imposto pago no exterior", false);
		}
	}

	@Override
	protected final void onCellLeft(int column, int row) {

		// Only the Dependentes column needs work on leaving. The editor text is pushed into the
		// field first, so validateCell checks what was typed rather than the last committed
		// content.
		if (column == 6) {
			CarneLeaoTableModel dtm = (CarneLeaoTableModel) this.getModel();
			Valor valor = ((Valor) dtm.getInformacaoAt(row, column));

			// The editor is read only while it is still on this exact cell and is a
			// PPGDFormattedTextField. Otherwise validation runs on the field as it stands.
			if (isEditing() && getEditingColumn() == column && getEditingRow() == row
					&& getEditorComponent() instanceof PPGDFormattedTextField) {
				String text = ((PPGDFormattedTextField) getEditorComponent()).getText();
				// Skipped when the text equals the formatted value, so an unchanged cell is not
				// set again.
				if (!valor.formatado().equals(text))
					valor.setConteudo(text);
			}

			validateCell(column, row);
		}
	}

	/**
	 * Dependentes (column 6): the month's dependant deduction must be a whole multiple of the
	 * deduction per dependant. Column 6 holds the number of dependants and the deduction follows
	 * it (MesApuracao.getDependentes); when the deduction is not a multiple, the previous number
	 * is put back, the message 300001 is shown and the cell is edited again.
	 */
	final void validateCell(int column, int row) {
		// Only month rows 0 to 11 of column 6 are checked; the total row 12 and every other column
		// return at once.
		if (column != 6 || row > 11) {
			return;
		}
		Valor valor = (Valor) ((CarneLeaoTableModel) getModel()).getInformacaoAt(row, column);
		Valor deducao = ((DemonstrativoApuracao) ((CarneLeaoTableModel) getModel()).getBusinessObject())
				.obterMesApuracaoPorNumeroMes(row + 1).getDependentes();
		// An empty deduction is accepted without any division.
		if (deducao.isVazio()) {
			return;
		}
		// Worked example: a deduction of 379,18 divided by 189,59 gives 2.0000, whose zero
		// fraction passes longValueExact. A deduction of 200,00 gives 1.0549, whose nonzero
		// fraction throws ArithmeticException and rejects the entry. A parse failure falls to the
		// generic catch instead.
		try {
			// The quotient is rounded to 4 places, so a remainder below 0,00005 counts as exact.
			new BigDecimal(numberFormat.parse(deducao.formatado()).doubleValue()).divide(
					new BigDecimal(numberFormat.parse(DEDUCAO_DEPENDENTE).doubleValue()), 4,
					RoundingMode.HALF_UP).longValueExact();
		} catch (ArithmeticException ae) {
			// Puts back the content the field held before this edit, as returned by
			// getConteudoAntigo.
			valor.setConteudo(valor.getConteudoAntigo());
			// The edit is cancelled rather than stopped, so the editingStopped override below does
			// not write the rejected text back into the field.
			if (isEditing() && getEditingColumn() == column && getEditingRow() == row) {
				getCellEditor().cancelCellEditing();
			}
			DialogUtils.showInfoMessage(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					Mensagens.getMessageWithParams("300001", new String[] {DEDUCAO_DEPENDENTE}));
			// Queued with invokeLater, so CellEditTask runs after the current event, once this
			// handler and the message call have returned.
			SwingUtilities.invokeLater(new CellEditTask(this, column, row));
		} catch (Exception e) {
			// Other failures, such as a ParseException from the number format, go to
			// ScreenNavigator.handleError and leave the field as it is.
			ScreenNavigator.handleError(e);
		}
	}

	@Override
	public final void onNonEditableCell(int row, int column) {
		// selectCell takes (column, row) while editCellAndFocus takes (row, column). After the
		// last column 11 of December (row 11), the move wraps to column 1 of January (row 0).
		if (column == 11 && row == 11) {
			this.selectCell(1, 0);
			this.editCellAndFocus(0, 1);
			return;
		}
		// Column 11 of any other row goes to column 1 of the next row; for example, row 3 goes to
		// row 4.
		if (column == 11) {
			this.selectCell(1, row + 1);
			this.editCellAndFocus(row + 1, 1);
			return;
		}
		// Any other column advances one column in the same row; for example, (row 2, column 5)
		// goes to column 6. selectFirstCell passes (0, 0) to land on column 1 of row 0.
		this.selectCell(column + 1, row);
		this.editCellAndFocus(row, column + 1);
	}
	
	/**
	 * The text typed in the cell editor is written into the cell's field when editing stops (Enter,
	 * Tab or a click elsewhere), before the shared editor is bound to the next cell.
	 */
	@Override
	public final void editingStopped(ChangeEvent e) {
		// Only text editors are read. The editing row and column must be read before
		// super.editingStopped, because removing the editor resets them to -1.
		if (getEditorComponent() instanceof JTextComponent) {
			String texto = ((JTextComponent) getEditorComponent()).getText();
			Informacao campo = ((CarneLeaoTableModel) getModel()).getInformacaoAt(getEditingRow(), getEditingColumn());
			// Null fields, and text equal to the formatted value, are skipped, so stopping without
			// changes does not rewrite the model.
			if (campo != null && !texto.equals(campo.formatado())) {
				getModel().setValueAt(texto, getEditingRow(), getEditingColumn());
			}
		}
		super.editingStopped(e);
	}

	@Override
	protected final void configureHeader() {
		super.configureHeader();
		
		// The GroupColumnModel and GroupTableHeader are installed here; configureGrid later casts
		// getColumnModel to GroupColumnModel to add the groups.
		this.setColumnModel(new GroupColumnModel());
		this.setTableHeader(new GroupTableHeader((GroupColumnModel) this
				.getColumnModel()));
		this.getTableHeader().setForeground(new Color(0x004a6a));
		this.getTableHeader().setBackground(new Color(0xd5e7f5));
		this.getTableHeader().setFont(new Font("Arial", Font.BOLD, 11));
	}

}
