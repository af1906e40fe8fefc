package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class MappedFactory<B extends ElementContext.Element2, E extends B> implements ElementContext.Key2<E> {
    public final ElementContext.Key2<?> baseBuilder;
    public final Function1<ElementContext.Element2, E> mapper;

    public MappedFactory(ElementContext.Key2<B> baseKey, Function1<? super ElementContext.Element2, ? extends E> mapper) {
        this.mapper = (Function1<ElementContext.Element2, E>) mapper;
        // A key built on another mapped key shares that key's base.
        this.baseBuilder = baseKey instanceof MappedFactory ? ((MappedFactory) baseKey).baseBuilder : baseKey;
    }
}
