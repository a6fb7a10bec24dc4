/*
 * Presents a yearly DemonstrativoApuracao as a 13-by-12 Swing table. Rows 0 to 11 are January to
 * December and row 12 holds the totals; column 0 shows a month label panel and columns 1 to 11
 * show Informacao values. getValueAt and setValueAt both go through getInformacaoAt, which picks
 * the row's MesApuracao or, on the totals row, the matching total. Which cells are editable, and
 * which foreign-income field column 4 shows, depend on the current declaration's
 * UtilizacaoLivroCaixa value, read through ScreenNavigator. setBusinessObject swaps the shown
 * apuracao and refreshes the whole table.
 */
package gov.tordetra.carneleao.gui.demonstrativo;

import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.DemonstrativoApuracao;
import gov.tordetra.carneleao.entidades.livrocaixa.apuracao.MesApuracao;
import gov.tordetra.carneleao.gui.CarneLeaoTableModel;
import gov.tordetra.carneleao.gui.ScreenNavigator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Final, with final overrides, so the fixed row and column layout below cannot be changed by
 * subclassing.
 */
public final class DemonstrativoApuracaoTableModel extends
        CarneLeaoTableModel {
    /**
     * The apuracao being shown. getInformacaoAt reads it on every cell access and
     * setBusinessObject replaces it, so cells reflect the object most recently set.
     */
    private DemonstrativoApuracao apuracao = null;

    public DemonstrativoApuracaoTableModel(
            final DemonstrativoApuracao novaApuracao) {
        super(novaApuracao);
        // Kept with its DemonstrativoApuracao type so getInformacaoAt can call the month and total
        // getters.
        apuracao = novaApuracao;
    }

    @Override
    public final int getRowCount() {
        // Twelve month rows plus the totals row at index 12. isCellEditable and setValueAt treat
        // getRowCount() - 1 as that totals row.
        return 13;
    }

    @Override
    public final int getColumnCount() {
        // Column 0 holds the month label and eleven value columns follow, matching cases 1 to 11
        // in getColumnName and getInformacaoAt.
        return 12;
    }

    @Override
    public final Object getValueAt(final int rowIndex, final int columnIndex) {

        if (columnIndex == 0) { // coluna com os meses
            // A new label and panel are built on every call for column 0, so nothing is cached
            // between renders.
            JLabel label = new JLabel();
            label.setHorizontalAlignment(SwingConstants.CENTER);
            label.setVerticalAlignment(SwingConstants.CENTER);

            switch (rowIndex) {
            case 0:
                label.setText("JAN");
                break;
            case 1:
                label.setText("FEV");
                break;
            case 2:
                label.setText("MAR");
                break;
            case 3:
                label.setText("ABR");
                break;
            case 4:
                label.setText("MAI");
                break;
            case 5:
                label.setText("JUN");
                break;
            case 6:
                label.setText("JUL");
                break;
            case 7:
                label.setText("AGO");
                break;
            case 8:
                label.setText("SET");
                break;
            case 9:
                label.setText("OUT");
                break;
            case 10:
                label.setText("NOV");
                break;
            case 11:
                label.setText("DEZ");
                break;
            case 12:
                label.setText("Total");
                // Only the totals label is bold. It also keeps the default foreground, while the
                // month labels below are turned white.
                label.setFont(label.getFont().deriveFont(Font.BOLD));
                break;
            default:
                break;
            }

            if (rowIndex < 12) { // todos, menos a linha dos totais, deixa
                // branco
                label.setForeground(Color.WHITE);
            }

            // The label is centred inside a BorderLayout panel so that it fills the cell.
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());

            panel.add(label, BorderLayout.CENTER);

            return panel;
        }

        // Columns 1 to 11 return the Informacao object itself, not its text. How it is drawn
        // depends on the renderer the table uses for Informacao.class.
        return getInformacaoAt(rowIndex, columnIndex);
    }

    /** Column 0 holds the month label panels, the others the Informacao of the month. */
    @Override
    public final Class<?> getColumnClass(final int columnIndex) {
        return columnIndex == 0 ? JPanel.class : Informacao.class;
    }

    @Override
    public final String getColumnName(int columnIndex) {
        // The headers are HTML, so Swing breaks them into lines at each <br>; for example, column
        // 9 shows four lines. Any index outside 0 to 11 gets an empty header.
        switch (columnIndex) {
        case 0:
            return "<html><center>M\u00eas</center></html>";
        case 1:
            return "<html><center>Trabalho<br>N\u00e3o<br>Assalariado</center></html>";
        case 2:
            return "<html><center>Alugu\u00e9is</html></center>";
        case 3:
            return "<html><center>Pens\u00e3o<br>Aliment\u00edcia<br>e<br>Outros</center></html>";
        case 4:
            return "<html><center>Exterior</html></center>";
        case 5:
            return "<html><center>Previd\u00eancia<br>Oficial</html></center>";
        case 6:
            return "<html><center>Quantidade<br>de<br>Dependentes</center></html>";
        case 7:
            return "<html><center>Pens\u00e3o<br>Aliment\u00edcia</html></center>";
        case 8:
            return "<html><center>Livro<br>Caixa</html></center>";
        case 9:
            return "<html><center>Imposto<br>Pago no<br>Exterior a<br>Compensar</html></center>";
        case 10:
            return "<html><center>Imposto<br>Devido</html></center>";
        case 11:
            return "<html><center>Imposto<br>Pago</html></center>";
        default:
            return "";
        }
    }

    @Override
    public final Informacao getInformacaoAt(final int rowIndex,
            final int columnIndex) {
        // Stays null on the totals row. There, columns 1 to 11 return from the inner switch, and
        // column 0 falls through to the default case of the column switch, which yields null.
        MesApuracao mesApuracao = null;

        switch (rowIndex) {
        case 0:
            mesApuracao = apuracao.getJaneiro();
            break;
        case 1:
            mesApuracao = apuracao.getFevereiro();
            break;
        case 2:
            mesApuracao = apuracao.getMarco();
            break;
        case 3:
            mesApuracao = apuracao.getAbril();
            break;
        case 4:
            mesApuracao = apuracao.getMaio();
            break;
        case 5:
            mesApuracao = apuracao.getJunho();
            break;
        case 6:
            mesApuracao = apuracao.getJulho();
            break;
        case 7:
            mesApuracao = apuracao.getAgosto();
            break;
        case 8:
            mesApuracao = apuracao.getSetembro();
            break;
        case 9:
            mesApuracao = apuracao.getOutubro();
            break;
        case 10:
            mesApuracao = apuracao.getNovembro();
            break;
        case 11:
            mesApuracao = apuracao.getDezembro();
            break;
        case 12:
            // Each total getter pairs with the month getter used for the same column below. For
            // example, column 10 maps to getTotalImpostoAPagar here and to getImpostoAPagar for a
            // month.
            switch (columnIndex) {
            case 1:
                return apuracao.getTotalTrabalhoNaoAssalariado();
            case 2:
                return apuracao.getTotalAlugueis();
            case 3:
                return apuracao.getTotalOutros();
            case 4:
                return apuracao.getTotalExterior();
            case 5:
                return apuracao.getTotalPrevidenciaOficial();
            case 6:
                return apuracao.getTotalNumDependentes();
            case 7:
                return apuracao.getTotalPensaoAlimenticia();
            case 8:
                return apuracao.getTotalLivroCaixa();
            case 9:
                return apuracao.getTotalImpostoExteriorCompensar();
            case 10:
                return apuracao.getTotalImpostoAPagar();
            case 11:
                return apuracao.getTotalImpostoPago();
            }
            break;
        default:
            break;
        }

        switch (columnIndex) {
        case 1:
            return mesApuracao.getTrabalhoNaoAssalariado();
        case 2:
            return mesApuracao.getAlugueis();
        case 3:
            return mesApuracao.getOutros();
        case 4:
            // With UtilizacaoLivroCaixa "S" the column shows getExterior. Any other value,
            // including "N" and "D", shows get_rendRecebidosExteriorOutros. This test compares
            // naoFormatado(), while isCellEditable compares asString().
            if (ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao()
                    .getUtilizacaoLivroCaixa().naoFormatado().equals("S")) {
                return mesApuracao.getExterior();
            }
            return mesApuracao.get_rendRecebidosExteriorOutros();
        case 5:
            return mesApuracao.getPrevidenciaOficial();
        case 6:
            return mesApuracao.getNumDependentes();
        case 7:
            return mesApuracao.getPensaoAlimenticia();
        case 8:
            return mesApuracao.getLivroCaixa();
        case 9:
            return mesApuracao.getImpostoExteriorCompensar();
        case 10:
            return mesApuracao.getImpostoAPagar();
        case 11:
            return mesApuracao.getImpostoPago();
        // Column 0 and indices past 11 have no Informacao.
        default:
            return null;
        }
    }

    @Override
    public final boolean isCellEditable(final int rowIndex,
            final int columnIndex) {
        // Row 12 is the totals row and column 0 is the month label, so neither is ever editable.
        // For example, (12, 5) and (3, 0) both return false before the declaration is looked up.
        if (rowIndex >= (getRowCount() - 1) || columnIndex <= 0) {
            return false;
        }
        
        // Which columns are read-only depends on UtilizacaoLivroCaixa: "S" locks 1, 4, 8 and 10,
        // "N" locks 1 and 10 (its Livro Caixa deduction, column 8, is entered in the dialog that
        // column opens), and "D" locks 8 and 10. Any other value makes the whole row read-only.
        if (ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao()
                .getUtilizacaoLivroCaixa().asString().equals("S")) {
            if (columnIndex != 1 && columnIndex != 4 && columnIndex != 8
                    && columnIndex != 10) {
                return true;
            } 
                return false;
            
        } 
            if (ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao()
                    .getUtilizacaoLivroCaixa().asString().equals("N")) {
                if (columnIndex != 1
                        && columnIndex != 10) {
                    return true;
                } 
                    return false;
                
            } 
                if (ScreenNavigator.getDeclaracaoAtual().getIdentificadorDeclaracao()
                        .getUtilizacaoLivroCaixa().asString().equals("D")) {
                    if (columnIndex != 8 && columnIndex != 10) {
                        return true;
                    } 
                        return false;
                    
                } 
        
        
        return false;
        

       
    }

    @Override
    public final void setValueAt(final Object aValue, final int rowIndex,
            final int columnIndex) {

        // Same guard as in isCellEditable. It rejects the totals row and the month column before
        // getInformacaoAt is reached.
        if (rowIndex >= (getRowCount() - 1) || columnIndex <= 0) {
            return;
        }

        // A value for a non-editable cell is ignored. Column 10 is dropped in every mode, because
        // no branch of isCellEditable allows it.
        if (isCellEditable(rowIndex, columnIndex)) {
            Informacao informacao = getInformacaoAt(rowIndex, columnIndex);
            // The field editors (CampoCellEditor) write the Informacao themselves and hand it back
            // here, so only typed text is written.
            if (aValue instanceof String) {
                informacao.setConteudo((String) aValue);
            }
        }
    }

    @Override
    public final void setBusinessObject(final ObjetoNegocio objetoNegocio) {
        // The cast throws ClassCastException for any other kind of ObjetoNegocio.
        DemonstrativoApuracao novaApuracao = (DemonstrativoApuracao) objetoNegocio;
        if (apuracao != null) {
            // Observers of class JEditValor registered on the outgoing apuracao are removed before
            // it is replaced. This step is skipped when no apuracao is held.
            apuracao.removeObservadores(new Class[] { JEditValor.class });
        }
        apuracao = novaApuracao;
        // Makes the table re-read every cell, since each getInformacaoAt result now comes from the
        // new object.
        fireTableDataChanged();
    }

    @Override
    public final ObjetoNegocio getBusinessObject() {
        return apuracao;
    }
}
