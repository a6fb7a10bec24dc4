/*
 * Lançamentos sub-tab of one month: a sortable table over that month's list of Conta entries, plus
 * a toolbar whose add, edit and delete actions are implemented here. The table model and each
 * action reach the same MesEscrituracao, found through the facade by the tab name, so a model row
 * is an index into that month's list. Because the table sorts, each action converts view rows to
 * model rows before touching the list. The table's selection events go to the toolbar, and this
 * panel is registered with the toolbar as its AcoesLancamento target.
 */
package gov.tordetra.carneleao.gui.escrituracao;

import classes.AcoesLancamento;
import classes.CalendarUtil;
import classes.IconLoader;

import gov.tordetra.carneleao.CarneLeaoFacade;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.Conta;
import gov.tordetra.carneleao.entidades.livrocaixa.escrituracao.MesEscrituracao;
import gov.tordetra.carneleao.gui.CarneLeaoTable;
import gov.tordetra.carneleao.gui.CarneLeaoTableModel;
import gov.tordetra.carneleao.gui.CarneLeaoToolbar;
import gov.tordetra.carneleao.gui.ComRotuloAba;
import gov.tordetra.carneleao.gui.ContainerAbas;
import gov.tordetra.carneleao.gui.ControladorPrincipal;
import gov.tordetra.carneleao.gui.ModeloTabelaBase;
import gov.tordetra.carneleao.gui.PainelDemonstrativoAb;
import gov.tordetra.carneleao.gui.TabelaDados;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class PainelAbaLancamentosEscrituracao extends PainelDemonstrativoAb implements AcoesLancamento, ComRotuloAba
{
    /**
     * Month tab label; it is the key for every lookup of this tab's MesEscrituracao and is passed
     * on to the detail panels.
     */
    private String abaNome = null;
    
    // VARIÁVEIS GUIA SWING-STRUCTOR (NÃO ALTERAR!!!) =========================
	private CarneLeaoToolbar toolbar;
	private JPanel painelTabela;
	private JScrollPane scrollPane;
	private TabelaDados tabela;
	// FIM ==============================================================================================

    public PainelAbaLancamentosEscrituracao(ContainerAbas janela, String abaNome)
    {
        this.abaNome = abaNome;    	

        painelTabela = new JPanel();
		scrollPane = new JScrollPane();
		
        // The model wraps the month found by tab name when the panel is built; adicionarLancamento
        // looks it up again by the same name, and editarLancamento reads it back from the model.
        ModeloTabelaEscrituracao modelo = new ModeloTabelaEscrituracao(CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(abaNome));
		tabela = new TabelaDados(modelo, 0, null);
		// There are five headers to match the five preferred widths below; column 1 is the Conta
		// column that the renderer colours by.
		tabela.nomesColunas = new String[]{"Data", "Conta", "Titular do Pagamento", "Histórico", "Valor"};
		toolbar = new CarneLeaoToolbar();

        // COMPONENTES STANDARD -----------------------------------------------
		this.setBackground(new java.awt.Color(241, 245, 249));
		painelTabela.setBackground(Color.white);
		painelTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		scrollPane.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
		scrollPane.setViewportView(tabela);
        // GUIA CANVAS (NÃO ALTERAR NENHUM CÓDIGO ABAIXO) ---------------------
		GroupLayout painelTabelaLayout = new GroupLayout(painelTabela);
		painelTabela.setLayout(painelTabelaLayout);
		painelTabelaLayout.setHorizontalGroup(
			painelTabelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, painelTabelaLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 673, Short.MAX_VALUE)
				.addContainerGap())
		);
		painelTabelaLayout.setVerticalGroup(
			painelTabelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(painelTabelaLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 357, Short.MAX_VALUE)
				.addContainerGap())
		);
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(painelTabela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addGroup(layout.createSequentialGroup()
						.addGap(0, 0, Short.MAX_VALUE)
						.addComponent(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addContainerGap()
				.addComponent(painelTabela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap())
		);
        // FIM DO GUIA CANVAS -------------------------------------------------

        // Configura a altura das linhas e a largura das colunas
        tabela.setRowHeight(30);
        // The preferred widths add up to 840 pixels: 100 + 250 + 180 + 200 + 110.
        TableColumnModel colunas = tabela.getColumnModel();
        colunas.getColumn(0).setPreferredWidth(100);
        colunas.getColumn(1).setPreferredWidth(250);
        colunas.getColumn(2).setPreferredWidth(180);
        colunas.getColumn(3).setPreferredWidth(200);
        colunas.getColumn(4).setPreferredWidth(110);
        
        CalendarUtil.configurarTabela(tabela, this);
        
        tabela.getSelectionModel().addListSelectionListener(toolbar);
        // Several rows can be selected at once, which excluirLancamentos relies on to delete a
        // batch after a single confirmation.
        tabela.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // Registers this panel with the toolbar as the implementer of the AcoesLancamento
        // callbacks below.
        toolbar.adicionarAcao(this);
        // Seleciona a primeira linha
        if(tabela.getModel().getRowCount() > 0)
        	tabela.selectCell(1, 0);
        
        // Each Informacao cell takes its colour from the Conta column, model column 1, of its row,
        // so a whole row shares one colour.
        tabela.setDefaultRenderer(Informacao.class, new InformacaoCellRenderer(1));
		this.scrollPane.getViewport().setBackground(Color.white);
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções de Preenchimento/Fichas de Livro Caixa e Carnê-leão/Livro Caixa - Escrituração");
    }
    
    @Override
	public final CarneLeaoTable getTable()
	{
		return tabela;
	}
    
    @Override
	public final String getRotuloAba()
    {
        return "Lançamentos";
    }

    @Override
    public final JComponent getComponenteFoco()
    {
        return toolbar.getBotaoNovo();
    }

    @Override
    public final void adicionarLancamento()
    {
        // The new Conta is added to the month's list before its detail panel opens, so it is
        // already a model row when the table is refreshed on the last line; its value starts
        // read-only and disabled.
        CarneLeaoTableModel model = (ModeloTabelaEscrituracao) tabela.getModel();
        Conta m = new Conta();
        m.getValor().setReadOnly(true);
        m.getValor().setHabilitado(false);
        MesEscrituracao lista = CarneLeaoFacade.getInstancia().getDeclaracao().getEscrituracao().obterMesEscrituracaoAbaSelecionada(this.abaNome);
        List<Conta> lista2 = lista.recuperarLista();
        lista2.add(m);
        ControladorPrincipal.abrirPainel(new PainelAbaEscrituracaoDetalhe(m, abaNome, true));
        model.fireTableDataChanged(); 
    }

    @Override
    public final void editarLancamento()
    {
    	// Both bounds are checked; with no selection getSelectedRow returns -1, which falls
    	// through to the error message.
    	if(tabela.getSelectedRow() >= 0 && tabela.getSelectedRow() < tabela.getRowCount())
    	{
        	int linhaViewIndex = tabela.getSelectedRow();
        	// The selection is a view index; with sorting active, view row 0 may be model row 4,
        	// so the list is read at the converted index.
        	int linhaModelIndex = (( TableRowSorter<?> )tabela.getRowSorter()).convertRowIndexToModel(linhaViewIndex);
        	CarneLeaoTableModel ptableModel = ((CarneLeaoTableModel)tabela.getModel());
            MesEscrituracao mes = (MesEscrituracao)ptableModel.getBusinessObject();
            Conta ver = (Conta) mes.recuperarLista().get(linhaModelIndex);
            ControladorPrincipal.abrirPainel(new PainelAbaEscrituracaoDetalhe(ver, abaNome, false));
    	}
        else
        {
        	IconLoader.exibirErro("ErroSelecioneItem");
        }
    }

    @Override
    public final void excluirLancamentos()
    {
    	CarneLeaoTable table = tabela;
    	if(table.getSelectedRowCount() > 0)
    	{
    		int[] linhasSelecionadas = table.getSelectedRows();
    		// Nothing is removed unless the user confirms the message, which is filled with the
    		// item kind passed here.
    		if(IconLoader.confirmarComParametros("ConfirmaExcluirItens3", new String[] { "lançamento(s)" }))
    		{
    			Colecao<?> col = null;
    			// Objects are collected first and removed together afterwards, because removing by
    			// index inside the loop would shift later indexes: deleting model rows 2 and 5 one
    			// at a time would make the second delete hit the old row 6.
    			List<ObjetoNegocio> objetosExcluir = new ArrayList<ObjetoNegocio>(linhasSelecionadas.length);
    			for(int linha : linhasSelecionadas)
    			{	
    				int linhaModelIndex = (( TableRowSorter<?> )table.getRowSorter()).convertRowIndexToModel(linha);
    				// The same collection is fetched on each pass; it is the one behind the table
    				// model, so the removal below changes the model's data.
    				col = (Colecao<?>) ((ModeloTabelaBase)table.getModel()).getColecao();
    				ObjetoNegocio obj = (ObjetoNegocio) col.itens().get(linhaModelIndex);
    				objetosExcluir.add(obj);
    			}
    			// removeAll matches by equality, so the chosen objects are removed wherever they
    			// now sit in the list.
    			col.itens().removeAll(objetosExcluir);
    		}
    	}
    	else
    	{
    		IconLoader.exibirErro("ErroSelecioneItem");
    	}
    }
    
    @Override
    public final void removerContasEmBranco2()
    {
    	// Delegates to the month behind the table, which removes its blank Conta entries as it
    	// defines them.
    	ModeloTabelaBase ptableModel = (ModeloTabelaBase)((CarneLeaoTable)this.tabela).getModel();
    	MesEscrituracao mes = (MesEscrituracao) ptableModel.getColecao();
    	mes.removerContasEmBranco();
    }
    
	
}
