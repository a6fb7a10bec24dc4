package classes;

/**
 * Receives the declaration events sent by ScreenNavigator: a declaration was opened or closed,
 * the list of declarations may have changed, or the open declaration was saved.
 */
public interface DeclarationListener
{
	void onOpening();

	void onClosing();

	void onRefresh();

	void onSave();
}
