/*
 * Interface for objects that can return a text description of themselves.
 */
package gov.tordetra.carneleao.gui;

public abstract interface Descritivel {

	public String getDescricao();
	
}
