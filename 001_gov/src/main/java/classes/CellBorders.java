package classes;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Padding of the table cells drawn by the Informacao renderers.
 */
public final class CellBorders {

	/**
	 * This single instance is shared by every renderer: 4 pixels left and right, none above or
	 * below.
	 */
	public static final Border cellBorder = BorderFactory.createEmptyBorder(0, 4, 0, 4);

	private CellBorders() {
	}
}
