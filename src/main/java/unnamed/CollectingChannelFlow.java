/*
 * Wraps a CollectableFlow as a channel-backed flow. Collecting it just collects the wrapped flow
 * straight into the given collector. fuse builds a new instance over the same upstream flow with
 * the new context, capacity and overflow policy. The five-argument constructor swaps in defaults
 * according to flag bits in mask.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.CoroutineContext;

public final class CollectingChannelFlow<T> extends ChannelFlowSource<T, T> {
	public CollectingChannelFlow(CollectableFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask) {
		// Mask flag 2 selects the empty context, flag 4 selects capacity -3 and flag 8 selects
		// SUSPEND. For example, mask 6 keeps only the given onBufferOverflow.
		super(
			flow,
			(mask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context,
			(mask & 4) != 0 ? -3 : capacity,
			(mask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow
		);
	}

	@Override
	public final ChannelFlow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
		return new CollectingChannelFlow<>(flow, context, capacity, onBufferOverflow);
	}

	@Override
	public final CollectableFlow<T> getFlow() {
		return flow;
	}

	@Override
	public final Object collectTo(Emitter<? super T> collector, Continuation<? super Unit> continuation) {
		Object coroutine = flow.collect(collector, continuation);
		// The suspension marker is passed back so the caller suspends too. Any other return means
		// collection has finished.
		return coroutine == CoroutineSingletons.COROUTINE_SUSPENDED
			? coroutine
			: Unit.INSTANCE;
	}

	public CollectingChannelFlow(CollectableFlow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
		super(flow, context, capacity, onBufferOverflow);
	}
}
