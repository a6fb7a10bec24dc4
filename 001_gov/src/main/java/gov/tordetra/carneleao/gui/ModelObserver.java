/*
 * Observador that makes the table model fire fireTableDataChanged whenever the observed collection
 * reports ObjetoInserido or ObjetoRemovido. Every other event type is ignored.
 */
package gov.tordetra.carneleao.gui;

import serpro.ppgd.negocio.Observador;

final class ModelObserver extends Observador {
    private CarneLeaoTableModel model;
    
    ModelObserver(CarneLeaoTableModel model) {
        this.model = model;
    }
    
    public final void notifica(Object origem,
            String tipoEvento,
            Object qualificadorEventoAntigo,
            Object qualificadorEventoNovo) {
        
        if (tipoEvento.equals("ObjetoInserido") ||
                tipoEvento.equals("ObjetoRemovido")) {
            model.fireTableDataChanged();
        }
    }
}
