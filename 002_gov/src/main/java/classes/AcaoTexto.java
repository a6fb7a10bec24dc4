package classes;

/**
 * Receives a text to act on, such as the status line sent by ScreenNavigator.notifyStatusChanged.
 */
public interface AcaoTexto
{
	/**
	 * The text may be null or empty; PainelContainer then clears the tooltip.
	 */
	void executar(String texto);
}
