/*
 * Runs transaction blocks against a SupportDatabase that is created lazily on first use.
 * runInTransaction looks for a ResourceContextElement in the caller's coroutine context. If it
 * finds one, the block reuses that element's ResourceHolder, so nested calls share one holder.
 * Otherwise it builds a new holder from the stored body and the database, adds it to the context,
 * and runs the block through NestedActionCollector under CoroutineLauncher4.runWithContext. close
 * releases the database only if it was ever created.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

public final class LazyResourceScope implements TransactionRunner {
    public final ResourceOwner scope;
    public final String tag;
    public final Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object> body;
    public final LazyValue3<SupportDatabase> lazyResource;

    public LazyResourceScope(ResourceOwner scope, String str, Function2<? super Function1<? super Continuation<Object>, ? extends Object>, ? super Continuation<Object>, ? extends Object> function2) {
        this.scope = scope;
        this.tag = str;
        this.body = (Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object>) (Function2) function2;
        // Building the database is left to ResourceFactory, which is given this object; nothing is
        // opened in the constructor.
        ResourceFactory factory = new ResourceFactory(this);
        this.lazyResource = new LazyValue3<>(factory);
    }

    @Override // unnamed.TransactionRunner
    public final Object runInTransaction(boolean z, Function2 function2, ContinuationImpl continuation2) {
        ResourceHolder resourceHolder;
        // KEY is static, so a holder added by any enclosing runInTransaction on any
        // LazyResourceScope is found here.
        ResourceContextElement element = continuation2.getContext().get(ResourceContextElement.KEY);
        if (element != null) {
            resourceHolder = element.resourceHolder;
        } else {
            resourceHolder = null;
        }
        if (resourceHolder != null) {
            // Nested path: the block runs directly on the existing holder and no new one is made.
            return function2.invoke(resourceHolder, continuation2);
        }
        // The first top-level call creates the database; later calls reuse the same instance.
        SupportDatabase database = this.lazyResource.getValue();
        Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object> function22 = this.body;
        ResourceHolder resourceHolder2 = new ResourceHolder(function22, database);
        // The new element is added to the coroutine context, so runInTransaction calls made inside
        // the block take the nested path above.
        return CoroutineLauncher4.runWithContext(new ResourceContextElement(resourceHolder2), new NestedActionCollector(function2, resourceHolder2, null), continuation2);
    }

    @Override // java.lang.AutoCloseable
    public final void close() throws Exception {
        LazyValue3<SupportDatabase> lazyValue3 = this.lazyResource;
        // Checking isInitialized first keeps close from creating a database only to close it.
        if (lazyValue3.isInitialized()) {
            lazyValue3.getValue().close();
        }
    }

    /**
     * Coroutine context element that carries the active ResourceHolder. get, minusKey and plus use
     * the standard single-element defaults.
     */
    public static final class ResourceContextElement implements CoroutineContext.Element {
        /**
         * All instances share one key, so a coroutine context holds at most one such element at a
         * time.
         */
        public static final Key KEY = new Key();

        public final ResourceHolder resourceHolder;

        public ResourceContextElement(ResourceHolder resourceHolder) {
            this.resourceHolder = resourceHolder;
        }

        @Override // unnamed.ElementContext
        public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
            // Folding a single element applies the operation once, to this element.
            return function2.invoke(r, this);
        }

        @Override // unnamed.ElementContext
        public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key2) {
            return CoroutineContext.Element.ElementDefaults.getElement(this, key2);
        }

        @Override // unnamed.ElementContext.Element2
        public final CoroutineContext.Key<ResourceContextElement> getKey() {
            return KEY;
        }

        @Override // unnamed.ElementContext
        public final CoroutineContext minusKey(CoroutineContext.Key<?> key2) {
            return CoroutineContext.Element.ElementDefaults.minusKeyOf(this, key2);
        }

        @Override // unnamed.ElementContext
        public final CoroutineContext plus(CoroutineContext elementContext) {
            return CoroutineContext.Element.ElementDefaults.plusOther(this, elementContext);
        }

        public static final class Key implements CoroutineContext.Key<ResourceContextElement> {
        }
    }
}
