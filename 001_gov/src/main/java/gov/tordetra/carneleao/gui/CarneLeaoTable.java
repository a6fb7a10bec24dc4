package gov.tordetra.carneleao.gui;

import classes.CampoCellEditor;
import classes.FirstColumnCellEditor;
import classes.ValorCellEditor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * Base table for the value grids. Column 0 holds row labels, column 6 uses the value editor and
 * every other column uses the default editor.
 */
public abstract class CarneLeaoTable extends JTable {
    private static final long serialVersionUID = 1L;
    
    /** Sets the model and the columns; runs inside this constructor. */
    protected void initColumns() {
    }
    
    public CarneLeaoTable() {
        super();
        
        // In design mode the constructor stops here, so no editors or listeners are installed and
        // the getters return null.
        if (PlataformaPPGD.isEmDesign()) {
            return;
        }
        
        setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        
        // Registra a tabela com o gerenciador de tooltips se for designado assim
        if (usesTooltips()) {
            ToolTipManager.sharedInstance().registerComponent(this);
            addMouseMotionListener(new TableTooltipHandler(this));
        }
                
        configureHeader();
        // initColumns runs inside the superclass constructor, before subclass field initializers,
        // so overrides must not rely on their own fields.
        initColumns();
        configureGrid();
        afterInit();

        
        // Configura o editor padrao das colunas
        TableColumnModel columns = this.getColumnModel();
        // Built after afterInit, so hooks called earlier see a null defaultEditor.
        defaultEditor = new ValorCellEditor(new JEditValor(new Valor()));
        defaultEditor.setClickCountToStart(1);
        Font font = (new JLabel()).getFont();
        defaultEditor.getCampo().getComponenteEditor().setFont(font);
        ((JTextField) defaultEditor.getComponent()).
            addActionListener(new EditCommitListener(this));
        defaultEditor.getComponent().addFocusListener(
                focusHandler = new EditorFocusListener(this));
        // At this point valueEditor is still null, so column 6 gets a null editor until
        // initValueEditors assigns the editors again.
        for (int i = 0; i < columns.getColumnCount(); i++) {
            getColumnModel().getColumn(i).setCellEditor(getCellEditorFor(i));
        }
        
        initValueEditors();
        
        // Registra o ouvinte da tecla Enter
        this.addKeyListener(new TableEnterKeyHandler(this));
        
        // Adiciona o TypeToEdit Handler para esta tabela
        this.addKeyListener(keyHandler = new TableTypeToEditHandler(this));
    }
    
    /*
     * Configura propriedades padrao do table header.
     */
    protected void configureHeader() {
        this.getTableHeader().setReorderingAllowed(false);
        this.getTableHeader().setForeground(new Color(0, 0x4C, 0x77));
        this.getTableHeader().setFont(getTableHeader().getFont().
                deriveFont(Font.BOLD));
    }
    
    /*
     * Configura propriedades padrao do grid inferior.
     */
    protected void configureGrid() {
        this.setShowGrid(true);
        this.setRowHeight(20);
        configureColumns();
    }

    /** Column set-up of the list tables; runs at the end of configureGrid. */
    protected void configureColumns() {
    }
    
    private ValorCellEditor valueEditor = null;
    private ValorCellEditor defaultEditor = null;
    
    private void initValueEditors() {
        // Configura o editor da coluna de valores (coluna 6)
        TableColumnModel columns = this.getColumnModel();
        // The value editor wraps a Valor named "valor" built with the arguments 3 and 0, unlike
        // the default editor's plain Valor.
        this.valueEditor = new ValorCellEditor(new JEditValor(new Valor(
                null, "valor", 3, 0)));
        valueEditor.setClickCountToStart(1);
        Font font = (new JLabel()).getFont();
        valueEditor.getCampo().getComponenteEditor().setFont(font);
        ((JTextField) valueEditor.getComponent()).
            addActionListener(new EditCommitListener(this));
        // This focus listener inserts the pending typed key and selects the cell text when editing
        // begins.
        valueEditor.getComponent().addFocusListener(new CellFocusListener(this));
        for (int i = 0; i < columns.getColumnCount(); i++) {
            getColumnModel().getColumn(i).setCellEditor(getCellEditorFor(i));
        }
    }
    
    private TableCellEditor getCellEditorFor(int i) {
        TableCellEditor editor;
        // Column indices are model positions; column 0 gets a fresh editor on each call, while the
        // other columns share one instance.
        if (i == 0) {
            editor = new FirstColumnCellEditor();
        }
        else if (i == 6) {
            editor = this.valueEditor;
        }
        else {
            editor = this.defaultEditor;
        }
        return editor;
    }

    /**
     * Argument order is (column, row), the reverse of editCellAndFocus.
     */
    final public void selectCell(int column, int row) {
        this.setRowSelectionInterval(row, row);
        this.setColumnSelectionInterval(column, column);
    }
    
    final public void editCellAndFocus(int row, int column) {
        // Focus goes to the inner editor component so keystrokes land in the field and not in the
        // table.
        editCellAt(row, column);
        ((CampoCellEditor)this.getColumnModel().getColumn(column).
                getCellEditor()).getCampo().getComponenteEditor().requestFocusInWindow();
    }
    
    @Override
    protected boolean processKeyBinding
            (KeyStroke propositoTecla, KeyEvent eventoTecla,
            int condicao, boolean eventoInfoAceito) {
        // O Enter e tratado pelos ouvintes de teclado da tabela
        
        if (propositoTecla.getKeyCode() == KeyEvent.VK_ENTER) {
            // Returning true marks Enter as handled, which stops JTable's default move to the next
            // row; the key listeners decide what Enter does.
            return true;
        }
        
        return super.processKeyBinding(propositoTecla,
                eventoTecla, condicao, eventoInfoAceito);
    }
    
    /*
     * Repinta a tabela sempre que a edicao parar.
     */
    @Override
    public void editingStopped(ChangeEvent e) {
        super.editingStopped(e);
        this.repaint();
    }
    
    /*
     * Permite que subclasses sejam notificadas
     * quando uma celula for deixada.
     */
    protected void onCellLeft(int row, int col) {
        // Deixado em branco propositalmente
    }
    
    /*
     * Gancho para subclasses.
     */
    protected void onCellChanged(int row, int col) {
        // Deixado em branco propositalmente
    }
    
    /*
     * Fills the editor with the formatted content of the cell.
     */
    @Override
    public Component prepareEditor(TableCellEditor editor, int row, int col) {
        // The editor component is assumed to be a JTextComponent; any other editor type throws
        // ClassCastException.
        JTextComponent component = (JTextComponent) super.prepareEditor(editor, row, col);
        Informacao informacao = ((CarneLeaoTableModel) this.getModel()).getInformacaoAt(row, col);
        component.setText(informacao == null ? "" : informacao.getConteudoFormatado());
        
        return component;
    }
    
    /**
     * Hook called during construction, after the grid has been configured.
     */
    protected void afterInit() {
        configureRenderers();
    }

    /** Renderer set-up of the list tables; runs in afterInit. */
    protected void configureRenderers() {
    }
    
    private FocusAdapter focusHandler;
    /**
     * Returns the focus listener attached to the default editor.
     */
    final public FocusAdapter getFocusHandler() {
        return this.focusHandler;
    }
    
    /**
     * @return the default editor for this table.
     */
    final public ValorCellEditor getDefaultEditor() {
        return this.defaultEditor;
    }
    
    /**
     * @return the value editor for this table.
     */
    final public ValorCellEditor getValueEditor() {
        return this.valueEditor;
    }
    
    /**
     * Subclasses may return false to disable tooltips.
     */
    protected boolean usesTooltips() {
        return isCustomizable();
    }

    /** The list tables' name for usesTooltips. */
    protected boolean isCustomizable() {
        return true;
    }
    
    /**
     * Returning false keeps the table at its preferred height instead of stretching to fill the
     * viewport.
     */
    public boolean getScrollableTracksViewportHeight() {
        return false;
    }
    
    private KeyAdapter keyHandler;
    
    final public KeyAdapter getKeyHandler() {
        return this.keyHandler;
    }
    
    final public KeyAdapter setKeyHandler(KeyAdapter k) {
        return this.keyHandler = k;
    }
    
    public String rowLabels[];
    public String columnLabels[];
    /**
     * A space means no key is pending; CellFocusListener consumes and resets it, so a typed space
     * is never carried into the editor.
     */
    char pendingKey = ' ';
    
    public void onNonEditableCell(int row, int col) {
        // Deliberately left blank
        // Subclasses should override if they need something here
    }
}
