package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyResourceScope implements TransactionRunner {
    public final ResourceOwner scope;
    public final String tag;
    public final Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object> body;
    public final LazyValue3<SupportDatabase> lazyResource;

    public LazyResourceScope(ResourceOwner scope, String str, Function2<? super Function1<? super Continuation<Object>, ? extends Object>, ? super Continuation<Object>, ? extends Object> function2) {
        this.scope = scope;
        this.tag = str;
        this.body = (Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object>) (Function2) function2;
        ResourceFactory factory = new ResourceFactory(this);
        this.lazyResource = new LazyValue3<>(factory);
    }

    @Override // unnamed.TransactionRunner
    public final Object runInTransaction(boolean z, Function2 function2, ContinuationImpl continuation2) {
        ResourceHolder resourceHolder;
        ResourceContextElement element = continuation2.getContext().get(ResourceContextElement.KEY);
        if (element != null) {
            resourceHolder = element.resourceHolder;
        } else {
            resourceHolder = null;
        }
        if (resourceHolder != null) {
            return function2.invoke(resourceHolder, continuation2);
        }
        SupportDatabase database = this.lazyResource.getValue();
        Function2<Function1<? super Continuation<Object>, ? extends Object>, Continuation<Object>, Object> function22 = this.body;
        ResourceHolder resourceHolder2 = new ResourceHolder(function22, database);
        return CoroutineLauncher4.runWithContext(new ResourceContextElement(resourceHolder2), new NestedActionCollector(function2, resourceHolder2, null), continuation2);
    }

    @Override // java.lang.AutoCloseable
    public final void close() throws Exception {
        LazyValue3<SupportDatabase> lazyValue3 = this.lazyResource;
        if (lazyValue3.isInitialized()) {
            lazyValue3.getValue().close();
        }
    }

    public static final class ResourceContextElement implements ElementContext.Element2 {
        public static final Key KEY = new Key();

        public final ResourceHolder resourceHolder;

        public ResourceContextElement(ResourceHolder resourceHolder) {
            this.resourceHolder = resourceHolder;
        }

        @Override // unnamed.ElementContext
        public final <R> R fold(R r, Function2<? super R, ? super ElementContext.Element2, ? extends R> function2) {
            return function2.invoke(r, this);
        }

        @Override // unnamed.ElementContext
        public final <E extends ElementContext.Element2> E get(ElementContext.Key2<E> key2) {
            return ElementContext.Element2.ElementDefaults.getElement(this, key2);
        }

        @Override // unnamed.ElementContext.Element2
        public final ElementContext.Key2<ResourceContextElement> getKey() {
            return KEY;
        }

        @Override // unnamed.ElementContext
        public final ElementContext minusKey(ElementContext.Key2<?> key2) {
            return ElementContext.Element2.ElementDefaults.minusKeyOf(this, key2);
        }

        @Override // unnamed.ElementContext
        public final ElementContext plus(ElementContext elementContext) {
            return ElementContext.Element2.ElementDefaults.plusOther(this, elementContext);
        }

        public static final class Key implements ElementContext.Key2<ResourceContextElement> {
        }
    }
}
