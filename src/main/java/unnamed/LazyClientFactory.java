package unnamed;

public final class LazyClientFactory implements ThunkCallback {
    public final MutableState clientLazy;

    public LazyClientFactory(MutableState clientLazy) {
        this.clientLazy = clientLazy;
    }

    public final Object invoke() {
        return new FlowHolder((SingleParamCallback) this.clientLazy.getValue());
    }
}
