/*
 * Abstract list page: a sortable table inside a scroll pane, with a toolbar beneath it. Subclasses
 * supply the table model, the column widths, the table itself, the column setup and a name that
 * serves as the page title. The constructor calls criarModelo, criarLarguras, criarTabela and
 * configurarColunas, so these hooks run before any field of the subclass is initialised. The
 * toolbar listens to row selection, and its component is what the page returns from getComponente.
 */
package gov.tordetra.carneleao.gui;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;

import classes.CalendarUtil;

import serpro.ppgd.negocio.Colecao;

public abstract class PainelListaAb2 extends PainelPrincipalAb {

	private CarneLeaoToolbar toolbar;
    private JScrollPane scrollPane;
    private SortableTable tabela;
    
    @Override
    public final CarneLeaoTable getTabela()
    {
        return tabela;
    }

    public PainelListaAb2()
    {
        super();
        toolbar = new CarneLeaoToolbar();
        scrollPane = new JScrollPane();
        // criarTabela receives the fresh model, the value 0 and the widths. The table has to exist
        // before it goes into the scroll pane and before the toolbar can listen to its selection.
        tabela = criarTabela(criarModelo(), 0, criarLarguras());
        setBackground(new Color(241, 245, 249));
        toolbar.setPainel(this);
        scrollPane.setViewportView(tabela);
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        setLayout(layout);
        // In this layout 1 is LEADING, 2 is TRAILING, -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and
        // 32767 is Short.MAX_VALUE. The scroll pane stretches from a preferred 578-pixel width,
        // and the toolbar keeps its preferred size at the trailing edge.
        layout.setHorizontalGroup(layout.createParallelGroup(1).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(1).add(scrollPane, -1, 578, 32767).add(2, toolbar, -2, -1, -2)).addContainerGap()));
        // The scroll pane stretches from a 285-pixel preferred height, and the toolbar follows it
        // at preferred height after a related gap.
        layout.setVerticalGroup(layout.createParallelGroup(1).add(2, layout.createSequentialGroup().addContainerGap().add(scrollPane, -1, 285, 32767).addPreferredGap(0).add(toolbar, -2, -1, -2)));
        ((CarneLeaoTable)tabela).setRowHeight(30);
        configurarColunas();
        CalendarUtil.configurarTabela(tabela, this);
        ((CarneLeaoTable)tabela).getSelectionModel().addListSelectionListener(toolbar);
        // Row index 1, column 0 is preselected only when the model has at least one row.
        if(((CarneLeaoTable)tabela).getModel().getRowCount() > 0)
            ((CarneLeaoTable)tabela).selectCell(1, 0);
    }

    protected abstract void configurarColunas();

    protected abstract SortableTable criarTabela(AbstractInformacaoTableModel abstractinformacaotablemodel, int i, Integer ainteger[]);

    protected abstract String getNomeTabela();

    protected abstract AbstractInformacaoTableModel criarModelo();

    protected abstract Integer[] criarLarguras();

    @Override
    public final void atualizar()
    {
        ((Colecao)((CarneLeaoTableModel)((CarneLeaoTable)tabela).getModel()).getBusinessObject()).excluirRegistrosEmBranco();
        CarneLeaoTableModel model;
        model = (CarneLeaoTableModel)((CarneLeaoTable)tabela).getModel();
        model.fireTableDataChanged();
    }

    @Override
    public final JComponent getComponente()
    {
        return toolbar.getComponente();
    }

    @Override
    public final String getTitulo()
    {
        return getNomeTabela();
    }

    /** Scrolls the table to its selected row (pending-issue navigation). */
    public final void exibirSelecao()
    {
        // Scrolls only as far as needed to bring column 0 of the selected row into view; the true
        // flag asks for the cell rectangle with spacing included.
        tabela.scrollRectToVisible(tabela.getCellRect(tabela.getSelectedRow(), 0, true));
    }
}
