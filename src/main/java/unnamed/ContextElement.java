package unnamed;

public final class ContextElement implements cgd.a
{
	public final cgd.b<ContextElement> key;
	public final ContextPayload context;

	public ContextElement(final cgd.b<ContextElement> key, final ContextPayload context) {
		this.key = key;
		this.context = context;
	}

	@Override
    public final <R> R fold(final R r, final pbh<? super R, ? super cgd.a, ? extends R> function2) {
		// A single element: fold applies the function once, to the initial value and this element.
		return function2.invoke(r, this);
	}

	@Override
    public final <E extends cgd.a> E get(final cgd.b<E> key) {
		// get, minusKey and plus all defer to the shared helpers in cgd.a.a_2.
		return cgd.a.a_2.a(this, key);
	}

	@Override
    public final cgd.b<ContextElement> getKey() {
		return this.key;
	}

	@Override
    public final cgd minusKey(final cgd.b<?> key) {
		return cgd.a.a_2.b(this, key);
	}

	@Override
    public final cgd plus(final cgd elementContext) {
		return cgd.a.a_2.c(this, elementContext);
	}
}
