/*
 * Reshapes the popup to a rectangle with 15-pixel rounded corners on each resize, so the shape
 * follows its current size.
 */
package classes;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.geom.RoundRectangle2D;

final class RoundedShapeListener extends ComponentAdapter
{
	private FadingPopup owner;

	RoundedShapeListener(FadingPopup owner)
	{
		this.owner = owner;
	}

	@Override
	public final void componentResized(ComponentEvent ce)
	{
		owner.setShape(new RoundRectangle2D.Double(0, 0, owner.getWidth(), owner.getHeight(), 15, 15));
	}
}
