package unnamed;

public final class ReturnTrueAction implements ThunkCallback {
    public final ThunkCallback action;

    public ReturnTrueAction(ThunkCallback action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        action.invoke();
        return true;
    }
}
