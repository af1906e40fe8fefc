package unnamed;

public final class IdentifierCallback implements ThunkCallback {

    public final SingleParamCallback callback;
    public final AccountBinding source;

    public IdentifierCallback(SingleParamCallback callback, AccountBinding source) {
        this.callback = callback;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // A null source or a null identifier both reach callback as an empty string, never null.
        String identifier = source != null ? source.getIdentifier() : null;
        callback.invoke(identifier != null ? identifier : "");
        return UnitValue.UNIT;
    }
}
