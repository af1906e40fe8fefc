package unnamed;

/**
 * Defers a one-argument call: invoking runs action with the stored argument and returns UNIT.
 */
public final class InvokeWithArgument2 implements ThunkCallback {
    public final SingleParamCallback action;
    public final SuggestionItem argument;

    public InvokeWithArgument2(SingleParamCallback action, SuggestionItem argument) {
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.argument);
        return UnitValue.UNIT;
    }
}
