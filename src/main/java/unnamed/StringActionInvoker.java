package unnamed;

public final class StringActionInvoker implements SingleParamCallback {
    public final CardBinder handler;

    @Override
    public final Object invoke(final Object arg) {
        final String message = (String) arg;
        this.handler.notifyFailure(message, false);
        return UnitValue.UNIT;
    }

    public StringActionInvoker(final CardBinder handler) {
        this.handler = handler;
    }
}
