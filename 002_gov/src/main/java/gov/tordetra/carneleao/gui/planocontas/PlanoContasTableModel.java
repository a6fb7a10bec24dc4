/*
 * Adapts a plano de contas collection to a two-column table in which each row is one item of the
 * collection's list. Column 0 holds the item's sub-code and column 1 its sub-title, both returned
 * as Informacao objects.
 */
package gov.tordetra.carneleao.gui.planocontas;

import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ColecaoPlanoContas;
import gov.tordetra.carneleao.entidades.livrocaixa.planocontas.ItemPlanoContas;
import gov.tordetra.carneleao.gui.AbstractInformacaoTableModel;

import serpro.ppgd.negocio.Informacao;

public final class PlanoContasTableModel extends AbstractInformacaoTableModel {

    public PlanoContasTableModel(final ColecaoPlanoContas colecao) {
        super(colecao);
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final Informacao getInformacaoAt(final int rowIndex, final int columnIndex) {

        // The item is looked up by row position in recuperarLista on every call. The casts rely on
        // the business object passed to the constructor being a ColecaoPlanoContas whose list
        // holds ItemPlanoContas.
        final ItemPlanoContas item = (ItemPlanoContas) ((ColecaoPlanoContas) getBusinessObject()).recuperarLista().get(rowIndex);
        switch (columnIndex) {
            case 0:
                return item.getSubCodigo();
            case 1:
                return item.getSubTitulo();
            default:
                // Columns other than 0 and 1 yield null.
                return null;
        }

    }

    @Override
    public final String getColumnName(final int column) {
        switch (column) {
            case 0:
                // The HTML wrapper centres the header text.
                return "<html><center>Código</center></html>";
            case 1:
                return "<html><center>Descrição</center></html>";
            default :
                return "";
        }
    }
}
