/*
 * JGoodies form builder that fills a panel supplied by the caller, with its components made by the
 * shared FormComponentFactory. adicionarComponente places each component left-adjusted in one
 * column and then skips a column. It wraps to a new row once it passes the last column and puts a
 * line-gap row before every row after the first.
 */
package gov.tordetra.carneleao.gui;

import com.jgoodies.forms.builder.I15dPanelBuilder;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JPanel;

public final class FormPanelBuilder extends I15dPanelBuilder
{

    public FormPanelBuilder(JPanel panel, FormLayout formlayout)
    {
        this(panel, formlayout, null);
    }

    private FormPanelBuilder(JPanel panel, FormLayout formlayout, ResourceBundle resourcebundle)
    {
        super(formlayout, null, panel);
        RowSpec _tmp = FormFactory.PARAGRAPH_GAP_ROWSPEC;
        espacamentoLinha = FormFactory.LINE_GAP_ROWSPEC;
        coluna = 0;
        primeiraLinha = false;
        // All components made through the builder come from the shared FormComponentFactory instance.
        setComponentFactory(FormComponentFactory.getInstance());
    }

    /**
     * It wraps when the cursor has left the columns (past the last one, or at or below 0
     * right-to-left). When a new row starts past row 1, it appends a line-gap row and moves below
     * it, adds a preferred-height row if needed, and then advances two columns. For example, with
     * three columns and no rows at first, the first two components land in row 1, columns 1 and 3,
     * and the third lands in row 3, column 1.
     */
    public final void adicionarComponente(Component component)
    {
        int i = 1;
        if((isLeftToRight() && getColumn() > getColumnCount()) || (!isLeftToRight() && getColumn() <= 0))
            nextLine();
        RowSpec rowspec = espacamentoLinha;
        if(getRow() != 1 && getRow() > getRowCount()
                && (getRow() > getRowCount() || getLayout().getRowSpec(getRow()) != rowspec))
        {
            appendRow(rowspec);
            nextLine();
        }
        if(getRow() > getRowCount())
            appendRow(FormFactory.PREF_ROWSPEC);
        add(component, createLeftAdjustedConstraints(i));
        nextColumn(i + 1);
    }

    @Override
    protected final int getLeadingColumn()
    {
        int k;
        int i = k = super.getLeadingColumn();
        // Shifts the superclass's leading column by coluna columns in the current direction; the
        // constructor sets coluna to 0, so the result equals the superclass value.
        return i + coluna * getColumnIncrementSign();
    }

    private RowSpec espacamentoLinha;
    private int coluna;
    private boolean primeiraLinha;
}
