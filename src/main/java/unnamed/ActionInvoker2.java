package unnamed;

/**
 * Invokes the action with the holder's text.
 */
public final class ActionInvoker2 implements ThunkCallback {
    public final SingleParamCallback action;
    public final AccountInfo holder;

    public ActionInvoker2(SingleParamCallback action, AccountInfo holder) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Read at invoke time, so text changed after construction is what gets passed.
        String content = holder.text;
        action.invoke(content);
        return UnitValue.UNIT;
    }
}
