/*
 * Coroutine context element that carries a ContextPayload under a key chosen by the caller. get,
 * minusKey and plus pass this element and their argument to the a_2 helpers, so the element can
 * take part in context lookup and combination as a single entry.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element
{
	public final CoroutineContext.Key<ContextElement> key;
	public final ContextPayload context;

	public ContextElement(final CoroutineContext.Key<ContextElement> key, final ContextPayload context) {
		this.key = key;
		this.context = context;
	}

	@Override
    public final <R> R fold(final R r, final Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
		// Folding a single element applies the operation once, to the initial value and this
		// element.
		return function2.invoke(r, this);
	}

	@Override
    public final <E extends CoroutineContext.Element> E get(final CoroutineContext.Key<E> key) {
		return CoroutineContext.Element.a_2.a(this, key);
	}

	@Override
    public final CoroutineContext.Key<ContextElement> getKey() {
		return this.key;
	}

	@Override
    public final CoroutineContext minusKey(final CoroutineContext.Key<?> key) {
		return CoroutineContext.Element.a_2.b(this, key);
	}

	@Override
    public final CoroutineContext plus(final CoroutineContext elementContext) {
		return CoroutineContext.Element.a_2.c(this, elementContext);
	}
}
