/*
 * Holds the paused state of a card-device lookup on a CardBindManager. When resumed, it stores the
 * incoming result and calls listCards again, passing itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
	c = "com.lorleto.prirelia.common.repository.CardBindingRepository",
	f = "CardBindingRepository.kt",
	l = {153, 158},
	m = "getBoundCardDevices",
	v = 1
)
public final class BoundCardDevicesContinuation extends ContinuationImpl {
	public final CardBindManager repository;
	public CachedTokenResolver state;
	public Object result;
	public int labelBits;

	public BoundCardDevicesContinuation(CardBindManager repository, ContinuationImpl c) {
		super(c);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the top bit of labelBits is set here; the other bits stay as they were.
		labelBits |= 0x80000000;
		Object binder = repository.listCards(this);
		return binder;
	}
}
