/*
 * Finishes the event sink when done; cancel does nothing.
 */
package unnamed;

public final class FinishOnDoneListener implements EventListener3 {

	@Override
	public final void onDone(EventSink2 events) 
	{
		events.finish();
	}

	@Override
	public final void onCancel(EventSink2 events) {}

}
