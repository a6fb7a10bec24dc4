/*
 * List tab for the chart-of-accounts items with code "5000", built the same way as the "4000" tab.
 * criarModelo filters the declaration's plan by "5000" and wraps the result in a
 * PlanoContasTableModel. incluir and alterar open PainelAbaDespesasDedutiveisDetalhe on a new or
 * selected item, and this panel is the parent it returns to. New items are inserted, as one
 * object, into both the full plan and colecao. excluir removes from both lists only the selected
 * items that no entry uses.
 */
package gov.tordetra.carneleao.gui.planocontas;

import classes.AcaoTexto;
import classes.DialogUtils;
import classes.Mensagens;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ColecaoPlanoContas;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;
import gov.tordetra.carneleao.gui.AbstractInformacaoTableModel;
import gov.tordetra.carneleao.gui.CarneLeaoTable;
import gov.tordetra.carneleao.gui.CarneLeaoTableModel;
import gov.tordetra.carneleao.gui.Descritivel;
import gov.tordetra.carneleao.gui.Navegavel;
import gov.tordetra.carneleao.gui.PainelListaAb2;
import gov.tordetra.carneleao.gui.ScreenNavigator;
import gov.tordetra.carneleao.gui.SortableTable;
import gov.tordetra.carneleao.gui.escrituracao.ColorizedInformacaoRenderer;

import java.util.ArrayList;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;

public class PainelAbaDespesasNaoDedutiveisLista extends PainelListaAb2 implements AcaoTexto, Descritivel {
	/**
	 * Returned by getDescricao, which the detail panel passes to PainelDadosPlanoContas.setStatus
	 * to reselect this tab.
	 */
	public static String titulo = "Despesas Não Dedutíveis";
	/**
	 * Filtered "5000" collection, refreshed on each criarModelo call; incluir inserts into it and
	 * excluir reads selected rows from it.
	 */
	private ColecaoPlanoContas colecao ;

	public PainelAbaDespesasNaoDedutiveisLista(Navegavel pai) {
		super();
		// Multiple-interval selection lets excluir act on several rows at once.
		getTabela().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		getTabela().setDefaultRenderer(Informacao.class, new ColorizedInformacaoRenderer(0));
	}

	@Override
	protected final void configurarColunas() {
		TableColumnModel colunaModel = getTabela().getColumnModel();
		// Column 0 (code) is set to 50 and column 1 (description) to 500.
		colunaModel.getColumn(0).setPreferredWidth(50);
		colunaModel.getColumn(1).setPreferredWidth(500);
	}

	@Override
	protected final SortableTable criarTabela(AbstractInformacaoTableModel modelo, int tamanhoHeader, Integer[] larguras) {
	    return new SortableTable(modelo, tamanhoHeader, larguras);
	}

	@Override
	protected final String getNomeTabela() {	
		return "Como fazer para.../Alterar plano de contas do Livro Caixa";
	}

	@Override
	protected final AbstractInformacaoTableModel criarModelo() {
		// Selects only the plan items with code "5000" and keeps them in colecao for incluir and
		// excluir.
		this.colecao = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().obterColecaoComItensCodigoEspecifico("5000");
		AbstractInformacaoTableModel tableModel = new PlanoContasTableModel(colecao);
		return tableModel;
	}

	@Override
	protected final Integer[] criarLarguras() {
		return new Integer[] {0};
	}


	@Override
	public final void incluir() {
		@SuppressWarnings("unchecked")
		CarneLeaoTableModel tabelaModelo =	((PlanoContasTableModel) getTabela().getModel());
		
		ItemPlanoContas novoItem = new ItemPlanoContas();
		// The new item gets code "5000", its title, and the next "5000" sub-code from the
		// escrituracao.
		novoItem.getCodigo().setConteudo("5000");
		novoItem.getTitulo().setConteudo("Despesas não dedutíveis");
		novoItem.getSubCodigo().setConteudo(CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterProximoCodigoPlanoContas("5000"));
		// Inserted into the full plan at the index computed for its sub-code, then into colecao at
		// an index computed against colecao's list; the same object is in both.
		int indice = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().obterProximoIndiceDisponivelItemPlanoContas(novoItem.getSubCodigo().getConteudoFormatado());
		CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().recuperarLista().add(indice, novoItem);
		indice = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().obterProximoIndiceDisponivelItemPlanoContas(novoItem.getSubCodigo().getConteudoFormatado(),colecao.recuperarLista());
		colecao.recuperarLista().add(indice, novoItem);
		
		// The shared detail panel is reused with edicao false, so cancelling it removes the new
		// blank record.
		PainelAbaDespesasDedutiveisDetalhe painel = new PainelAbaDespesasDedutiveisDetalhe(novoItem,this,false);
		ScreenNavigator.showPanel(painel);
		
		// Refreshes the table so the inserted row appears.
		tabelaModelo.fireTableDataChanged();
	}

	@Override
	public final void alterar() {
		CarneLeaoTable tabela = getTabela();
		// Needs a selected row within the table; otherwise the ErroSelecioneItem warning is shown.
		if(tabela.getSelectedRow() >= 0 && tabela.getSelectedRow() < tabela.getRowCount()){
			int linha = tabela.getSelectedRow();
			// Converts the sorted view row to the model row before indexing the business
			// collection.
			final int indiceTotal = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToModel(linha);
			@SuppressWarnings("unchecked")
			AbstractInformacaoTableModel modeloTabela = (AbstractInformacaoTableModel) tabela.getModel();
			ColecaoPlanoContas colecaoModelo = (ColecaoPlanoContas) modeloTabela.getBusinessObject();
			ItemPlanoContas itemPlanoContas = (ItemPlanoContas) colecaoModelo.recuperarLista().get(indiceTotal);
			
			// Opened with edicao true, so cancelling only restores the item's snapshot.
			PainelAbaDespesasDedutiveisDetalhe painel = new PainelAbaDespesasDedutiveisDetalhe(itemPlanoContas,this,true);
			ScreenNavigator.showPanel(painel);
		}else{
			DialogUtils.showWarning("ErroSelecioneItem");
		}
	}

	@Override
	public final void excluir() {
		CarneLeaoTable tabela = getTabela();
		// Selected rows are split into removable items and items still used by an entry.
		if(tabela.getSelectedRows().length > 0){
			StringBuilder itensExclusao = new StringBuilder(""); 
			ArrayList<ItemPlanoContas> itensParaExcluir = new ArrayList<ItemPlanoContas>();
			StringBuilder itensNaoExcluir = new StringBuilder(""); 
			for(int i = 0; i < tabela.getSelectedRows().length; i++){
				int linha = tabela.getSelectedRows()[i];
				// Converts each view row to a model row, since colecao is indexed in model order.
				final int indiceTotal = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToModel(linha);
				ItemPlanoContas itemPlano = (ItemPlanoContas) colecao.recuperarLista().get(indiceTotal);
				String texto = itemPlano.getSubCodigo()+ " - " + itemPlano.getSubTitulo() + "\n";
				// Every selected item goes into the confirmation text, including those that will
				// not be removed.
				itensExclusao.append(texto);
				// contas com lancamentos nao podem ser excluidas
				if(!CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().existeLancamentoComSubCodigo(itemPlano.getSubCodigo().getConteudoFormatado())){
					itensParaExcluir.add(itemPlano);
				}else{
					itensNaoExcluir.append(texto);
				}
			}
			// The confirmation appears only when at least one selected item can be removed.
			if(itensParaExcluir.size() > 0){
				if(DialogUtils.confirmMessage(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), Mensagens.getMessageWithParams("300056",  new String[] {itensExclusao.toString()}))){
					@SuppressWarnings("unchecked")
					AbstractInformacaoTableModel modeloTabela = (AbstractInformacaoTableModel) tabela.getModel();
					ColecaoPlanoContas colecao = (ColecaoPlanoContas) modeloTabela.getBusinessObject();
					for(ItemPlanoContas itemPlano: itensParaExcluir){
						// Removes each item from both the full plan and the table model's
						// collection so the two stay in step.
						CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().getColecaoPlanoContas().recuperarLista().remove(itemPlano);
						colecao.recuperarLista().remove(itemPlano);
					}
				}
			}
			// Lists the items that were kept because entries use them, whatever the answer to the
			// confirmation was.
			if(itensNaoExcluir.toString().length() > 0){
				DialogUtils.showWarningMessage(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),  Mensagens.getMessage("300021") + "\n" + itensNaoExcluir.toString());
			}
		}else{
			DialogUtils.showWarning("ErroSelecioneItem");
		}
	}

	@Override
	public final String getDescricao() {
		return titulo ;
	}

	@Override
	public final void executar(String mensagem) {
		// do nothing
	}
}
