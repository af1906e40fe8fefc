/*
 * Forwards each subscriber event, with its source and integer argument, straight to the wrapped
 * continuation's resume method and keeps no other state.
 */
package unnamed;

public final class ChannelFlowAdapter<E> implements ChannelSubscriber {
    public final CancellableContinuation3<ChannelResult<? extends E>> delegate;

    public ChannelFlowAdapter(CancellableContinuation3<? super ChannelResult<? extends E>> continuation) {
        // The double cast lets a contravariant argument fit the field's exact type; generic casts
        // like this are unchecked at runtime.
        this.delegate = (CancellableContinuation3<ChannelResult<? extends E>>) (CancellableContinuation3) continuation;
    }

    @Override // unnamed.ChannelSubscriber
    public final void onEvent(EventSource<?> eventSource, int i) {
        this.delegate.resume(eventSource, i);
    }
}
