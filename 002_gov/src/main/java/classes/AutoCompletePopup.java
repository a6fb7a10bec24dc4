/*
 * Popup for the autocomplete combo box that sizes itself from the rows actually rendered rather
 * than from one fixed row height. Its height is the sum of each row's preferred height, plus the
 * insets of the scroll pane's borders, plus room for a horizontal scrollbar when the widest row is
 * wider than the combo. The scroller it creates shows either scrollbar only when needed.
 */
package classes;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicComboPopup;

/**
 * A ComboPopup implementation that computes its height from the rendered items
 * and makes room for a horizontal scrollbar when needed.
 *
 */
@SuppressWarnings("serial")
final class AutoCompletePopup extends BasicComboPopup {

	/**
	 * Constutor.
	 */
	AutoCompletePopup(AutoCompleteComboBoxUI autoCompleteComboBoxUI, JComboBox jComboBox) {
		super(jComboBox);
	}

	/**
	 * Renders up to min(maxRowCount, item count) rows with the list's renderer, unselected and
	 * unfocused, summing their heights and keeping the widest; e.g. three rows of 18 px give 54 px
	 * before insets.
	 */
	@Override
	protected final int getPopupHeightForRowCount(int maxRowCount) {
        int minRowCount = Math.min(maxRowCount, comboBox.getItemCount());
        int height = 0;
        Object item;
        Component comp;
        ListCellRenderer cellRenderer = list.getCellRenderer();
        
        int width = 0;

        for (int i = 0; i < minRowCount; ++i) {
            item = list.getModel().getElementAt(i);
            comp = cellRenderer.getListCellRendererComponent( list, item, i, false, false );
            height += comp.getPreferredSize().height;
            
            width = Math.max(width, comp.getPreferredSize().width);
        }

        // With no rows to render, falls back to the combo's own height so the popup keeps a usable
        // size.
        if ( height == 0 ) {
            height = comboBox.getHeight();
        }

        // Add the scroll pane's insets
        Insets insets = null;
        Border border = scroller.getViewportBorder();
        if ( border != null ) {
            insets = border.getBorderInsets( null );
            height += insets.top + insets.bottom;
        }
        border = scroller.getBorder();
        if ( border != null ) {
            insets = border.getBorderInsets( null );
            height += insets.top + insets.bottom;
        }
        
        // Ajusta a altura caso a barra de rolagem horizontal seja necessária
        if (comboBox.getWidth() < width) {        	
            // The scrollbar's maximum height is a double, and the compound assignment narrows it
            // to int; e.g. a 300 px row in a 200 px combo adds this height.
            height += scroller.getHorizontalScrollBar().getMaximumSize().getHeight();
    	}

        return height;
	}
	
	/*
	 * (não-Javadoc) 
	 * @see javax.swing.plaf.basic.BasicComboPopup#createScroller()
	 */
	@Override
	protected final JScrollPane createScroller() {
		// Lets wide rows scroll sideways instead of being clipped, which is why the height above
		// reserves space for the bar.
		return new JScrollPane(list, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	}
}
