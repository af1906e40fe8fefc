/*
 * Handles a SampleSource callback by passing each timestamp and buffer, together with the owning
 * session's pipeline, to SampleDispatch.deliver.
 */
package unnamed;

public final class EventForwarder			implements SampleSource.Callback {
	public final SampleSession owner;
	
	public EventForwarder(SampleSession owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onSample(final long timestamp, final SampleBuffer buffer) {
		SampleDispatch.deliver(timestamp, buffer, this.owner.pipeline);
	}
}
