package gov.tordetra.carneleao.gui;

import com.jgoodies.forms.builder.I15dPanelBuilder;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Component;
import java.util.ResourceBundle;

import javax.swing.JPanel;

/**
 * This class is an extension of the builder provided by JGoodies Forms that
 * uses the application's component factory and places added components on
 * rows separated by a line gap.
 */
public final class PanelFormBuilder extends I15dPanelBuilder {

	/**
	 * Defines the gap between each form row
	 */
	private RowSpec gapRowSpec = FormFactory.LINE_GAP_ROWSPEC;

	private int lastRow = 0;
	
	private boolean initialized = false;

	/**
	 * Builds an instance of PanelFormBuilder.
	 * 
	 * @param panel
	 *            the panel to be filled.
	 * @param layout
	 *            the panel layout.
	 */
	public PanelFormBuilder(JPanel panel, FormLayout layout) {
		this(panel, layout, null);
	}

	/**
	 * Builds an instance of PanelFormBuilder.
	 * 
	 * @param panel
	 *            the panel to be filled.
	 * @param layout
	 *            the panel layout.
	 * @param bundle
	 *            not used.
	 */
	private PanelFormBuilder(JPanel panel, FormLayout layout, ResourceBundle bundle) {
		// The bundle argument is not passed on; null is always given to the superclass.
		super(layout, null, panel);
		RowSpec paragraphRowSpec = FormFactory.PARAGRAPH_GAP_ROWSPEC;
		setComponentFactory(FormComponentFactory.getInstance());
	}

	@Override
	protected final int getLeadingColumn() {
		int leading = super.getLeadingColumn();
		leading += getColumnIncrementSign() * 0;
		return leading;
	}

	/**
	 * Adds a component on a new row, separated from the previous row by a gap.
	 */
	public final void addComponent(Component separablePanel) {
		// In case the current row is already filled
		if ((isLeftToRight() && (getColumn() > getColumnCount()))
				|| (!isLeftToRight() && (getColumn() <= 0))) {
			// Moves to a new line when the column is past the last one (left to right) or at or
			// below zero (right to left).
			nextLine();
		}
		// add the separator
		if ((getRow() != 1) && (getRow() > getRowCount())) {
			RowSpec gap = gapRowSpec;
			// Appends a gap row only when the current row lies past the end of the layout.
			if ((getRow() > getRowCount())
					|| (getRow() <= getRowCount() && getLayout().getRowSpec(
							getRow()) != gap)) {
				appendRow(gap);
				nextLine();
			}
		}
		// ensure space
		if (getRow() > getRowCount())
			appendRow(FormFactory.PREF_ROWSPEC);
		// Adds the component in the current cell; the argument 1 sets how many columns it spans.
		add(separablePanel, createLeftAdjustedConstraints(1));

		// next column
		nextColumn(1 + 1);
	}


}
