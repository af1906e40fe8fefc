package unnamed;

public final class LazyDelegatingCodec implements DelegateValue {
    public final MutableState2 delegate;

    public LazyDelegatingCodec() {
        this(new DefaultDelegateValue());
    }

    public LazyDelegatingCodec(DelegateValue initial) {
        this.delegate = StateFactory.create(initial);
    }

    @Override
    public final int resolve(Density2 density, LayoutDirection layout) {
        return ((DelegateValue) this.delegate.getValue()).resolve(density, layout);
    }

    @Override
    public final int resolveMin(Density2 density) {
        return ((DelegateValue) this.delegate.getValue()).resolveMin(density);
    }

    @Override
    public final int resolveMax(Density2 density) {
        return ((DelegateValue) this.delegate.getValue()).resolveMax(density);
    }

    @Override
    public final int resolveSpacing(Density2 density, LayoutDirection layout) {
        return ((DelegateValue) this.delegate.getValue()).resolveSpacing(density, layout);
    }
}
