package unnamed;

/**
 * Defers binder.computeValue() until invoked and returns its result.
 */
public final class SourceCallAction implements ThunkCallback {
    public final CardBinder binder;

    public SourceCallAction(CardBinder cardBinder) {
        this.binder = cardBinder;
    }

    @Override
    public final Object invoke() {
        return this.binder.computeValue();
    }
}
