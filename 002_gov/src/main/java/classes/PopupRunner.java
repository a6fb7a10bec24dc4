/*
 * Runs one popup's build, fade-in, wait and fade-out sequence on the thread it is started on,
 * printing any failure.
 */
package classes;

final class PopupRunner implements Runnable
{

	private FadingPopup owner;

	PopupRunner(FadingPopup owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		try
		{
			FadingPopup.buildContent(owner);
			owner.fadeIn();
			Thread.sleep(owner.durationMs);
			owner.fadeOut();

		}

		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
