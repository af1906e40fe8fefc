package unnamed;

public abstract class MappedFactory<B extends ElementContext.Element2, E extends B> implements ElementContext.Key2<E> {
    public final ElementContext.Key2<?> baseBuilder;
    public final SingleParamCallback<ElementContext.Element2, E> mapper;

    public MappedFactory(ElementContext.Key2<B> baseKey, SingleParamCallback<? super ElementContext.Element2, ? extends E> mapper) {
        this.mapper = (SingleParamCallback<ElementContext.Element2, E>) mapper;
        // A key built on another mapped key shares that key's base.
        this.baseBuilder = baseKey instanceof MappedFactory ? ((MappedFactory) baseKey).baseBuilder : baseKey;
    }
}
