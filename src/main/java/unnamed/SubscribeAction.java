package unnamed;

public final class SubscribeAction implements bbh
{
	public final String eventName;
	public final zah listener;

	public SubscribeAction(String eventName, zah listener) {
		this.eventName = eventName;
		this.listener = listener;
	}

	public final Object invoke(final Object o) {
		final b3t itemEvent = (b3t)o;
		itemEvent.getClass();
		// Registers eventName on the item under y1t.b, paired with a ReturnTrueAction around
		// listener.
		w2t.h(itemEvent, 0);
		final ReturnTrueAction returnTrueAction = new ReturnTrueAction(this.listener);
		itemEvent.c(y1t.b, new ca<>(this.eventName, returnTrueAction));
		return jvx.a;
	}
}
