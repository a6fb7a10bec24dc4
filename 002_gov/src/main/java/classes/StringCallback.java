/*
 * Callback that receives a single string value.
 */
package classes;

public interface StringCallback
{
	public void accept (final String value);
}
