/*
 * Abstract two-column table model over a business object, with subclasses supplying the Informacao
 * for each cell. When the object is a Colecao, a ModelObserver is attached so that insertions and
 * removals refire a data-changed event. Rows come from the collection's list size. Each cell value
 * is a JPanel holding a label with the formatted text, and edits are accepted but discarded.
 */
package gov.tordetra.carneleao.gui;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

public abstract class CarneLeaoTableModel extends AbstractTableModel {
    private static final long serialVersionUID = 1L;
    
    private ObjetoNegocio businessObject = null;
    private Observador observer = null;
    
    /** Creates a new model for the given business object */
    public CarneLeaoTableModel(ObjetoNegocio businessObject) {
        // The observer must exist before setBusinessObject runs, because that call registers it
        // with a Colecao.
        this.observer = new ModelObserver(this);
        setBusinessObject(businessObject);
    }
    
    /**
     * Detaches the observer from the old collection before attaching it to the new one, so only
     * the current collection triggers refreshes. Objects that are not a Colecao are stored without
     * being observed.
     */
    public void setBusinessObject(final ObjetoNegocio businessObject) {
        if ((this.businessObject != null) &&
                (this.businessObject instanceof Colecao)) {
            ((Colecao) this.businessObject).removeObservador(observer);
        }
        
        if ((businessObject != null) &&
                (businessObject instanceof Colecao)) {
            ((Colecao) businessObject).addObservador(observer);
        }
        this.businessObject = businessObject;
        this.fireTableDataChanged();
    }
    
    public ObjetoNegocio getBusinessObject() {
        return businessObject;
    }
    
    @Override
    public int getRowCount() {
        // Precondition: the business object is a non-null Colecao. Any other object fails this
        // cast, and null fails the call.
        return ((Colecao) (getBusinessObject())).recuperarLista().size();
    }
    
    @Override
    public int getColumnCount() {
        return 2;
    }
    
    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        JLabel el = new JLabel();
        el.setText(getDisplayText(rowIndex, columnIndex));
        
        String alignment = null;
        
        alignment = "left";
        
        JPanel p = new JPanel();
        if ("center".equals(alignment)) {
            p.setLayout(new FlowLayout(FlowLayout.CENTER));
        } else if ("right".equals(alignment)) {
            p.setLayout(new FlowLayout(FlowLayout.RIGHT));
        } else {
            p.setLayout(new FlowLayout(FlowLayout.LEFT));
        }
        
        p.add(el);
        // Rows alternate between colours, for example row 2 gets Table.background and row 3 gets
        // Table.alternateRowColor.
        if (rowIndex % 2 == 0) {
            p.setBackground(UIManager.getColor("Table.background"));
        } else {
            p.setBackground(UIManager.getColor("Table.alternateRowColor"));
        }
        return p;
    }
    
    public final String getDisplayText(int rowIndex, int columnIndex) {
        Informacao I;
        // Returns null when the subclass has no Informacao for the cell, and the label then shows
        // no text.
        if ((I = getInformacaoAt(rowIndex, columnIndex)) != null) {
            return I.getConteudoFormatado();
        } else {
            return null;
        }
    }
    
    public abstract Informacao getInformacaoAt(int rowIndex, int columnIndex);
    
    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return true;
    }
    
    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Nada a fazer
    }
    
    @Override
    public void addTableModelListener(TableModelListener l) {
        // Notifica o novo ouvinte imediatamente
        l.tableChanged(new TableModelEvent(this));
        super.addTableModelListener(l);
    }
    
}
