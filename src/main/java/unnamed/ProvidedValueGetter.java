package unnamed;

public final class ProvidedValueGetter implements zah {
    public final RingClientHolder source;

    public ProvidedValueGetter(final RingClientHolder owner) {
        this.source = owner;
    }

    @Override
    public final Object invoke() {
        RingClientHolder client = source;
        return client.deviceId;
    }
}
