/*
 * Sets up a b3t passed as the argument. After calling w2t.h(item, 0), it stores under key y1t.b a
 * ca pair of eventName and a ReturnTrueAction wrapping the listener.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubscribeAction implements Function1
{
	public final String eventName;
	public final Function0 listener;

	public SubscribeAction(String eventName, Function0 listener) {
		this.eventName = eventName;
		this.listener = listener;
	}

	public final Object invoke(final Object o) {
		final b3t itemEvent = (b3t)o;
		// Throws NullPointerException for a null argument before any change is made.
		itemEvent.getClass();
		w2t.h(itemEvent, 0);
		final ReturnTrueAction returnTrueAction = new ReturnTrueAction(this.listener);
		itemEvent.c(y1t.b, new ca<>(this.eventName, returnTrueAction));
		return Unit.INSTANCE;
	}
}
