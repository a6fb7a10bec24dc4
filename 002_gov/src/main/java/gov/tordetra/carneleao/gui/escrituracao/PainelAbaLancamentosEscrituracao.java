/*
 * Lists one month's bookkeeping entries in a sortable table and carries out the toolbar's add,
 * edit and delete actions. The month is looked up through CarneLeaoFacade with the toolbarHolder
 * key, once to build the table model and again when adding. Both therefore reach the same list
 * only while that key resolves to the same month. The toolbar observes row selection and is handed
 * this panel as its action target. Edit and delete convert view rows to model rows before indexing
 * the month's list.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.CalendarUtil;
import classes.DialogUtils;
import classes.TabContent;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.gui.AbstractInformacaoTableModel;
import gov.tordetra.carneleao.gui.CarneLeaoTable;
import gov.tordetra.carneleao.gui.CarneLeaoTableModel;
import gov.tordetra.carneleao.gui.CarneLeaoToolbar;
import gov.tordetra.carneleao.gui.Descritivel;
import gov.tordetra.carneleao.gui.Navegavel;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.SortableTable;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

@SuppressWarnings("serial")
public class PainelAbaLancamentosEscrituracao extends PainelDemonstrativoAb implements TabContent, Descritivel {

	/**
	 * Key passed to obterMesEscrituracaoAbaSelecionada to find this tab's month.
	 */
	private String						toolbarHolder;
	private CarneLeaoToolbar			toolbar;
	private JPanel						painelConteudo;
	private JScrollPane					scrollTabela;
	private SortableTable				tabela;

	public PainelAbaLancamentosEscrituracao(Navegavel navegavel, String toolbarHolder) {
		this.toolbarHolder = toolbarHolder;
		painelConteudo = new JPanel();
		scrollTabela = new JScrollPane();
		// The model is tied to the month found here and is not looked up again later.
		LancamentosTableModel model = new LancamentosTableModel(CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(this.toolbarHolder));
		tabela = new SortableTable(model, 0, null);
		// Plain titles kept beside the model's HTML headers; their order matches the model
		// columns.
		tabela.titulosColunas = new String[] { "Data", "Conta", "Titular do Pagamento", "Hist\u00f3rico", "Valor" };
		toolbar = new CarneLeaoToolbar();
		setBackground(new Color(241, 245, 249));
		painelConteudo.setBackground(Color.white);
		painelConteudo.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		scrollTabela.setViewportView(tabela);
		GroupLayout panelConteudoLayout = new GroupLayout(painelConteudo);
		painelConteudo.setLayout(panelConteudoLayout);
		panelConteudoLayout.setHorizontalGroup(panelConteudoLayout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, panelConteudoLayout.createSequentialGroup().addContainerGap().addComponent(scrollTabela, GroupLayout.DEFAULT_SIZE, 673, Short.MAX_VALUE)
				.addContainerGap()));
		panelConteudoLayout.setVerticalGroup(panelConteudoLayout.createParallelGroup(Alignment.LEADING).addGroup(panelConteudoLayout.createSequentialGroup().addContainerGap().addComponent(scrollTabela, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE).addContainerGap()));
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(Alignment.TRAILING, layout.createSequentialGroup().addContainerGap().addComponent(painelConteudo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(ComponentPlacement.RELATED)
				.addComponent(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		// The preferred widths below add up to 840 pixels and are set by model column order, since
		// no column has been moved yet.
		tabela.setRowHeight(30);
		TableColumnModel colunas = tabela.getColumnModel();
		colunas.getColumn(0).setPreferredWidth(100);
		colunas.getColumn(1).setPreferredWidth(250);
		colunas.getColumn(2).setPreferredWidth(180);
		colunas.getColumn(3).setPreferredWidth(200);
		colunas.getColumn(4).setPreferredWidth(110);
		CalendarUtil.configurarTabela(tabela, this);
		
		// The toolbar is notified on every selection change of the table.
		tabela.getSelectionModel().addListSelectionListener(toolbar);
		((CarneLeaoTable) tabela).setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		toolbar.adicionarAcao(this);

		// An initial ordering is requested only when there are rows.
		if (tabela.getModel().getRowCount() > 0) {
			tabela.ordenar(1, 0);
		}
		// The renderer reads model column 1, the account label, to pick each row's colour.
		tabela.setDefaultRenderer(Informacao.class, new ColorizedInformacaoRenderer(1));
		scrollTabela.getViewport().setBackground(Color.white);
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Livro Caixa - Escrituração");

	}

	@Override
	public CarneLeaoTable getTabela() {
		return tabela;
	}

	@Override
	public String getDescricao() {
		return "Lançamentos";
	}

	@Override
	public JComponent getToolbarView() {
		return toolbar.getComponente();
	}

	@Override
	public void adicionarLancamento() {
		// The table's model is the LancamentosTableModel built in the constructor, so both casts
		// hold.
		CarneLeaoTableModel model = (LancamentosTableModel) tabela.getModel();
		Conta conta = new Conta();
		// The new entry's value field is read-only and disabled from the start.
		conta.getValor().setReadOnly(true);
		conta.getValor().setHabilitado(false);
		// The entry joins the month's list before the detail panel opens, so it is already a row
		// while being filled in. This call passes true where editarLancamento passes false.
		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(this.toolbarHolder).recuperarLista().add(conta);
		ScreenNavigator.showPanel(new PainelAbaEscrituracaoDetalhe(conta, this.toolbarHolder, true));
		((LancamentosTableModel) model).fireTableDataChanged();
	}

	@Override
	public void editarLancamento() {
		Conta conta;
		// getSelectedRow returns -1 when nothing is selected, which leads to the warning.
		if (tabela.getSelectedRow() >= 0 && tabela.getSelectedRow() < tabela.getRowCount()) {
			int linha = tabela.getSelectedRow();
			// Needed because the view may be sorted, so view row 0 can be any model row.
			int linhaModelo = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToModel(linha);
			CarneLeaoTableModel model = (CarneLeaoTableModel) tabela.getModel();
			MesEscrituracao mesEscrituracao = (MesEscrituracao) model.getBusinessObject();
			conta = (Conta) mesEscrituracao.recuperarLista().get(linhaModelo);
			ScreenNavigator.showPanel(new PainelAbaEscrituracaoDetalhe(conta, this.toolbarHolder, false));
		} else {
			// Also reached when the selected index is outside the current row count.
			DialogUtils.showWarning("ErroSelecioneItem");
		}
	}

	@Override
	public void excluirLancamentos() {
		if (tabela.getSelectedRowCount() > 0) {
			Colecao bos = null;
			int[] linhas = tabela.getSelectedRows();
			// Nothing is removed unless the user confirms.
			if (DialogUtils.confirmWithOptions("ConfirmaExcluirItens3", new String[]{"lançamento(s)"})) {
					// Entries are gathered first and then removed in one step, because removing
					// them one by one would shift the indices. For example, with model rows 2 and
					// 5 selected, deleting row 2 first would move the old row 5 to index 4.
					List<ObjetoNegocio> selected = new ArrayList<ObjetoNegocio>(linhas.length);
					for (int linha : linhas) {
						int linhaModelo = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToModel(linha);
						AbstractInformacaoTableModel model = (AbstractInformacaoTableModel) tabela.getModel();
						// Every iteration reads the same model, so bos ends up as the collection
						// the entries came from. It would stay null only with no selected rows,
						// which the outer check rules out.
						bos = (Colecao) model.getBusinessObject();
						ObjetoNegocio bo = (ObjetoNegocio) bos.itens().get(linhaModelo);
						selected.add(bo);
					}
					bos.itens().removeAll(selected);
			}
		} else {
			DialogUtils.showWarning("ErroSelecioneItem");
		}
	}

	/** Scrolls the table to its selected row (pending-issue navigation). */
	public void exibirSelecao() {
		tabela.scrollRectToVisible(tabela.getCellRect(tabela.getSelectedRow(), 0, true));
	}

	/** Shown again: the table is redrawn from the month's entries. */
	@Override
	public void atualizar() {
		((CarneLeaoTableModel) tabela.getModel()).fireTableDataChanged();
	}

	@Override
	public void limparContasEmBranco() {
		// Delegates to the month's removerContasEmBranco. No table change event is fired here;
		// atualizar fires one when the tab is shown again.
		AbstractInformacaoTableModel model = (AbstractInformacaoTableModel) tabela.getModel();
		MesEscrituracao mesEscrituracao = (MesEscrituracao) model.getBusinessObject();
		mesEscrituracao.removerContasEmBranco();

	}
}
